// Stands in for ExoPlayer 2's ExoPlayer: keeps its media items, playWhenReady, repeat mode and playback state, opens each item's URI off the calling thread and renders no audio.
package com.google.android.exoplayer2

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.TreeSet
import kotlin.concurrent.thread

class ExoPlayer private constructor(looper: Looper) : Player {

    class Builder(context: Context) {
        fun build() = ExoPlayer(Looper.myLooper() ?: Looper.getMainLooper())
    }

    private val handler = Handler(looper)
    private val listeners = LinkedHashSet<Player.Listener>()
    private val items = ArrayList<MediaItem>()
    private val events = TreeSet<Int>()
    private var state = Player.STATE_IDLE
    private var error: PlaybackException? = null
    private var loading = 0

    /**
     * Unlike ExoPlayer, which also needs no playback suppression reason (such as a transient loss
     * of audio focus), this stub counts any READY player with playWhenReady set as playing.
     */
    val isPlaying get() = state == Player.STATE_READY && playWhenReady
    val currentMediaItem get() = items.firstOrNull()
    val mediaItemCount get() = items.size

    var playWhenReady = false
        set(value) {
            if (field != value) update {
                field = value
                fire(Player.EVENT_PLAY_WHEN_READY_CHANGED) { it.onPlayWhenReadyChanged(value, 1) }
            }
        }

    /**
     * This stub only stores and reports the repeat mode. Nothing here ever plays to the end of an
     * item, so a READY player stays READY and never loops or reaches STATE_ENDED. ExoPlayer moves
     * to STATE_ENDED at the end of a non-repeating item.
     */
    var repeatMode = Player.REPEAT_MODE_OFF
        set(value) {
            if (field != value) update {
                field = value
                fire(Player.EVENT_REPEAT_MODE_CHANGED) { it.onRepeatModeChanged(value) }
            }
        }

    fun addListener(listener: Player.Listener) {
        listeners += listener
    }

    fun removeListener(listener: Player.Listener) {
        listeners -= listener
    }

    fun setMediaItem(mediaItem: MediaItem) = update {
        items.clear()
        items += mediaItem
        fire(Player.EVENT_MEDIA_ITEM_TRANSITION) { it.onMediaItemTransition(mediaItem, 3) }
        if (state != Player.STATE_IDLE) open()
    }

    fun prepare() = update {
        if (state == Player.STATE_IDLE) {
            setError(null)
            open()
        }
    }

    fun pause() {
        playWhenReady = false
    }

    private fun open() {
        val item = items.firstOrNull() ?: return setState(Player.STATE_ENDED)
        val token = ++loading
        setState(Player.STATE_BUFFERING)
        thread(isDaemon = true) {
            val result = load(item)
            handler.post {
                if (token == loading) update {
                    setError(result)
                    setState(if (result == null) Player.STATE_READY else Player.STATE_IDLE)
                }
            }
        }
    }

    private fun load(item: MediaItem): PlaybackException? = try {
        val connection = URL(item.localConfiguration?.uri.toString()).openConnection()
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        if (connection is HttpURLConnection && connection.responseCode >= 400) {
            PlaybackException("Source error", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        } else {
            connection.getInputStream().close()
            null
        }
    } catch (e: IOException) {
        PlaybackException("Source error", e, when (e) {
            is SocketTimeoutException -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            is FileNotFoundException -> PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
            else -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
        })
    }

    private fun setState(value: Int) {
        if (state == value) return
        state = value
        fire(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(value) }
    }

    private fun setError(value: PlaybackException?) {
        if (error === value) return
        error = value
        fire(Player.EVENT_PLAYER_ERROR) {
            it.onPlayerErrorChanged(value)
            if (value != null) it.onPlayerError(value)
        }
    }

    private fun fire(event: Int, call: (Player.Listener) -> Unit) {
        events += event
        listeners.toList().forEach(call)
    }

    private fun update(change: () -> Unit) {
        val wasPlaying = isPlaying
        change()
        if (wasPlaying != isPlaying) fire(Player.EVENT_IS_PLAYING_CHANGED) { it.onIsPlayingChanged(isPlaying) }
        if (events.isEmpty()) return
        val batch = Player.Events(*events.toIntArray())
        events.clear()
        listeners.toList().forEach { it.onEvents(this, batch) }
    }
}
