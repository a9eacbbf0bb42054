/*
 * Drives the collected-music fragment under Robolectric against the test backend and the shared
 * MusicPlayer. The first test walks one screen through its states in a fixed order. Five rows
 * load, and the title bar's right view switches between 管理 and 删除 to enter manage mode and delete
 * the ticked rows. A cover tap starts or stops that row's song and marks only that cover, a
 * refresh reloads the list, and a pause and resume of the host clears the mark. A failing delete
 * keeps the rows. The second test grows the list to thirty rows to check that a tick follows its
 * song when views are recycled.
 */
package com.garrilix.ksjsb

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.BackendError
import com.garrilix.common.network.Status
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ksjsb.databinding.ItemMusicCollectBinding
import com.garrilix.ksjsb.ui.fragment.ToolMusicCollectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Fixture
import unnamed.MusicPlayer

@RunWith(RobolectricTestRunner::class)
class ToolMusicCollectFragmentTest {

    /**
     * Runs before each test, so both tests start from fresh Fixture.backend() state with the
     * player initialised on the application.
     */
    @Before
    fun setUp() {
        Fixture.backend()
        MusicPlayer.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun listDeletePlayRefresh() {
        val h = Fixture.host(ToolMusicCollectFragment())
        val b = h.fragment.mDatabind
        val adapter = b.recyclerView.adapter!!
        // Casting a null holder throws, so row only works for positions that are currently laid
        // out.
        fun row(i: Int) = (b.recyclerView.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<*>)
            .dataBinding as ItemMusicCollectBinding
        fun ids() = (0 until adapter.itemCount).map { row(it).item!!.vedioId }
        fun marked() = (0 until adapter.itemCount).filter { row(it).coverImage.isSelected }
        // Returns the ids parameter of each delete call, oldest first.
        fun deletes() = Backend.calls.filter { it.first == "api/music/collect/delete" }.map { it.second["ids"] }
        val right = b.titleBar.rightView
        Fixture.waitUntil { adapter.itemCount == 5 }
        assertEquals("歌曲1", row(0).titleText.text.toString())
        assertEquals("歌手1", row(0).subtitleText.text.toString())
        assertEquals("管理", right.text.toString())

        right.performClick()
        Fixture.idle()
        assertEquals("删除", right.text.toString())
        assertEquals(View.VISIBLE, row(0).checkBox.visibility)
        // Rows 1 and 3 hold ids 1002 and 1004, so the single delete carries "1002,1004,", with a
        // comma after each id. The three remaining rows keep their order.
        row(1).checkBox.performClick()
        row(3).checkBox.performClick()
        right.performClick()
        Fixture.waitUntil { adapter.itemCount == 3 }
        assertEquals(listOf("1002,1004,"), deletes())
        assertEquals(listOf("1001", "1003", "1005"), ids())
        assertEquals("管理", right.text.toString())
        assertEquals(View.GONE, row(0).checkBox.visibility)

        // Entering manage mode and pressing 删除 with nothing ticked sends no request.
        right.performClick()
        right.performClick()
        Fixture.idle()
        assertEquals(1, deletes().size)

        val player = MusicPlayer.getInstance()
        row(1).coverImage.performClick()
        Fixture.waitUntil { player.isPlaying() }
        assertEquals(row(1).item!!.vedioData.audiourl, player.getCurrentMediaItem()!!.localConfiguration!!.uri.toString())
        assertEquals(listOf(1), marked())
        row(1).coverImage.performClick()
        Fixture.idle()
        assertFalse(player.isPlaying())
        assertEquals(listOf<Int>(), marked())

        // The wait needs both the second list call and the end of the pull. The reload returns the
        // ids left after the delete.
        b.refreshLayout.autoRefresh()
        Fixture.waitUntil { Backend.calls.count { it.first == "api/music/collect/list" } == 2 && !b.refreshLayout.isRefreshing }
        assertEquals(listOf("1001", "1003", "1005"), ids())

        row(2).coverImage.performClick()
        Fixture.waitUntil { player.isPlaying() }
        assertEquals(listOf(2), marked())
        // The player is paused directly, then the host goes through pause and resume, and
        // afterwards no cover stays marked.
        player.pause()
        h.controller.pause().resume()
        Fixture.idle()
        assertTrue(marked().isEmpty())

        Backend.route("api/music/collect/delete") { throw BackendError(9, "删除失败") }
        right.performClick()
        Fixture.idle()
        row(0).checkBox.performClick()
        right.performClick()
        Fixture.waitUntil { h.fragment.mViewModel.unCollectLiveData.value?.status == Status.ERROR }
        assertEquals("删除失败", h.fragment.mViewModel.unCollectLiveData.value!!.message)
        assertEquals(3, adapter.itemCount)
    }

    /**
     * Twenty-five form posts, id=1006 through id=1030, add to the five default songs for thirty
     * rows. Reading and closing the input stream completes each request.
     */
    @Test
    fun aTickStaysWithItsSongWhenItsRowIsReused() {
        (1006..1030).forEach { id ->
            (URL(Backend.start() + "api/music/collect").openConnection() as HttpURLConnection).run {
                doOutput = true
                outputStream.use { it.write("id=$id".toByteArray()) }
                inputStream.close()
            }
        }
        val b = Fixture.host(ToolMusicCollectFragment()).fragment.mDatabind
        val list = b.recyclerView
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<*>).dataBinding as ItemMusicCollectBinding
        Fixture.waitUntil { list.adapter!!.itemCount == 30 }
        b.titleBar.rightView.performClick()
        Fixture.idle()
        row(0).checkBox.performClick()
        // Down to the end and back: the first row's view shows other songs on the way.
        list.scrollToPosition(29)
        Fixture.idle()
        list.scrollToPosition(0)
        Fixture.idle()
        // The tick stays with id 1001 rather than with the reused view, so the delete carries only
        // "1001,".
        assertTrue(row(0).checkBox.isChecked)
        b.titleBar.rightView.performClick()
        Fixture.waitUntil { Backend.calls.any { it.first == "api/music/collect/delete" } }
        assertEquals("1001,", Backend.calls.last { it.first == "api/music/collect/delete" }.second["ids"])
    }
}
