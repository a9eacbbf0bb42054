/*
 * Robolectric tests of the song-quiz feed fragment over the content SDK's draw feed and a test
 * backend: the top balance bar, right and wrong answers, the red bag entry and its reward video, a
 * hinted answer that needs a video first, the lottery dialog, back presses and the caption mark.
 * quiz() hosts the fragment and waits until the first quiz view, the home data and the red bag
 * countdown are ready. Timers are driven by advancing the main looper by hand with idleFor, so
 * each wait in a test is exact.
 */
package com.brivalio

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import backend.Backend
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.brivalio.v.show.ui.fragment.ToolQuizFragment
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.appViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.Fixture
import testsupport.Hosted
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizFeedTest {
    /**
     * Every activity hosted during a test, taken down in tearDown.
     */
    private val hosts = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Fixture.backend()
        DPSdk.init(RuntimeEnvironment.getApplication(), "test", null)
        BestInterFullRewardAdPresenter.shown.clear()
        // type lives on the class, not on a fragment's model, so it is reset to 0 before each
        // test.
        ToolQuizViewModel.type = 0
    }

    @After
    fun tearDown() = hosts.forEach { it.pause().stop().destroy() }

    /**
     * Waits for the quiz view of group 7001, the home page data and a positive red bag countdown,
     * so tests start with the first question shown.
     */
    private fun quiz() = Fixture.host(ToolQuizFragment()).also {
        hosts += it.controller
        Fixture.waitUntil { it.fragment.mViewModel.getViewMap(7001) != null && it.fragment.mViewModel.caigeHomePageBeanLiveData.value != null &&
                it.fragment.mViewModel.currentRedBagNext > 0 }
    }

    private fun Hosted<ToolQuizFragment>.top(id: Int) = fragment.mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(id)
    private fun Hosted<ToolQuizFragment>.quizView(group: Long) = fragment.mViewModel.getViewMap(group)!!
    /**
     * Only option 0 and option 1 have ids; any i other than 0 picks option 1.
     */
    private fun Hosted<ToolQuizFragment>.option(group: Long, i: Int) = quizView(group).findViewById<View>(if (i == 0) R.id.quiz_option0 else R.id.quiz_option1)
    /**
     * The feed is the IDPWidget placed in draw_style1_frame; the cast fails if another fragment
     * sits there.
     */
    private fun Hosted<ToolQuizFragment>.feed() = fragment.childFragmentManager.findFragmentById(R.id.draw_style1_frame) as IDPWidget
    /**
     * Advances the main looper's clock so every task posted to run within ms runs.
     */
    private fun Hosted<ToolQuizFragment>.idleFor(ms: Long) = shadowOf(controller.get().mainLooper).idleFor(Duration.ofMillis(ms))
    private fun Hosted<ToolQuizFragment>.dialog(tag: String) = fragment.childFragmentManager.findFragmentByTag(tag)?.view
    /**
     * Bodies of every call to path, in order.
     */
    private fun sent(path: String) = Backend.calls.filter { it.first == path }.map { it.second }

    @Test
    fun topBarShowsBalancesAndItsButtonsSetTheJump() {
        val h = quiz()
        assertEquals("12.50元", h.top(R.id.oneworld_money_top2).text.toString())
        assertEquals("300元宝", h.top(R.id.oneworld_money_top).text.toString())
        h.top(R.id.oneworld_money_btn).performClick()
        // The money button sets jump type 0; the withdrawal button sets type 1 and a later
        // jumpStamp.
        assertEquals(0, appViewModel.jumpType.value)
        val stamp = appViewModel.jumpStamp.value!!
        h.top(R.id.tvWithdrawal).performClick()
        assertEquals(1, appViewModel.jumpType.value)
        assertTrue(appViewModel.jumpStamp.value!! > stamp)
    }

    @Test
    fun rightAnswerGetsTheRedBagCountdownAndTheVideoMovesOn() {
        val h = quiz()
        val view = h.quizView(7001)
        // This video's caption tag reads as subtitled; the last test covers the unsubtitled case.
        assertEquals("#有字幕 ", view.findViewById<TextView>(R.id.cap).text.toString())
        assertEquals("歌曲1B", view.findViewById<TextView>(R.id.tv_option1).text.toString())
        // Three seconds without an answer bring up the finger hint.
        h.idleFor(3000)
        assertTrue(view.findViewById<View>(R.id.lav_shouzhi).isVisible)

        // Option 1 is right for 7001: the red bag entry shows and the result posts correct 1.
        h.option(7001, 1).performClick()
        val entry = view.findViewById<View>(R.id.layout_jlfb)
        assertTrue(entry.isVisible)
        Fixture.waitUntil { sent("api/quiz/result").isNotEmpty() }
        assertEquals(mapOf("group_id" to "7001", "correct" to "1"), sent("api/quiz/result")[0])
        // The entry's countdown starts at 6 seconds.
        assertEquals("6s后消失", entry.findViewById<TextView>(R.id.tv_down_time).text.toString())
        h.idleFor(1000)
        // One second on, the money rises from 12.50 to 12.55 yuan, 0.05 for the answer.
        Fixture.waitUntil { h.top(R.id.oneworld_money_top2).text.toString() == "12.55元" }
        assertFalse(h.fragment.mDatabind.rewardSmallRedpaper.isVisible)
        // After six more seconds the entry hides and group 7001 joins hiddenSet.
        h.idleFor(6000)
        assertFalse(entry.isVisible)
        assertTrue("7001" in h.fragment.mViewModel.hiddenSet)
        // Six seconds after that the feed has moved on to group 7002.
        h.idleFor(6000)
        Fixture.waitUntil { h.fragment.mViewModel.getViewMap(7002) != null }
    }

    @Test
    fun redBagEntryPlaysVideo1090AndTheTakenRedFliesIn() {
        val h = quiz()
        h.option(7001, 1).performClick()
        Fixture.waitUntil { h.quizView(7001).findViewById<View>(R.id.layout_jlfb).isVisible }
        // Tapping the entry plays reward video 1090 and takes part with type 1 before the red
        // dialog shows.
        h.quizView(7001).findViewById<View>(R.id.layout_jlfb).performClick()
        Fixture.waitUntil { h.dialog("首页短视频界面") != null }
        assertEquals(listOf(1090), BestInterFullRewardAdPresenter.shown)
        assertEquals("1", sent("api/quiz/red/takepart")[0]["type"])
        // The dialog's first button sends leave with red key k0_2.
        h.dialog("首页短视频界面")!!.findViewById<View>(R.id.btnFirst).performClick()
        Fixture.waitUntil { sent("api/quiz/red/leave").isNotEmpty() }
        assertEquals("k0_2", sent("api/quiz/red/leave")[0]["red_key"])
        // Two seconds for the flying red, after which ingots read 400, 100 over the 300 at start.
        h.idleFor(2000)
        Fixture.waitUntil { h.top(R.id.oneworld_money_top).text.toString() == "400元宝" }
    }

    @Test
    fun wrongAnswerShowsTheErrorToastAndStyle() {
        val h = quiz()
        // Option 0 is wrong for 7001.
        h.option(7001, 0).performClick()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<View>(R.id.toastTv)
        // The toast and the option both show the error images, compared by the resource id each
        // drawable was made from.
        assertEquals(R.mipmap.icon_quiz_error_toast_bg, shadowOf(toast.background).createdFromResId)
        assertEquals(R.mipmap.icon_quiz_button_error_bg, shadowOf(h.option(7001, 0).background).createdFromResId)
        Fixture.waitUntil { sent("api/quiz/result").isNotEmpty() && sent("dp/quiz/report").isNotEmpty() }
        assertEquals("0", sent("api/quiz/result")[0]["correct"])
        // The wrong answer is also sent to the feed's quiz report with the chosen option.
        assertEquals(mapOf("group_id" to "7001", "answer" to "0"), sent("dp/quiz/report")[0])
    }

    @Test
    fun hintedAnswerNeedsVideo1092ThenTheClickIsReplayed() {
        // Home data with hui_tui set and reward_answer_wrong 0 in its red bag.
        Backend.route("api/quiz/home") { mapOf("gold" to 1.0, "hui_tui" to "ht", "red_bag" to mapOf("shouzhi_show" to 3, "shouzhi_delay" to 6, "reward_answer_wrong" to 0)) }
        val h = quiz()
        // Moves the feed to its second video to reach question 7002, whose option 0 carries a
        // mark.
        h.feed().setCurrentPage(1)
        Fixture.waitUntil { h.fragment.mViewModel.getViewMap(7002) != null }
        assertTrue(h.quizView(7002).findViewById<View>(R.id.iv_option0).isVisible)
        // Tapping the marked option sends no result at first; reward video 1092 plays, then the
        // click is replayed and the result posts correct 1, with 0 cached as lastAnswer.
        h.option(7002, 0).performClick()
        assertTrue(sent("api/quiz/result").isEmpty())
        Fixture.waitUntil { sent("api/quiz/red/leave").isNotEmpty() }
        assertEquals(listOf(1092), BestInterFullRewardAdPresenter.shown)
        assertEquals(mapOf("group_id" to "7002", "correct" to "1"), sent("api/quiz/result")[0])
        assertEquals(0, h.fragment.mViewModel.getQuestionCache(7002)!!.lastAnswer)
        assertTrue(h.dialog("首页短视频界面") == null)
    }

    @Test
    fun lotteryDialogTakesPartOrOpensWithdrawal() {
        // An open answer interval from 5 to 5 makes the pause view read its label with 5/5, and
        // the lottery dialog shows.
        Backend.route("api/quiz/home") { mapOf("answer_interval" to mapOf("status" to true, "start" to 5, "end" to 5, "str" to "抽奖")) }
        val h = quiz()
        assertEquals("抽奖 5/5", h.fragment.mDatabind.caigePauseView.text.toString())
        // The lottery's first button takes part with type 0; the red dialog's second button then
        // sends no leave.
        h.dialog("nineLotteryFragment")!!.findViewById<View>(R.id.btnFirst).performClick()
        Fixture.waitUntil { h.dialog("首页短视频界面") != null }
        assertEquals("0", sent("api/quiz/red/takepart")[0]["type"])
        h.dialog("首页短视频界面")!!.findViewById<View>(R.id.btnSecond).performClick()
        Fixture.idle()
        assertTrue(sent("api/quiz/red/leave").isEmpty())

        // After a pause and resume the lottery dialog shows again; its second button starts
        // RedPaperDialogFragment's screen.
        h.controller.pause().resume()
        Fixture.waitUntil { h.dialog("nineLotteryFragment") != null }
        h.dialog("nineLotteryFragment")!!.findViewById<View>(R.id.btnSecond).performClick()
        val next = shadowOf(h.controller.get()).nextStartedActivity
        assertEquals(RedPaperDialogFragment::class.java.name, next.getStringExtra("fragment"))
    }

    @Test
    fun backRefreshesTheFeedFirstAndLeavesOnASecondPressWithin3s() {
        val h = quiz()
        // Four seconds in, the first back press rebuilds the feed, giving a new view for 7001, and
        // keeps the screen.
        h.idleFor(4000)
        val first = h.quizView(7001)
        h.controller.get().onBackPressedDispatcher.onBackPressed()
        assertNotSame(first, h.quizView(7001))
        assertFalse(h.controller.get().isFinishing)
        h.idleFor(1500)
        // A second press 1.5 s later, within 3 s, finishes the screen.
        h.controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(h.controller.get().isFinishing)
    }

    @Test
    fun aRemovedQuizLeavesBackToItsScreen() {
        val h = quiz()
        h.idleFor(4000)
        val screen = h.controller.get()
        // With the quiz fragment removed, the first back press finishes its screen.
        screen.supportFragmentManager.beginTransaction().remove(h.fragment).commitNow()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVideoWithoutTheCaptionFlagIsMarkedUnsubtitled() {
        // This feed item has no caption field, so its tag reads as unsubtitled.
        Backend.route("dp/quiz/feed") { listOf(mapOf("group_id" to 7001, "title" to "猜歌视频", "options" to listOf("A", "B"), "answer" to 0, "duration" to 15000)) }
        val h = quiz()
        assertEquals("#无字幕 ", h.quizView(7001).findViewById<TextView>(R.id.cap).text.toString())
    }
}
