/*
 * Drives the withdraw dialog fragment through three scenarios, using the click, tap, toast and
 * paths helpers that `with(Withdraw)` brings into scope. Each test hosts the fragment with a TYPE
 * argument: 1 shows the red-packet balance and 2 the gold-ingot balance, going by the asserted
 * titles. Each test then checks the withdraw button's label, the events it posts on appEvents and
 * the order of backend requests. Steps within a test build on each other, because the list
 * selection, the shared appEvents values and the recorded backend calls carry over from one click
 * to the next.
 */
package com.brivalio

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.BackendError
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.garrilix.common.app.appEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Fixture
import testsupport.Hosted

@RunWith(RobolectricTestRunner::class)
class RedPaperDialogFragmentTest {
    private lateinit var h: Hosted<RedPaperDialogFragment>
    /**
     * Reads the binding from whatever fragment h holds at the moment, so it follows h after open()
     * or a direct reassignment.
     */
    private val b get() = h.fragment.mDatabind

    private fun open(type: Int) {
        h = Fixture.host(RedPaperDialogFragment(), bundleOf("TYPE" to type))
        // The tests treat six adapter items as the sign that the list data has arrived, and touch
        // neither the list nor the labels before that.
        Fixture.waitUntil { b.rvRedPaper.adapter?.itemCount == 6 }
    }

    /**
     * The order of these five views fixes the order of every expected list; the gold-ingot test
     * compares only the first three.
     */
    private fun texts() = listOf(b.tvTitle, b.tvBalance, b.tvRate, b.tvToday, b.btnWithdraw).map { it.text.toString() }

    @Test
    fun redPacketsListAndWithdrawChecksInOrder() = with(Withdraw) {
        setUp()
        // Failing the config route first checks that its error message reaches a toast, and that
        // withdrawing without data is refused with 数据错误.
        Backend.route("api/withdraw/config") { throw BackendError(1, "down") }
        h = Fixture.host(RedPaperDialogFragment.newInstance(1), bundleOf("TYPE" to 1))
        Fixture.waitUntil { toast() == "down" }
        click(b.btnWithdraw)
        assertEquals("数据错误", toast())
        // After the routes are reset, the reload is triggered by calling requestRedPaper on the
        // view model directly.
        Backend.reset()
        h.fragment.mViewModel.requestRedPaper()
        Fixture.waitUntil { b.rvRedPaper.adapter?.itemCount == 6 }
        assertEquals(listOf("红包余额(元)", "3.50", "≈35000个", "今日已有1000人提现", "去提现"), texts())
        assertTrue(b.tvRule.text.endsWith("rule/gold"))
        // Entry 0 starts out selected and the wechat button starts disabled.
        assertEquals(listOf(0), b.rvRedPaper.selected())
        assertFalse(b.btnWechat.isEnabled)

        // Above the balance: the id goes to the other tab and both lists lose their selection.
        b.rvRedPaper.tap(3)
        assertEquals("立即赚钱", b.btnWithdraw.text.toString())
        assertTrue(b.btnWechat.isEnabled)
        click(b.btnWithdraw)
        // Pairing the posted withdraw id with the tab value checks both events in one assertion:
        // id g3 and tab 1.
        assertEquals("g3" to 1, appEvents().withdrawIdEvent.value to appEvents().tabEvent.value)
        assertEquals(emptyList<Int>(), b.rvRedPaper.selected())

        // A video requirement opens the dialog, where each video watched counts.
        b.rvRedPaper.tap(2)
        click(b.btnWithdraw)
        // The video dialog is found through the host activity's views, not the fragment binding;
        // after tv_close the same lookup returns null.
        val screen = h.controller.get()
        val progress = screen.findViewById<TextView>(R.id.tv_progress)
        assertEquals("再看视频即可提现：0/2", progress.text.toString())
        // Each tv_watch click raises the count by one, so the label goes from 0/2 to 1/2 to 2/2.
        for (n in 1..2) {
            click(screen.findViewById(R.id.tv_watch))
            assertEquals("再看视频即可提现：$n/2", progress.text.toString())
        }
        click(screen.findViewById(R.id.tv_close))
        assertNull(screen.findViewById(R.id.tv_progress))

        // copy keeps every other field of the shared event and sets only payNum1 to 0, which makes
        // the next withdraw hit the daily limit toast.
        appEvents().redPaperEvent.value = appEvents().redPaperEvent.value!!.copy(payNum1 = 0)
        click(b.btnWithdraw)
        assertEquals("今日付款次数超过限制，请明日再来！", toast())
        // No path is recorded across the whole test, so none of the clicks above reached a request
        // that paths() reports.
        assertEquals(emptyList<String>(), paths())
    }

    @Test
    fun goldIngotsBindThenCaptchaBeforePhoneCheckThenWithdraw() = with(Withdraw) {
        setUp()
        open(2)
        // 2500 ingots are shown as about 2.50 yuan, which is 1000 ingots per yuan.
        assertEquals(listOf("金元宝余额(个)", "2500", "≈2.50元"), texts().take(3))
        assertTrue(b.tvYbRule.text.endsWith("rule/yb"))
        b.rvRedPaper.tap(3)
        // With no login done yet, this first withdraw runs the ali_auth and ali_login requests
        // instead of withdrawing.
        click(b.btnWithdraw)
        Fixture.waitUntil { appEvents().aliLoginDone.value == true }
        // After the wechat button is chosen, the next withdraw runs wx_login.
        click(b.btnWechat)
        click(b.btnWithdraw)
        Fixture.waitUntil { appEvents().wxLoginDone.value == true }
        // With both logins done, the third withdraw runs captcha, onetap and submit, and the
        // balance drops from 2500 to 1500.
        click(b.btnWithdraw)
        Fixture.waitUntil { b.tvBalance.text.toString() == "1500" }
        assertEquals(listOf("ali_auth", "ali_login", "wx_login", "captcha", "onetap", "submit"), paths().map { it.substringAfterLast('/') })
        // The submit form carries type 2 for the ingot tab, id 4 for the entry at position 3,
        // pay_type 1 after the wechat choice, and an empty extra.
        assertEquals(mapOf("type" to "2", "id" to "4", "pay_type" to "1", "extra" to ""), Backend.calls.last { it.first == "api/withdraw/submit" }.second)

        // Text set on copyText lands on the system clipboard once the main looper has run.
        h.fragment.mViewModel.copyText.value = "客服微信 abc"
        Fixture.idle()
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("客服微信 abc", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deniedPhonePermissionStillWithdrawsEachTime() = with(Withdraw) {
        setUp(grant = false)
        // With the ali login already marked done, each round runs only captcha, onetap and submit.
        appEvents().aliLoginDone.value = true
        open(2)
        var request: Any? = null
        for (balance in listOf("1500", "500")) {
            b.rvRedPaper.tap(3)
            click(b.btnWithdraw)
            // The previous round's request is passed into deny, and its result feeds the next
            // round; the balance goes 2500, then 1500, then 500.
            request = deny(h.controller.get(), request)
            Fixture.waitUntil { b.tvBalance.text.toString() == balance }
        }
        // The same three steps appear twice, once for each round, even though the phone permission
        // was denied both times.
        assertEquals(listOf("captcha", "onetap", "submit").let { it + it }, paths().map { it.substringAfterLast('/') })
    }
}
