/*
 * Robolectric tests of several app pieces: MusicPlayer's singleton setup, and its playback, repeat
 * and error events as seen through a Player.Listener; the log lines PlayerErrorListener writes for
 * each callback; Gson parsing of server JSON into the app's beans, and the beans' equality; and
 * the single linear alpha ObjectAnimator that FadeAnimation builds. Player events are collected as
 * they reach the listener while idleUntil drives the main looper.
 */
package unnamed

import android.animation.ObjectAnimator
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import org.robolectric.RuntimeEnvironment.getApplication
import com.garrilix.common.bean.MusicCollectData
import com.garrilix.ksjsb.bean.*
import com.google.android.exoplayer2.*
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UnnamedTest {

    /**
     * Runs up to 500 rounds of idle plus a 10 ms real sleep, about 5 s in all, returning once done
     * holds and failing otherwise.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail()
    }

    @Test
    fun musicPlayerPlaysPausesAndReportsUnopenableItems() {
        // Clearing the static INSTANCE by reflection lets the uninitialised case run even if an
        // earlier test already built the singleton.
        MusicPlayer::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val player = MusicPlayer.getInstance()
        // Before init, setSource is expected to throw with this message, which reads "please
        // initialise first".
        assertEquals("请先进行初始化", assertThrows(RuntimeException::class.java) { player.setSource("x") }.message)
        MusicPlayer.init(getApplication())
        val song = File.createTempFile("song", ".mp3").toURI().toString()
        player.setSource(song)
        val seen = mutableListOf<Any>()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { seen += isPlaying }
            override fun onRepeatModeChanged(repeatMode: Int) { seen += "repeat $repeatMode" }
            override fun onPlayerError(error: PlaybackException) { seen += error.errorCode }
        }
        player.addListener(listener)
        assertEquals(song, player.getCurrentMediaItem()?.localConfiguration?.uri.toString())
        assertTrue(player.hasMediaItems())
        player.play()
        idleUntil { player.isPlaying() }
        player.play(Player.REPEAT_MODE_ALL)
        player.pause()
        assertFalse(player.isPlaying())
        player.setSource("nosuch://song")
        player.play()
        // An unknown URI scheme is expected to fail as a connection error, code 2001, which the
        // listener records.
        idleUntil { PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED in seen }
        player.removeListener(listener)
        // The listener has been removed, so this call is expected to add nothing and the list
        // still ends with the error code.
        player.play(Player.REPEAT_MODE_ALL)
        assertEquals(listOf("repeat 1", true, false, 2001), seen)
    }

    @Test
    fun playerListenersLogEachCallback() {
        val listener = PlayerErrorListener()
        listener.onEvents(ExoPlayer.Builder(getApplication()).build(), Player.Events(4, 7))
        listener.onPlayerError(PlaybackException("Source error", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT))
        listener.onMediaItemTransition(null, 3)
        listener.onVolumeChanged(0.5f)
        // Each log is matched as priority, tag and the text after the last "= "; priorities 6, 4
        // and 3 are ERROR, INFO and DEBUG.
        assertEquals(listOf("6 Music_Lsn [4,7,]", "6 Music_Lsn ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT", "4 Music_Lsn 3", "3 Music_Lsn_Audio 0.5"),
            ShadowLog.getLogs().filter { it.tag.startsWith("Music_Lsn") }.map { "${it.type} ${it.tag} ${it.msg.substringAfterLast("= ")}" })
    }

    @Test
    fun beansReadServerJson() {
        val gson = Gson()
        val token = gson.fromJson("""{"access_token":"a","expires_in":7,"openid":"o"}""", WechatAccessToken::class.java)
        // Gson fills three fields and the rest are expected to print as empty strings; the
        // three-argument constructor must give an equal object with the same hash.
        assertEquals(listOf("a", "o", WechatAccessToken("a", 7, "o").hashCode(), "WechatAccessTokenModel(accessToken=a, expiresIn=7, openid=o, refreshToken=, scope=, unionid=)"),
            listOf(token.getAccessToken(), token.getOpenid(), token.hashCode(), "$token"))
        assertEquals(WechatAccessToken("a", 7, "o"), token)
        assertNotEquals(WechatAccessToken(), token)
        assertEquals(ALiAccessTokenModel("u"), gson.fromJson("""{"user_id":"u"}""", ALiAccessTokenModel::class.java))
        val st = gson.fromJson("""{"st_list":[{"id":3,"vedio_data":{"ring_url":"r"}}]}""", MusicCollectData::class.java).stList.single()
        assertEquals(MusicCollectData.St(id = 3, vedioData = MusicCollectData.St.VedioData(ringUrl = "r")), st)
        // An empty JSON object is expected to equal the default-constructed bean.
        assertEquals(MusicCollectData(), gson.fromJson("{}", MusicCollectData::class.java))
        val songs = gson.fromJson("""{"data":{"total":1,"data":[{"id":"9","is_store":"0"}]}}""", QcolresBean::class.java).data
        assertEquals("9 0 1", songs.data.single().run { "$id $is_store ${songs.total}" })
        assertEquals("hi", gson.fromJson("""{"data_list":{"content":"hi"}}""", DayEnglishBean::class.java).data_list.content)
        assertEquals(ListDataUiState(false, false, false, emptyList<String>()), ListDataUiState<String>(false))
    }

    @Test
    fun fadeAnimationFadesLinearlyToOpaqueIn300ms() {
        val view = View(getApplication())
        // Alpha goes linearly from 0.4 to 1, so fraction 0.5 gives 0.4 + 0.5 × 0.6 = 0.7, which is
        // checked as 70.
        val fade = FadeAnimation(0.4f).createAnimators(view).single() as ObjectAnimator
        assertEquals(300L, fade.duration)
        assertTrue(fade.interpolator is LinearInterpolator)
        assertEquals(listOf(40, 70, 100), listOf(0f, 0.5f, 1f).map { fade.setCurrentFraction(it); Math.round(view.alpha * 100) })
        (FadeAnimation().createAnimators(view).single() as ObjectAnimator).setCurrentFraction(0f)
        assertEquals(0f, view.alpha)
    }
}
