/*
 * Hosts the user page with a failing info call and retries from the default page. It then checks
 * the loaded profile and six menu rows, what each menu tap opens or sends, and the update check.
 * Menu taps depend on the main-looper clock: a tap with no time passed since the previous one
 * opens nothing, so later() advances the clock by one second between taps.
 */
package com.garrilix.ksjsb

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.Backend
import backend.BackendError
import com.brivalio.v.show.ui.fragment.AboutUsFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.webview.WebActivity
import com.garrilix.ksjsb.databinding.ItemUserBinding
import com.garrilix.ksjsb.ui.fragment.ToolMusicCollectFragment
import com.garrilix.ksjsb.ui.fragment.ToolSettingFragment
import com.garrilix.ksjsb.ui.fragment.ToolUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Fixture
import unnamed.AppUtils
import unnamed.SpUtil
import unnamed.UserHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolUserFragmentTest {

    @Test
    fun userPageMenuAndUpdate() {
        Fixture.backend()
        UserHelper.getInstance().userId = "10086"
        // The 500 error leaves the default page visible; its second child is the control tapped to
        // retry.
        Backend.route("api/user/info") { throw BackendError(500, "服务繁忙") }
        val h = Fixture.host(ToolUserFragment())
        val b = h.fragment.mDatabind
        val page = b.defaultPage.root as ViewGroup
        Fixture.waitUntil { page.visibility == View.VISIBLE }

        // Fixture.backend() is called again before the retry, and the retry then loads the
        // profile, the menu and a dialog.
        Fixture.backend()
        page.getChildAt(1).performClick()
        val list = b.recyclerView
        Fixture.waitUntil { list.adapter!!.itemCount == 6 && ShadowAlertDialog.getLatestAlertDialog() != null }
        Fixture.idle()
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<*>).dataBinding as ItemUserBinding
        assertEquals(View.GONE, page.visibility)
        assertEquals("小明", b.nameText.text.toString())
        assertEquals("ID:10086", b.idText.text.toString())
        assertEquals("https://127.0.0.1/avatar.png", b.avatarUrl)
        // The destroy link is stored under both keys.
        assertEquals(listOf("https://127.0.0.1/destroy", "https://127.0.0.1/destroy"),
            listOf(SpUtil.get("注销"), SpUtil.get("KEY_DESTROY_ACCOUNT_LINK")))
        // Of the six rows, only the last hides its divider.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row(4).divider.visibility, row(5).divider.visibility))
        assertTrue(row(0).item!!.notice)

        val activity = h.controller.get()
        // getChildAt takes the index among attached child views, not an adapter position. The next
        // started intent is returned, or null if none started.
        fun tap(i: Int): Intent? {
            list.getChildAt(i).performClick()
            Fixture.idle()
            return shadowOf(activity).nextStartedActivity
        }
        fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ToolSettingFragment::class.java.name, tap(3)!!.getStringExtra("fragment"))
        assertNull(tap(2))
        later()
        assertEquals(AboutUsFragment::class.java.name, tap(2)!!.getStringExtra("fragment"))
        later()
        assertEquals(ToolMusicCollectFragment::class.java.name, tap(1)!!.getStringExtra("fragment"))
        later()
        // This row starts no activity but sends api/user/cancel with the app's version code and
        // type 3.
        assertNull(tap(4))
        Fixture.waitUntil { Backend.calls.any { it.first == "api/user/cancel" } }
        assertEquals(mapOf("version" to "${AppUtils.getVersionCode()}", "type" to "3"),
            Backend.calls.last { it.first == "api/user/cancel" }.second)
        later()
        val web = tap(5)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://127.0.0.1/page/5" to "用户协议", web.getStringExtra("web_url") to web.getStringExtra("web_title"))

        // The update route answers with the installed version code, so retry shows 当前已是最新版本 and
        // clears row 0's notice.
        Backend.route("api/app/update") { mapOf("version" to AppUtils.getVersionCode()) }
        h.fragment.retry()
        Fixture.waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        Fixture.idle()
        assertFalse(row(0).item!!.notice)
    }
}
