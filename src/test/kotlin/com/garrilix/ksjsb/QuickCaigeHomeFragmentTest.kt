/*
 * Checks that the home pager builds its tabs from the runtime config. Ids 2 and 1 become a music
 * page and a quiz page, titled from the config, while id 5 is left out. Clicking a title moves the
 * pager and swaps the title colours.
 */
package com.garrilix.ksjsb

import android.graphics.Color
import backend.Backend
import com.garrilix.ksjsb.ui.adapter.QuickCaigeFragmentAdapter
import com.garrilix.ksjsb.ui.fragment.QuickCaigeFragment
import com.garrilix.ksjsb.ui.fragment.QuickCaigeHomeFragment
import com.garrilix.ksjsb.ui.fragment.QuickMusicFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Fixture
import unnamed.RuntimeInfo

@RunWith(RobolectricTestRunner::class)
class QuickCaigeHomeFragmentTest {

    @Test
    fun tabsFromRuntimeConfig() {
        Fixture.backend()
        Backend.route("api/config/runtime") {
            // The order 2, 5, 1 in the config comes out as the pages 听歌 then 猜歌, with id 5
            // dropped.
            mapOf("caige_tab_list" to listOf(2 to "听歌", 5 to "其他", 1 to "猜歌").map { mapOf("id" to it.first, "name" to it.second) })
        }
        var loaded = false
        RuntimeInfo.load { loaded = true }
        // The test waits for RuntimeInfo.load to call back before hosting the fragment.
        Fixture.waitUntil { loaded }

        val f = Fixture.host(QuickCaigeHomeFragment()).fragment
        val pager = f.mDatabind.viewPager
        val adapter = pager.adapter as QuickCaigeFragmentAdapter
        assertEquals(2, adapter.count)
        assertTrue(adapter.getItem(0) is QuickMusicFragment && adapter.getItem(1) is QuickCaigeFragment)
        val titles = (0..1).map { f.commonNavigator.getPagerTitleView(it) as SimplePagerTitleView }
        assertEquals(listOf("听歌", "猜歌"), titles.map { it.text.toString() })

        titles[1].performClick()
        Fixture.idle()
        assertEquals(1, pager.currentItem)
        // The selected title turns #333333 and the other turns #999999.
        assertEquals(listOf("#999999", "#333333").map { Color.parseColor(it) }, titles.map { it.currentTextColor })
    }
}
