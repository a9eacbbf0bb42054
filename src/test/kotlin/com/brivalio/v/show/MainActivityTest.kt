package com.brivalio.v.show

import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2
import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.appViewModel
import com.garrilix.ksjsb.ui.fragment.QuickCaigeHomeFragment
import com.garrilix.ksjsb.ui.fragment.ToolUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.Fixture
import unnamed.UserHelper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val started = mutableListOf<ActivityController<MainActivity>>()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    private fun MainActivity.drama() = supportFragmentManager.findFragmentByTag("0") as DPDramaVideoFragment2

    private fun MainActivity.signInDialog(): View? = drama().childFragmentManager.findFragmentByTag("sign_in")?.view

    private fun MainActivity.closeSignIn() {
        Fixture.waitUntil { signInDialog() != null }
        signInDialog()!!.findViewById<View>(R.id.btnClose).performClick()
        Fixture.waitUntil { signInDialog() == null }
    }

    @Test
    fun opensOnFirstTabAndSwitches() {
        Fixture.backend()
        val home = start().get()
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

    @Test
    fun firstEntryPlaysRewardAdThenRedPacketThenSignInAndLaterEntriesSignInAtOnce() {
        Fixture.backend()
        BestInterFullRewardAdPresenter.shown.clear()
        start().get().closeSignIn()
        assertEquals(listOf(0), BestInterFullRewardAdPresenter.shown)
        val calls = Backend.calls.map { it.first }
        assertTrue(calls.indexOf("api/drama/red_packet") in 0 until calls.indexOf("api/drama/sign/info"))
        started.removeAt(0).pause().stop().destroy()

        start().get().closeSignIn()
        assertEquals(listOf(0), BestInterFullRewardAdPresenter.shown)
        assertEquals(1, Backend.calls.count { it.first == "api/drama/red_packet" })
    }

    @Test
    fun startSignsTheDeviceInForTheSignInEntryAndTheUserPage() {
        Fixture.backend()
        UserHelper.getInstance().userId = ""
        val home = start().get()
        home.closeSignIn()
        assertEquals("10001", UserHelper.getInstance().userId)
        home.drama().mDatabind.signInButton.performClick()
        Fixture.waitUntil { home.signInDialog() != null }

        home.findViewById<ViewGroup>(R.id.tabs).getChildAt(3).performClick()
        val user = home.supportFragmentManager.findFragmentByTag("3") as ToolUserFragment
        assertEquals("ID:10001", user.mDatabind.idText.text.toString())

        // The same device signs in as the same user again.
        started.removeAt(0).pause().stop().destroy()
        UserHelper.getInstance().userId = ""
        start()
        Fixture.waitUntil { UserHelper.getInstance().userId == "10001" }
    }
}
