package com.brivalio.v.show

import android.view.ViewGroup
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2
import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import com.garrilix.common.app.appViewModel
import com.garrilix.ksjsb.ui.fragment.QuickCaigeHomeFragment
import com.garrilix.ksjsb.ui.fragment.ToolUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Fixture

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnFirstTabAndSwitches() {
        Fixture.backend()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.tabs)
        fun shown() = home.supportFragmentManager.fragments.single { it.isVisible }
        fun selected() = (0..3).filter { tabs.getChildAt(it).isSelected }
        Fixture.idle()
        assertTrue(shown() is DPDramaVideoFragment2)
        assertEquals(listOf(0), selected())

        tabs.getChildAt(3).performClick()
        assertTrue(shown() is ToolUserFragment)
        appViewModel.selectedTab.value = 2
        assertTrue(shown() is QuickCaigeHomeFragment)
        assertEquals(listOf(2), selected())

        while (shadowOf(home).nextStartedActivity != null) continue
        appViewModel.jumpType.value = 1
        assertEquals(GoldCoinFragment::class.java.name, shadowOf(home).nextStartedActivity.getStringExtra("fragment"))
    }
}
