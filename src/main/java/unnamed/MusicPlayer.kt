/*
 * Keeps a single lazily built ExoPlayer behind a process-wide instance for playing one track from
 * a URL. init stores the context, then the first setSource or addListener builds the player and
 * attaches PlayerErrorListener, and play prepares and starts it. Until the player exists, the
 * query methods answer false or null and the control methods do nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class MusicPlayer private constructor() {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: MusicPlayer? = null
        fun getInstance(): MusicPlayer = INSTANCE ?: synchronized(this) {
            MusicPlayer().also { INSTANCE = it }
        }

        /**
         * Each call replaces the stored context. It must run before the first setSource, or
         * initPlayer throws.
         */
        fun init(context: Context) {
            getInstance().context = context
        }
    }


    private var player: ExoPlayer? = null
    private var context: Context? = null

    private val TAG = "Music_play"


    private val playerListener = PlayerErrorListener()


    private fun initPlayer() {
        if (context == null) {
            throw RuntimeException("请先进行初始化")
        }
        // The player is built lazily, on the first setSource or addListener after init, so every
        // other method is a no-op until then.
        player = ExoPlayer.Builder(context!!).build()
        player?.addListener(playerListener)
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * 默认单曲循环
     */
    fun play(repeatMode: Int = Player.REPEAT_MODE_ONE) {
        // Returning early while playing keeps a second call from re-preparing or changing the
        // repeat mode in mid-playback.
        if (player?.isPlaying == true) return
        player?.playWhenReady = true
        player?.repeatMode = repeatMode
        // playWhenReady is set before prepare, so playback begins as soon as the source is ready.
        player?.prepare()
    }

    fun pause() {
        player?.pause()
    }


    fun addListener(listener: Player.Listener) {
        (player ?: context?.let { initPlayer(); player })?.addListener(listener)
    }

    fun getCurrentMediaItem(): MediaItem? {
        return player?.currentMediaItem
    }


    fun removeListener(listener: Player.Listener) {
        player?.removeListener(listener)
    }

    fun hasMediaItems(): Boolean {
        // Elvis binds tighter than the comparison, so this reads as (mediaItemCount ?: 0) > 0 and
        // a missing player counts as having no items.
        return player?.mediaItemCount ?: 0 > 0
    }

    fun setSource(url: String) {

        if (player == null) {
            initPlayer()
        }
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .build()
        // isPlaying is read before and after setMediaItem only for the log line below.
        val before = player?.isPlaying
        Log.d(TAG, "setSource()-setMediaItem（） called")
        // setMediaItem replaces whatever items the player held and does not call prepare, so a
        // later play call is what prepares the new source.
        player?.setMediaItem(mediaItem)
        val after = player?.isPlaying
        Log.d(TAG, "setSource() called with: url = $url ,before=$before ,after=$after")


    }
}
