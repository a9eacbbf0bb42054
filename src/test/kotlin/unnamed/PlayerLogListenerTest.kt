package unnamed

import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlayerLogListenerTest {

    @Test
    fun logsEachCallbackAsDocumented() {
        val listener = PlayerErrorListener()
        listener.onEvents(ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build(), Player.Events(4, 7))
        listener.onPlayerError(PlaybackException("Source error", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT))
        listener.onMediaItemTransition(null, 3)
        listener.onVolumeChanged(0.5f)
        val logs = ShadowLog.getLogs().filter { it.tag.startsWith("Music_Lsn") }
            .map { "${it.type} ${it.tag} ${it.msg.substringAfterLast("= ")}" }
        assertEquals(listOf("${Log.ERROR} Music_Lsn [4,7,]",
            "${Log.ERROR} Music_Lsn ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT",
            "${Log.INFO} Music_Lsn 3",
            "${Log.DEBUG} Music_Lsn_Audio 0.5"), logs)
    }
}
