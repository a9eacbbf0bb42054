/*
 * Hosts the settings fragment and checks, in one pass, the cache size and its clearing, the
 * version label and the status-bar spacer. It then checks the account-destroy page, the
 * recall-authorisation dialog and the back button.
 */
package com.garrilix.ksjsb

import android.webkit.WebView
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.ksjsb.ui.fragment.ToolSettingFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.Fixture
import unnamed.SpUtil
import unnamed.getStatusBarHeight
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolSettingFragmentTest {

    @Test
    fun cacheAccountAndBack() {
        // 2048 bytes is 2048 / 1024 = 2.0, shown as "2.0KB". The file is written before hosting so
        // that the first size read counts it.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "song.tmp").apply { writeBytes(ByteArray(2048)) }
        val h = Fixture.host(ToolSettingFragment())
        val b = h.fragment.mDatabind
        val activity = h.controller.get()
        assertEquals("2.0KB", b.tvCacheSize.text.toString())
        assertTrue(b.tvVersion.text.startsWith("V"))
        // A positive height keeps the next equality from passing on two zeros.
        assertTrue(getStatusBarHeight(activity) > 0)
        assertEquals(getStatusBarHeight(activity), b.flTranslucent.layoutParams.height)

        b.tvTitleClearCache.performClick()
        Fixture.idle()
        assertFalse(cached.exists())
        assertEquals("0.0KB", b.tvCacheSize.text.toString())

        // The stored link is the URL the destroy page's WebView loads. The captured intent is
        // launched as a real activity to reach that WebView.
        SpUtil.put("KEY_DESTROY_ACCOUNT_LINK", "https://127.0.0.1/destroy")
        b.tvTitleDestroyAccount.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LogOutFragment::class.java.name, intent.getStringExtra("fragment"))
        val logout = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        val web = logout.supportFragmentManager.fragments.single().requireView() as WebView
        assertEquals("https://127.0.0.1/destroy", shadowOf(web).lastLoadedUrl)

        b.tvTitleRecallAuth.performClick()
        assertEquals("注销授权", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The title bar's left view finishes the host activity.
        b.TitleBar.leftView.performClick()
        assertTrue(activity.isFinishing)
    }
}
