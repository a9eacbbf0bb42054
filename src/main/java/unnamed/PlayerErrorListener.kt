/*
 * Player listener whose error callback hands the error on to PlayerLogListener unchanged.
 */
package unnamed

import com.google.android.exoplayer2.PlaybackException

class PlayerErrorListener : PlayerLogListener() {

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
    }

}
