/*
 * Starts MainActivity under Robolectric and checks three things: tab switching, the ad, red-packet
 * and sign-in sequence on first and later entries, and the device sign-in that fills the user id.
 * Every activity launched through start() is kept in started so that tearDown can pause, stop and
 * destroy it. Tests that destroy an activity themselves remove it from started first. The helpers
 * find the drama fragment by tag "0" and its sign-in dialog by tag "sign_in". closeSignIn waits
 * for the dialog to appear, presses its close button and waits for it to disappear.
 */
package com.brivalio.v.show

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2
import com.brivalio.Withdraw.click
import com.brivalio.Withdraw.tap
import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.brivalio.v.show.ui.fragment.ToolQuizFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.appViewModel
import com.garrilix.ksjsb.ui.fragment.QuickCaigeHomeFragment
import com.garrilix.ksjsb.ui.fragment.QuickEnglishFragment
import com.garrilix.ksjsb.ui.fragment.ToolUserFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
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
    /**
     * Holds controllers in launch order; started[0] is the home in tests that launch it once.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    private fun MainActivity.drama() = supportFragmentManager.findFragmentByTag("0") as DPDramaVideoFragment2

    /**
     * Returns null while the dialog is not attached or has no view yet.
     */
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
        // single fails the test if no fragment, or more than one, is visible.
        fun shown() = home.supportFragmentManager.fragments.single { it.isVisible }
        fun selected() = (0 until tabs.childCount).filter { tabs.getChildAt(it).isSelected }
        Fixture.idle()
        assertTrue(shown() is DPDramaVideoFragment2)
        assertEquals(listOf(0), selected())

        // Tabs switch both by a click and by setting appViewModel.selectedTab, and the selected
        // index follows either way.
        tabs.getChildAt(3).performClick()
        assertTrue(shown() is ToolUserFragment)
        appViewModel.selectedTab.value = 2
        assertTrue(shown() is QuickCaigeHomeFragment)
        assertEquals(listOf(2), selected())

        // Drains earlier launch intents so that the next one read belongs to the jumpType change.
        while (shadowOf(home).nextStartedActivity != null) continue
        appViewModel.jumpType.value = 1
        // jumpType 1 launches an activity whose fragment extra names GoldCoinFragment.
        assertEquals(GoldCoinFragment::class.java.name, shadowOf(home).nextStartedActivity.getStringExtra("fragment"))

        tabs.getChildAt(4).performClick()
        val english = (shown() as QuickEnglishFragment).mDatabind
        // The first sentence loads on its own; btnNext then loads the second one.
        Fixture.waitUntil { english.englishText.text.isNotEmpty() }
        english.btnNext.performClick()
        Fixture.waitUntil { english.englishText.text.toString() == "Practice makes perfect." }

        // 立即赚钱 on the red-packet screen over the home brings the home back on the asked tab.
        tabs.getChildAt(1).performClick()
        home.findViewById<View>(R.id.oneworld_money_btn).performClick()
        // The home is paused and stopped before the red-paper screen is built from the intent that
        // the money button launched.
        started[0].pause().stop()
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The screen hosts RedPaperDialogFragment directly in android.R.id.content.
        val paper = (screen.get().supportFragmentManager.findFragmentById(android.R.id.content) as RedPaperDialogFragment).mDatabind
        Fixture.waitUntil { paper.rvRedPaper.adapter?.itemCount == 6 }
        paper.rvRedPaper.tap(3)
        click(paper.btnWithdraw)
        val back = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // CLEAR_TOP together with SINGLE_TOP brings back the existing home, so the intent is
        // delivered through newIntent rather than by building a new activity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        screen.pause().stop().destroy()
        started[0].newIntent(back).restart().resume()
        // The tab posted from the red-paper screen is 1, which shows ToolQuizFragment and selects
        // tab 1.
        assertTrue(shown() is ToolQuizFragment)
        assertEquals(listOf(1), selected())
    }

    @Test
    fun firstEntryPlaysRewardAdThenRedPacketThenSignInAndLaterEntriesSignInAtOnce() {
        Fixture.backend()
        // shown is shared across tests, so it is cleared before counting this test's ads.
        BestInterFullRewardAdPresenter.shown.clear()
        start().get().closeSignIn()
        assertEquals(listOf(0), BestInterFullRewardAdPresenter.shown)
        val calls = Backend.calls.map { it.first }
        // The red_packet request must have happened, and before sign/info; a missing request gives
        // index -1, which falls outside the range.
        assertTrue(calls.indexOf("api/drama/red_packet") in 0 until calls.indexOf("api/drama/sign/info"))
        started.removeAt(0).pause().stop().destroy()

        // The second entry shows sign-in at once: the ad list stays [0] and red_packet is still
        // requested only once.
        start().get().closeSignIn()
        assertEquals(listOf(0), BestInterFullRewardAdPresenter.shown)
        assertEquals(1, Backend.calls.count { it.first == "api/drama/red_packet" })
    }

    @Test
    fun startSignsTheDeviceInForTheSignInEntryAndTheUserPage() {
        Fixture.backend()
        // Clearing the id makes the start-up sign-in the only thing that can set 10001.
        UserHelper.getInstance().userId = ""
        val home = start().get()
        home.closeSignIn()
        assertEquals("10001", UserHelper.getInstance().userId)
        home.drama().mDatabind.signInButton.performClick()
        Fixture.waitUntil { home.signInDialog() != null }

        home.findViewById<ViewGroup>(R.id.tabs).getChildAt(3).performClick()
        // Tab 3's fragment is found by the tag "3", matching the tab index.
        val user = home.supportFragmentManager.findFragmentByTag("3") as ToolUserFragment
        assertEquals("ID:10001", user.mDatabind.idText.text.toString())

        // The same device signs in as the same user again.
        started.removeAt(0).pause().stop().destroy()
        UserHelper.getInstance().userId = ""
        start()
        // The new home is not closed through closeSignIn; the test only waits for the id to come
        // back.
        Fixture.waitUntil { UserHelper.getInstance().userId == "10001" }
    }
}
