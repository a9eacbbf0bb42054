/*
 * Checks the quiz fragment's feed attach and answer flow. The fragment has no child feed before
 * DPInitEvent is posted, a fragment destroyed before then is off the EventBus, and two events
 * still give a single child. The quiz overlay at child 1 of the feed root then shows the options
 * and caption. Each answer produces a toast with its own picture; a wrong option resets after 300
 * ms, while the right one hides the overlay, collects the video and reports the answers to the
 * backend.
 */
package com.garrilix.ksjsb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.ksjsb.ui.fragment.QuickCaigeFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Fixture
import unnamed.DPInitEvent
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuickCaigeFragmentTest {

    /**
     * Returns the latest toast's text together with the resource id its picture was created from.
     */
    private fun toast(): Pair<String, Int> {
        val view = ShadowToast.getLatestToast().view!!
        val picture = view.findViewById<ImageView>(R.id.lottie).drawable
        return view.findViewById<TextView>(R.id.toastTv).text.toString() to shadowOf(picture).createdFromResId
    }

    private fun View.resId() = shadowOf(background).createdFromResId

    @Test
    fun attachOnceAndAnswer() {
        Fixture.backend()
        val app = RuntimeEnvironment.getApplication()
        // The first init comes before hosting, and the hosted fragment shows no child yet.
        DPSdk.init(app, "", null)
        val f = Fixture.host(QuickCaigeFragment()).fragment
        assertTrue(f.childFragmentManager.fragments.isEmpty())
        // A screen closed before the init is let go by the bus.
        val closed = Fixture.host(QuickCaigeFragment())
        closed.controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(closed.fragment))
        DPSdk.init(app, "tool-test", null)
        // Posting the event twice and then calling single() below shows that the feed is attached
        // only once.
        repeat(2) { EventBus.getDefault().post(DPInitEvent(true)) }
        Fixture.idle()
        val feed = f.childFragmentManager.fragments.single()
        val root = feed.requireView() as ViewGroup
        // The overlay read below is child 1 of the feed root.
        Fixture.waitUntil { root.childCount == 2 }

        val quiz = root.getChildAt(1)
        val option0 = quiz.findViewById<TextView>(R.id.quiz_option0)
        val option1 = quiz.findViewById<TextView>(R.id.quiz_option1)
        val mark0 = quiz.findViewById<ImageView>(R.id.quiz_result_iv0)
        assertEquals(listOf("歌曲1A", "歌曲1B"), listOf(option0.text.toString(), option1.text.toString()))
        assertEquals("#有字幕 ", quiz.findViewById<TextView>(R.id.cap).text.toString())

        option0.performClick()
        assertEquals("回答错误" to R.drawable.pic_wrong, toast())
        assertEquals(R.drawable.bg_btn_caige_answer_dacuo, option0.resId())
        assertEquals(View.VISIBLE, mark0.visibility)
        // 300 ms of looper time is enough for the wrong option's background and mark to return to
        // normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.drawable.bg_btn_caige_answer_normal, option0.resId())
        assertEquals(View.GONE, mark0.visibility)

        option1.performClick()
        assertEquals("回答正确" to R.drawable.pic_right, toast())
        assertEquals(View.GONE, quiz.visibility)
        assertTrue(f.mViewModel.isCollected(7001))
        // Reports are read as a lambda so that each wait re-reads the recorded calls.
        val reports = { Backend.calls.filter { it.first == "dp/quiz/report" }.map { it.second["answer"] } }
        Fixture.waitUntil { reports().size == 2 }
        // The answers are reported in click order: option 0 first, then option 1.
        assertEquals(listOf("0", "1"), reports())

        // 15 seconds of looper time moves the feed to the next video, whose overlay shows new
        // options and no caption.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val next = root.getChildAt(1)
        assertEquals("歌曲2A", next.findViewById<TextView>(R.id.quiz_option0).text.toString())
        assertEquals("#无字幕 ", next.findViewById<TextView>(R.id.cap).text.toString())
        (feed as IDPWidget).setCurrentPage(0)
        assertEquals(View.GONE, root.getChildAt(1).visibility)
    }

    @Test
    fun aVideoWithoutTheCaptionFlagIsMarkedUnsubtitled() {
        Fixture.backend()
        // The single video has no caption field, so the caption shows 无字幕.
        Backend.route("dp/quiz/feed") { listOf(mapOf("group_id" to 7001, "title" to "猜歌视频", "options" to listOf("A", "B"), "answer" to 0, "duration" to 15000)) }
        DPSdk.init(RuntimeEnvironment.getApplication(), "tool-test", null)
        val root = Fixture.host(QuickCaigeFragment()).fragment.childFragmentManager.fragments.single().requireView() as ViewGroup
        Fixture.waitUntil { root.childCount == 2 }
        assertEquals("#无字幕 ", root.getChildAt(1).findViewById<TextView>(R.id.cap).text.toString())
    }
}
