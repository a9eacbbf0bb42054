package com.garrilix.ksjsb

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendError
import com.garrilix.ksjsb.bean.Data
import com.google.android.exoplayer2.Player
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.garrilix.ksjsb.bean.DataX
import com.garrilix.ksjsb.bean.QcolresBean
import com.garrilix.ksjsb.ui.adapter.QuickMusicAdapter
import com.garrilix.ksjsb.ui.fragment.QuickMusicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.Fixture
import unnamed.MusicPlayer

@RunWith(RobolectricTestRunner::class)
class QuickMusicFragmentTest {

    @Test
    fun playPageCollectAndReload() {
        val url = Fixture.backend()
        // Three songs, two a page; the stand-in player opens the first two, the third sits on a closed port.
        Backend.route("audio") { null }
        val list: (Map<String, String>) -> Any = { f ->
            val page = f.getValue("page").toInt()
            val rows = (page * 2 until minOf(3, page * 2 + 2)).map { i ->
                val audio = if (i < 2) url + "audio?n=$i" else "http://127.0.0.1:1/audio?n=$i"
                DataX(audio, "", "0", "1", "", "${2001 + i}", "", "0", "0", "", "", "歌手", "", "歌曲$i")
            }
            QcolresBean(Data(rows, "", "0", "ok", 3), "")
        }
        Backend.route("api/music/list", list)
        val h = Fixture.host(QuickMusicFragment())
        val f = h.fragment
        val player = MusicPlayer.getInstance()
        val pager = f.mDatabind.vpMusic
        fun page(i: Int) = (pager[0] as RecyclerView).findViewHolderForAdapterPosition(i) as QuickMusicAdapter.ViewHolder
        fun song() = player.getCurrentMediaItem()?.localConfiguration?.uri.toString().substringAfter("n=")

        // Song 0 is opened twice: once when the list arrives and once when its page is selected.
        // The wave's animation is read off the main thread: it plays only once it has arrived.
        Fixture.waitUntil { player.isPlaying() && Backend.calls.count { it.first == "audio" } == 2 && page(0).soundWave.composition != null }
        assertEquals("0", song())
        assertEquals("歌曲0", page(0).title.text.toString())

        // Robolectric ends a looping animation after two runs, so the wave is checked right after each tap.
        page(0).itemView.performClick()
        assertFalse(player.isPlaying() || page(0).soundWave.isAnimating)
        page(0).itemView.performClick()
        assertTrue(player.isPlaying() && page(0).soundWave.isAnimating)

        page(0).collectIcon.performClick()
        assertEquals("收藏", page(0).collectText.text.toString())
        Fixture.waitUntil { page(0).collectText.text == "已收藏" }
        assertTrue(page(0).collectIcon.isSelected)
        page(0).collectIcon.performClick()
        Fixture.waitUntil { page(0).collectText.text == "收藏" }
        Backend.route("api/music/collect") { throw BackendError(1, "busy") }
        page(0).collectIcon.performClick()
        Fixture.waitUntil { ShadowToast.getTextOfLatestToast() == "收藏失败" }
        assertEquals("收藏", page(0).collectText.text.toString())

        val item = player.getCurrentMediaItem()
        h.controller.pause()
        assertFalse(player.isPlaying())
        h.controller.resume()
        Fixture.waitUntil { player.isPlaying() }
        assertSame(item, player.getCurrentMediaItem())

        page(0).nextButton.performClick()
        Fixture.waitUntil { pager.currentItem == 1 && song() == "1" && player.isPlaying() }
        page(1).nextButton.performClick()
        Fixture.waitUntil { pager.currentItem == 2 }
        assertEquals(3, f.mViewModel.musicList.size)
        assertEquals("2", song())
        Fixture.waitUntil { ShadowToast.getTextOfLatestToast() == "音乐播放失败，请检查网络是否稳定" }
        page(2).nextButton.performClick()
        assertEquals("已经到最后一首了", ShadowToast.getTextOfLatestToast())

        pager.currentItem = 0
        Fixture.waitUntil { song() == "0" && player.isPlaying() }
        // A reload answered while the screen is paused does not start the song; coming back does.
        val starts = mutableListOf<Boolean>()
        val listener = object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { starts += playWhenReady }
        }
        player.addListener(listener)
        f.mDatabind.refreshLayout.autoRefresh()
        h.controller.pause()
        Fixture.waitUntil { f.mViewModel.musicList.size == 2 }
        assertEquals("0", Backend.calls.last { it.first == "api/music/list" }.second["page"])
        assertEquals(listOf(false), starts)
        h.controller.resume()
        Fixture.waitUntil { player.isPlaying() }
        player.removeListener(listener)

        // A reload that fails ends its pull, the list kept.
        Backend.route("api/music/list") { throw BackendError(1, "busy") }
        f.mDatabind.refreshLayout.autoRefresh()
        Fixture.waitUntil { ShadowToast.getTextOfLatestToast() == "busy" && f.mDatabind.refreshLayout.state == RefreshState.None }
        assertEquals(2, f.mViewModel.musicList.size)

        // A new screen while the shared player still holds that song loads its own list.
        Backend.route("api/music/list", list)
        val again = Fixture.host(QuickMusicFragment())
        Fixture.waitUntil { again.fragment.mViewModel.musicList.size == 2 }
    }
}
