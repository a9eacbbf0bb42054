package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail()
    }

    @Test
    fun playsPausesAndReportsUnopenableItems() {
        MusicPlayer::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val player = MusicPlayer.getInstance()
        assertEquals("请先进行初始化", assertThrows(RuntimeException::class.java) { player.setSource2("x") }.message)
        MusicPlayer.init(ApplicationProvider.getApplicationContext())
        val song = File.createTempFile("song", ".mp3").toURI().toString()
        player.setSource2(song)
        val seen = mutableListOf<Any>()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { seen += isPlaying }
            override fun onRepeatModeChanged(repeatMode: Int) { seen += "repeat $repeatMode" }
            override fun onPlayerError(error: PlaybackException) { seen += error.errorCode }
        }
        player.addListener(listener)
        assertTrue(player.hasMediaItems())
        assertEquals(song, player.getCurrentMediaItem()?.localConfiguration?.uri.toString())
        player.play()
        idleUntil { player.isPlaying() }
        player.play(Player.REPEAT_MODE_ALL)
        player.pause()
        assertFalse(player.isPlaying())
        player.setSource2("nosuch://song")
        player.play()
        idleUntil { PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED in seen }
        player.removeListener(listener)
        player.play(Player.REPEAT_MODE_ALL)
        assertEquals(listOf("repeat 1", true, false, 2001), seen)
    }
}
