/*
 * Robolectric tests of the drama home fragment against a test backend: the home texts and paged
 * grid, the order of entry steps for new and returning users, the sign-in entry, the reward-count
 * red packet, and the interstitial after returning from details. Each test hosts the fragment
 * through Fixture, waits for its data, then checks backend calls, started activities and ad
 * records. Hosted activities are collected so tearDown can take each one down to destroyed, and
 * the test registers itself on EventBus to count first-enter events.
 */
package com.brivalio

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import backend.Backend
import backend.BackendError
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaVideoAdapter
import com.brivalio.v.show.ui.fragment.DPDramaDetailFragment
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppKT
import com.garrilix.common.event.FirstEnterEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.Fixture
import testsupport.Hosted
import unnamed.InterFullAdHelper
import unnamed.UserHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaHomeTest {
    /**
     * Every activity hosted during a test, so tearDown can take each one down and none outlives
     * its test.
     */
    private val hosts = mutableListOf<ActivityController<*>>()
    /**
     * First-enter events received while registered; the entry test compares its size across two
     * entries.
     */
    private val firstEnters = mutableListOf<FirstEnterEvent>()

    /**
     * With the default thread mode, EventBus delivers on the thread that posts the event.
     */
    @Subscribe
    fun onFirstEnter(event: FirstEnterEvent) {
        firstEnters += event
    }

    /**
     * Each test starts from a fresh test backend, an inited content SDK, empty ad records and no
     * signed-in user; the ad lists are cleared because tests compare them to exact lists.
     */
    @Before
    fun setUp() {
        Fixture.backend()
        DPSdk.init(RuntimeEnvironment.getApplication(), "test", null)
        InterFullAdHelper.shown.clear()
        BestInterFullRewardAdPresenter.shown.clear()
        // An empty id counts as signed out for UserManager.isLogin, which the sign-in test depends
        // on before it sets one.
        UserHelper.getInstance().userId = ""
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters first, so events posted while hosts are destroyed are not counted, then runs
     * each host through pause, stop and destroy.
     */
    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        hosts.forEach { it.pause().stop().destroy() }
    }

    /**
     * Hosts a new home fragment and waits until the balance text and the first grid page are
     * filled, so callers start from a loaded screen.
     */
    private fun home() = Fixture.host(DPDramaVideoFragment2()).also {
        hosts += it.controller
        Fixture.waitUntil { it.fragment.mDatabind.goldText.text.isNotEmpty() && grid(it).data.isNotEmpty() }
        // Started activities are recorded app-wide: drop the hosting start itself.
        while (started(it) != null) continue
    }

    private fun grid(h: Hosted<DPDramaVideoFragment2>) = h.fragment.mDatabind.recyclerView.adapter as DPDramaVideoAdapter

    /**
     * Takes the next started activity's intent from the shadow, so each call consumes one; null
     * once none is left.
     */
    private fun started(h: Hosted<*>) = shadowOf(h.controller.get()).nextStartedActivityForResult?.intent

    private fun Intent.fragmentName() = getStringExtra("fragment")

    /**
     * The drama travels as a Serializable in the args bundle under key_drama; the !! fails the
     * test when the bundle is missing.
     */
    private fun Intent.drama() = getBundleExtra("args")!!.getSerializable("key_drama") as DPDrama

    /**
     * Clicks grid item 0 through the adapter's own listener with a throwaway view, and returns the
     * intent that click started.
     */
    private fun openFirst(h: Hosted<DPDramaVideoFragment2>): Intent {
        grid(h).getOnItemClickListener()!!.onItemClick(grid(h), View(h.controller.get()), 0)
        return started(h)!!
    }

    /**
     * The sign-in dialog counts as shown once a fragment tagged sign_in has a view.
     */
    private fun signInDialogView(h: Hosted<DPDramaVideoFragment2>): View? =
        h.fragment.childFragmentManager.findFragmentByTag("sign_in")?.view

    @Test
    fun homeTextsGridHistoryAndPaging() {
        val h = home()
        val b = h.fragment.mDatabind
        // Texts are compared exactly as formatted, unit included.
        assertEquals("12.50元", b.goldText.text.toString())
        assertEquals("300元宝", b.ybText.text.toString())
        assertTrue(b.signInIcon.isVisible)
        assertEquals("0元", b.signTotalText.text.toString())
        val a = grid(h)
        assertEquals(10, a.data.size)
        assertEquals(listOf(2, 2, 1), (0..2).map { (b.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(it) })
        val lastWatch = a.headerLayout!!.findViewById<View>(R.id.layoutLastWatch)
        // No drama has been watched yet, so the last-watch block in the header starts hidden.
        assertFalse(lastWatch.isVisible)

        // Drags on the grid: up at its end loads the next page until the last, down at its top reloads page 1.
        fun lists() = Backend.calls.filter { it.first == "dp/drama/list" }.map { it.second["page"] }
        // A negative dy is an upward drag from the grid's end and loads more; a positive one drags
        // down from the top and refreshes. Idling lets the scroll settle before the drag, and
        // waiting for state None means the load or refresh has finished.
        fun pull(dy: Float) {
            b.recyclerView.scrollToPosition(if (dy < 0) a.itemCount - 1 else 0)
            Fixture.idle()
            Fixture.drag(b.refreshLayout, dy)
            Fixture.waitUntil { b.refreshLayout.state == RefreshState.None }
        }
        pull(-600f)
        assertEquals(20, a.data.size)
        // Traced: page 1 gives 10, page 2 makes 20, page 3 adds five for 25; the third pull finds
        // no further page and sends no request, so the calls stay 1, 2, 3.
        pull(-600f)
        pull(-600f)
        assertEquals(25, a.data.size)
        assertEquals(listOf("1", "2", "3"), lists())
        // Pulling down at the top asks page 1 again and replaces the grid with its 10 items.
        pull(600f)
        assertEquals(10, a.data.size)
        assertEquals(listOf("1", "2", "3", "1"), lists())
        // The first item opens the detail page, carrying drama 1001.
        val detail = openFirst(h)
        assertEquals(DPDramaDetailFragment::class.java.name, detail.fragmentName())
        assertEquals(1001L, detail.drama().id)
        // The detail intent is launched in its own activity so the detail screen runs and sends
        // its watch call.
        hosts += Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, detail).setup()
        Fixture.waitUntil { Backend.calls.any { it.first == "dp/drama/watch" } }
        // After a pause and resume of the home screen, the last-watch block shows with one watched
        // drama.
        h.controller.pause().resume()
        val history = a.headerLayout!!.findViewById<DramaHistoryRecycerView>(R.id.rlLastWatch)
        Fixture.waitUntil { lastWatch.isVisible && history.adapter!!.itemCount == 1 }

        // The more link in the header opens the history page.
        a.headerLayout!!.findViewById<View>(R.id.tvMore).performClick()
        assertEquals(DPDramaHistoryFragment::class.java.name, started(h)!!.fragmentName())

        // A reload that fails ends its pull too, the grid kept.
        Backend.route("dp/drama/list") { throw BackendError(1, "down") }
        // The failing reload still asked page 1 and ended its pull, since pull waits for the
        // refresh state to go back to None.
        pull(600f)
        assertEquals("1", lists().last())
        assertEquals(10, a.data.size)
    }

    @Test
    fun entryStepsRunInOrderAndOpenANewUsersDramaOnce() {
        // Home data that marks a new user with drama 1003 and turns the start interstitial switch
        // on.
        Backend.route("api/drama/home") {
            mapOf("gold" to "1", "qidong_chaping_switch" to 1, "user_data" to mapOf("isNew" to 1, "juji_id" to 1003))
        }
        val h = home()
        // A new user's first entry: no start interstitial, the first-enter event, then nothing until the app-wide count.
        assertTrue(InterFullAdHelper.shown.isEmpty())
        assertEquals(1, firstEnters.size)
        assertNull(signInDialogView(h))
        // Setting the app-wide reward count lets the entry go on to the sign-in dialog.
        AppKT.instance.rewardCount().value = 3
        Fixture.waitUntil { signInDialogView(h) != null }
        // Closing the sign-in dialog leads to drama 1003 being opened.
        signInDialogView(h)!!.findViewById<View>(R.id.btnClose).performClick()
        // peekNext leaves the intent in place so started can take it on the next line.
        Fixture.waitUntil { shadowOf(h.controller.get()).peekNextStartedActivityForResult() != null }
        assertEquals(1003L, started(h)!!.drama().id)

        // The next entry starts with the interstitial, and the drama is not opened again.
        val again = home()
        Fixture.waitUntil { firstEnters.size == 2 }
        // Exactly one interstitial, recorded as 10011, has shown.
        assertEquals(listOf(10011), InterFullAdHelper.shown)
        AppKT.instance.rewardCount().value = 4
        Fixture.waitUntil { signInDialogView(again) != null }
        signInDialogView(again)!!.findViewById<View>(R.id.btnClose).performClick()
        // Waiting for the second sign-info call and then idling lets the close play out before
        // checking that no drama was opened.
        Fixture.waitUntil { Backend.calls.count { it.first == "api/drama/sign/info" } == 2 }
        Fixture.idle()
        assertNull(started(again))
    }

    @Test
    fun signInButtonOnlyForLoggedInUsersAndFinishedSignInHidesTheEntry() {
        // The sign answer reports day 7 and finished.
        Backend.route("api/drama/sign") { mapOf("sign_day" to 7, "finished" to 1) }
        val h = home()
        // Signed out, a tap sends no sign-info request.
        h.fragment.mDatabind.signInButton.performClick()
        Fixture.idle()
        assertFalse(Backend.calls.any { it.first == "api/drama/sign/info" })
        // Any non-empty id makes UserManager.isLogin true, so the next tap opens the dialog.
        UserHelper.getInstance().userId = "u1"
        h.fragment.mDatabind.signInButton.performClick()
        Fixture.waitUntil { signInDialogView(h) != null }
        signInDialogView(h)!!.findViewById<View>(R.id.btnSign).performClick()
        // Once the sign answer says finished, the gp_sign_in group hides.
        Fixture.waitUntil { !h.fragment.requireView().findViewById<View>(R.id.gp_sign_in).isVisible }
    }

    @Test
    fun rewardCountPlaysRewardAdThenRedPacket() {
        val h = home()
        val anim = h.fragment.mDatabind.addMoneyAnim
        // A count of 0 plays the reward ad, recorded once as 0, and then shows the add-money
        // animation with +300 red and +0 ingots.
        AppKT.instance.rewardCount().value = 0
        Fixture.waitUntil { anim.addAnimLay.isVisible }
        assertEquals(listOf(0), BestInterFullRewardAdPresenter.shown)
        assertEquals("+300", anim.redAddText.text.toString())
        assertEquals("+0", anim.ybAddText.text.toString())
        // Two seconds of main-looper time let the animation run out; the ingot balance then reads
        // 600, the 300 at start plus the 300 shown.
        shadowOf(h.controller.get().mainLooper).idleFor(Duration.ofSeconds(2))
        Fixture.waitUntil { h.fragment.mDatabind.ybText.text.toString() == "600元宝" }
        assertFalse(anim.addAnimContentLay.isVisible)

        // After the packet the entry goes on to the sign-in; asking again finds the packet taken.
        assertTrue(Backend.calls.any { it.first == "api/drama/sign/info" })
        // A further count change asks for the packet again, making two red_packet calls.
        AppKT.instance.rewardCount().value = 1
        Fixture.waitUntil { Backend.calls.count { it.first == "api/drama/red_packet" } == 2 }
    }

    @Test
    fun everyThirdReturnFromADetailShowsAnInterstitial() {
        val h = home()
        // Each round opens the first drama, returns RESULT_OK from it, and records how many
        // interstitials recorded as 10010 have shown so far.
        val shown = (1..6).map {
            val detail = openFirst(h)
            shadowOf(h.controller.get()).receiveResult(detail, Activity.RESULT_OK, null)
            InterFullAdHelper.shown.count { it == 10010 }
        }
        // 0, 0, 1, 1, 1, 2: the third and sixth returns each show one interstitial.
        assertEquals(listOf(0, 0, 1, 1, 1, 2), shown)
    }
}
