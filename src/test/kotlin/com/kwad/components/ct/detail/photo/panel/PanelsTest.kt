/*
 * Tests the photo detail's bottom panel and report-reason panel, using report reasons set on
 * DetailConfig. The bottom panel builds its buttons on the first bind and keeps them, and switches
 * its background by style. It also forwards cancel and selection to its listeners and writes
 * device ids after a run of taps on its space view. The report panel toggles a reason, reports it
 * on commit and counts dismissals until it is destroyed.
 */
package com.kwad.components.ct.detail.photo.panel

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.components.ct.detail.config.DetailConfig
import com.kwad.components.ct.detail.photo.event.SelectEvent
import com.kwad.components.ct.detail.photo.widget.FlowLayout
import com.kwad.components.ct.report.CtSceneManager
import com.kwad.components.ct.response.model.CtAdTemplate
import com.kwad.components.ct.response.model.home.ReportInfo
import com.kwad.sdk.R
import com.kwad.sdk.core.config.SdkConfig
import com.kwad.sdk.utils.DeviceUtil
import com.kwad.sdk.utils.GidUtil
import com.kwad.sdk.utils.StorageUtil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PanelsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val reasons = listOf(ReportInfo().apply { reportId = 7; content = "低俗" }, ReportInfo().apply { reportId = 9; content = "虚假" })

    /**
     * Each button is a group whose second child is its label.
     */
    private fun labels(layout: ViewGroup) = (0 until layout.childCount).map {
        ((layout.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun bottomPanelBuildsPartsOnceAndSendsCancelSelectAndDebugIds() {
        // DetailConfig and SdkConfig are static, so each test sets what it needs first.
        DetailConfig.reportReasons = reasons
        SdkConfig.debugEnabled = true
        val panel = PhotoBottomPanel(activity)
        val events = mutableListOf<Any>()
        panel.addListener(object : PhotoBottomPanel.Listener {
            override fun onCancel() { events += "cancel" }
            override fun onSelect(event: SelectEvent) { events += event }
        })
        val photo = CtAdTemplate().apply { contentType = CtAdTemplate.PHOTO; authorName = "" }
        // With every flag set, the four buttons come in this order. An empty authorName gives the
        // 作者主页 label, and alternateStyle selects the dark background.
        panel.bind(PanelConfig().apply {
            mAdTemplate = photo; alternateStyle = true; showReportEntry = true; showAuthor = true; showReport = true; showAdInfo = true
        })
        assertEquals(listOf("举报", "作者主页", "不感兴趣", "广告信息"), labels(panel.buttonsLayout))
        assertEquals(activity.getColor(R.color.ksad_panel_dark), (panel.panelLayout.background as ColorDrawable).color)
        // A second bind with default settings keeps the four buttons but switches to the light
        // background.
        panel.bind(PanelConfig().apply { mAdTemplate = photo })
        assertEquals(4, panel.buttonsLayout.childCount)
        assertEquals(activity.getColor(R.color.ksad_panel_light), (panel.panelLayout.background as ColorDrawable).color)

        // The first button's select event is the ReportEntryPresenter itself.
        panel.buttonsLayout.getChildAt(0).performClick()
        assertTrue(events.single() is ReportEntryPresenter)
        val space = panel.findViewById<View>(R.id.ksad_space)
        val prefs = activity.getSharedPreferences(StorageUtil.PREF_NAME, Context.MODE_PRIVATE)
        // Ten taps, a cancel, then ten more taps write nothing. One more tap writes the did: and
        // egid: values joined by the dash run and shows the hello toast.
        repeat(10) { space.performClick() }
        panel.cancelButton.performClick()
        repeat(10) { space.performClick() }
        assertNull(prefs.getString("ksad_debug_deviceId_and_gid", null))
        space.performClick()
        assertEquals("did:${DeviceUtil.getDeviceId()}——————egid:${GidUtil.getEGid()}",
            prefs.getString("ksad_debug_deviceId_and_gid", null))
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        // After the presenter come two cancels: one from the cancel button and one from tapping
        // the panel.
        panel.performClick()
        assertEquals(listOf("cancel", "cancel"), events.drop(1))

        // With no report reasons, only the author button shows, labelled with authorName.
        DetailConfig.reportReasons = null
        val authorPanel = PhotoBottomPanel(activity)
        authorPanel.bind(PanelConfig().apply {
            mAdTemplate = CtAdTemplate().apply { contentType = CtAdTemplate.PHOTO; authorName = "Ann" }
            showReportEntry = true; showAuthor = true
        })
        assertEquals(listOf("Ann"), labels(authorPanel.buttonsLayout))
    }

    @Test
    fun reportPanelSelectsReasonReportsAndDismisses() {
        DetailConfig.reportReasons = reasons
        val panel = MoreReportDislikePanel(activity)
        var dismissed = 0
        panel.addDismissListener { dismissed++ }
        val template = CtAdTemplate()
        panel.setTarget { template }
        val flow = panel.findViewById<FlowLayout>(R.id.ksad_more_report_dislike_content_layout)
        val commit = panel.findViewById<TextView>(R.id.ksad_more_report_dislike_commit_btn)
        // Reasons appear in list order, each labelled by its content.
        assertEquals(listOf("低俗", "虚假"), (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() })
        // Taps on the same reason flip the commit label between 确认提交 and 取消, and the third tap
        // leaves it at the 确认提交 state.
        flow.getChildAt(1).performClick()
        assertEquals("确认提交", commit.text.toString())
        flow.getChildAt(1).performClick()
        assertEquals("取消", commit.text.toString())
        flow.getChildAt(1).performClick()
        // Committing reports the template together with reportId 9 of the chosen reason and shows
        // the success toast.
        commit.performClick()
        val sent = CtSceneManager.getInstance().sent
        assertEquals(listOf("report", template, 9), sent.last())
        assertEquals("举报成功，我们将在24小时内处理", ShadowToast.getTextOfLatestToast())
        panel.findViewById<View>(R.id.ksad_more_report_dislike_close_btn).performClick()
        panel.performClick()
        // The commit, the close button and a tap on the panel each dismiss once, for a total of 3.
        assertEquals(3, dismissed)
        val count = sent.size
        // After destroy, a commit neither dismisses nor reports.
        panel.destroy()
        commit.performClick()
        assertEquals(3, dismissed)
        assertEquals(count, sent.size)
    }
}
