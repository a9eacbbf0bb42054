package unnamed

import android.media.AudioManager
import androidx.fragment.app.FragmentActivity

object ActivityHelper {
    /** Readies a host activity for video: its volume keys control the media stream. */
    fun prepare(activity: FragmentActivity): FragmentActivity {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        return activity
    }
}
