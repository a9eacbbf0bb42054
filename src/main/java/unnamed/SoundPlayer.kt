/*
 * Plays two short game-usage sounds through one shared SoundPool built on first request with the
 * app context; each play first stops the stream the previous play started, so at most one of these
 * sounds runs at a time.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.brivalio.v.show.R

class SoundPlayer private constructor(context: Context) {
    private val pool = SoundPool.Builder().setMaxStreams(2)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build()
    private val errorSound = pool.load(context, R.raw.quiz_error, 1)
    private val redPaperSound = pool.load(context, R.raw.red_paper, 1)
    /**
     * Zero means no stream is running; SoundPool also returns zero when a play fails.
     */
    private var streamId = 0

    fun playErrorSound() = play(errorSound)

    fun playRedPaperSound() = play(redPaperSound)

    fun stopSound() {
        if (streamId != 0) pool.stop(streamId)
        streamId = 0
    }

    private fun play(soundId: Int) {
        stopSound()
        streamId = pool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {
        private var instance: SoundPlayer? = null

        @JvmStatic
        fun getInstance(): SoundPlayer =
            instance ?: SoundPlayer(AppUtils.app).also { instance = it }
    }
}
