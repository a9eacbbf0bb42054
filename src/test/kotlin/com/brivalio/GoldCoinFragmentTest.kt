/*
 * Robolectric tests of the gold-coin withdrawal fragment: its balance and amount list, the order
 * of pre-withdraw checks, Alipay and WeChat binding, the captcha and phone check before
 * submitting, the verify dialog for a big amount, and withdrawing with the phone permission
 * denied. The Withdraw object holds steps shared with other withdrawal screens' tests; each test
 * runs inside with(Withdraw) so its extension functions resolve. Backend paths under
 * api/withdraw/, config left out, give the call order the tests compare.
 */
package com.brivalio

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.BackendError
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testsupport.Fixture
import testsupport.Hosted
import unnamed.AdConfig
import unnamed.AdManager

/** Shared steps of the withdrawal screens' tests. */
object Withdraw {
    /**
     * Starts a fresh test backend and, by default, grants READ_PHONE_STATE; grant = false leaves
     * it ungranted for a test that denies it.
     */
    fun setUp(grant: Boolean = true) {
        Fixture.backend()
        if (grant) shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * Taps the item at adapter position i; its view holder must already be laid out or the !!
     * fails. Idling lets the click's work run.
     */
    fun RecyclerView.tap(i: Int) {
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        Fixture.idle()
    }

    /**
     * Positions whose item view is selected, checked over every adapter item.
     */
    fun RecyclerView.selected() = (0 until adapter!!.itemCount).filter { findViewHolderForAdapterPosition(it)!!.itemView.isSelected }

    fun click(v: View) {
        v.performClick()
        Fixture.idle()
    }

    /**
     * Withdraw-flow calls in order; config is left out because it loads with the screen.
     */
    fun paths() = Backend.calls.map { it.first }.filter { it.startsWith("api/withdraw/") && it != "api/withdraw/config" }

    fun waitFor(path: String) = Fixture.waitUntil { path in paths() }

    /**
     * Latest toast text, or null when none has shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Denies the screen's first permission request after [last]; gives the request. */
    fun deny(screen: Activity, last: Any?): Any {
        // Compares by identity, so the request answered last time is not taken for a new one.
        Fixture.waitUntil { shadowOf(screen).lastRequestedPermission.let { it != null && it !== last } }
        val request = shadowOf(screen).lastRequestedPermission
        // Answers as the system would, with one denied result.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The request is over, as when the system's dialog closes: a next one is asked again.
        ReflectionHelpers.setField(screen, "mHasCurrentPermissionsRequest", false)
        Fixture.idle()
        return request
    }
}

@RunWith(RobolectricTestRunner::class)
class GoldCoinFragmentTest {
    private lateinit var h: Hosted<GoldCoinFragment>
    /**
     * b and vm read through h on each use, so they follow whichever fragment was hosted last.
     */
    private val b get() = h.fragment.mDatabind
    private val vm get() = h.fragment.mViewModel

    /**
     * Hosts the fragment and waits until the amount list holds its six amounts.
     */
    private fun open() {
        h = Fixture.host(GoldCoinFragment())
        Fixture.waitUntil { b.rvRedPaper.adapter!!.itemCount == 6 }
    }

    @Test
    fun showsBalanceAndAmountsAndAppliesTheSmallAmountRule() = with(Withdraw) {
        setUp()
        open()
        // 2500 ingots shown as about 2.50 yuan, that is 1000 ingots per yuan.
        assertEquals("2500", b.tvYbNum.text.toString())
        assertEquals("≈2.50元", b.tvYbYuan.text.toString())
        assertTrue(b.tvRule.text.endsWith("rule/yb"))
        // Position 0 starts selected, and WeChat is disabled for it.
        assertEquals(listOf(0), b.rvRedPaper.selected())
        assertFalse(b.btnWechat.isEnabled)
        // 0.1 then 0.5: WeChat becomes available, the channel stays Alipay.
        b.rvRedPaper.tap(2)
        assertEquals(listOf(2), b.rvRedPaper.selected())
        // Each pair reads withdrawEnabled to thresholdReached.
        assertEquals(false to true, vm.withdrawEnabled.value to vm.thresholdReached.value)
        assertTrue(b.btnWechat.isEnabled)
        click(b.btnWechat)
        assertTrue(b.btnWechat.isSelected)
        // With WeChat chosen, position 3 turns both on.
        b.rvRedPaper.tap(3)
        assertEquals(true to true, vm.withdrawEnabled.value to vm.thresholdReached.value)
        b.rvRedPaper.tap(0)
        assertEquals(false to false, vm.withdrawEnabled.value to vm.thresholdReached.value)
        // Returning to 3 after 0 gives only the threshold, not the true to true seen before.
        b.rvRedPaper.tap(3)
        assertEquals(false to true, vm.withdrawEnabled.value to vm.thresholdReached.value)
    }

    @Test
    fun withdrawChecksRunInOrder() = with(Withdraw) {
        setUp()
        // With config failing, hosting toasts the error and a withdraw tap toasts it again without
        // any request.
        Backend.route("api/withdraw/config") { throw BackendError(1, "down") }
        h = Fixture.host(GoldCoinFragment())
        Fixture.waitUntil { toast() == "down" }
        click(b.btnWithdraw)
        assertEquals("down", toast())

        // Backend.reset clears the failing route before the screen is hosted again; b and vm now
        // point to the new fragment.
        Backend.reset()
        open()
        // Position 5 costs more ingots than the balance holds, so the tap is refused.
        b.rvRedPaper.tap(5)
        click(b.btnWithdraw)
        assertEquals("元宝不足", toast())
        b.rvRedPaper.tap(0)
        // payNum2 set to 0 on the shared app model brings the daily payment-limit toast.
        appViewModel().redPaperResult.value = appViewModel().redPaperResult.value!!.copy(payNum2 = 0)
        click(b.btnWithdraw)
        assertEquals("今日付款次数超过限制，请明日再来！", toast())
        // None of the three refusals reached a withdraw endpoint.
        assertEquals(emptyList<String>(), paths())
    }

    @Test
    fun bindsAlipayAndWechatThenCaptchaBeforePhoneCheckThenWithdraws() = with(Withdraw) {
        setUp()
        open()
        b.rvRedPaper.tap(3)
        // With nothing bound, the tap shows an interstitial and binds Alipay through ali_auth and
        // then ali_login.
        click(b.btnWithdraw)
        assertEquals("interstitial", AdManager.instance.shown.last())
        Fixture.waitUntil { appViewModel().alipayBound.value == true }
        assertEquals(listOf("api/withdraw/ali_auth", "api/withdraw/ali_login"), paths())

        // Choosing WeChat and withdrawing binds WeChat, sending the code wx-code to wx_login.
        click(b.btnWechat)
        click(b.btnWithdraw)
        Fixture.waitUntil { appViewModel().wechatBound.value == true }
        assertEquals("wx-code", Backend.calls.last { it.first == "api/withdraw/wx_login" }.second["code"])

        // Both bound, this tap runs captcha, onetap and submit; drop(3) skips the three binding
        // calls.
        click(b.btnWithdraw)
        // The balance falls from 2500 to 1500, so position 3 cost 1000 ingots.
        Fixture.waitUntil { b.tvYbNum.text.toString() == "1500" }
        assertEquals(listOf("captcha", "onetap", "submit"), paths().drop(3).map { it.substringAfterLast('/') })
        // The submit body as sent for position 3 with WeChat chosen.
        assertEquals(mapOf("type" to "2", "id" to "4", "pay_type" to "1", "extra" to ""), Backend.calls.last { it.first == "api/withdraw/submit" }.second)
        // After the withdrawal the selection goes back to position 0.
        assertEquals(listOf(0), b.rvRedPaper.selected())
    }

    @Test
    fun bigAmountShowsVerifyDialogAndRejectedCaptchaStops() = with(Withdraw) {
        setUp()
        // AdConfig.instance outlives the test, so the switch turned on here is turned off again
        // before the test ends.
        AdConfig.instance.dialogBottomAdSwitch = true
        // Alipay counts as bound from the start, so no binding calls are made.
        appViewModel().alipayBound.value = true
        open()
        Backend.route("api/withdraw/captcha") { YiDunVerifyModel.Result(false) }
        // Position 4 is a big amount, so a withdraw tap opens the verify dialog with its native
        // ad.
        b.rvRedPaper.tap(4)
        click(b.btnWithdraw)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.fl_ad_container).visibility)
        assertEquals("native:安全验证弹窗底部", AdManager.instance.shown.last())
        // Confirming closes the dialog and sends the captcha; the rejection toasts and stops the
        // flow before onetap and submit.
        click(dialog.findViewById(R.id.verify_btn))
        assertFalse(dialog.isShowing)
        waitFor("api/withdraw/captcha")
        Fixture.waitUntil { toast() == "验证失败" }
        AdConfig.instance.dialogBottomAdSwitch = false
        assertEquals(listOf("api/withdraw/captcha"), paths())
    }

    @Test
    fun deniedPhonePermissionStillLeadsToWithdrawEachTime() = with(Withdraw) {
        // The phone permission is not granted, so each withdraw asks for it and the test denies
        // it.
        setUp(grant = false)
        appViewModel().alipayBound.value = true
        open()
        var request: Any? = null
        // Two rounds at position 3 take the balance from 2500 to 1500 and then to 500, 1000 each.
        for (balance in listOf("1500", "500")) {
            b.rvRedPaper.tap(3)
            click(b.btnWithdraw)
            // Passing the previous request makes deny wait for this round's new one.
            request = deny(h.controller.get(), request)
            // A denial only warns that one-tap verification may fail; the withdraw still goes
            // ahead.
            assertEquals("缺少该权限可能导致一键验证失败!", toast())
            Fixture.waitUntil { b.tvYbNum.text.toString() == balance }
        }
        // Each round ran the full captcha, onetap and submit sequence.
        assertEquals(listOf("captcha", "onetap", "submit").let { it + it }, paths().map { it.substringAfterLast('/') })
        assertEquals(listOf("interstitial", "video"), AdManager.instance.shown.takeLast(2))
    }
}
