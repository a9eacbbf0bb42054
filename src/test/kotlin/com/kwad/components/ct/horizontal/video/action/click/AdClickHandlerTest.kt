package com.kwad.components.ct.horizontal.video.action.click

import android.app.Activity
import android.view.View
import com.kwad.components.ct.horizontal.video.presenter.related.base.RelatedItemContext
import com.kwad.components.ct.report.CtSceneManager
import com.kwad.components.ct.response.model.CtAdTemplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdClickHandlerTest {
    @Test
    fun rootTapCallsSceneCallbackAndReportsOnlyWhenAllLinksExist() {
        val root = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val handler = AdClickHandler()
        handler.create(root)
        val sent = CtSceneManager.getInstance().sent
        sent.clear()
        val keys = mutableListOf<String>()
        root.performClick()
        val template = CtAdTemplate()
        val item = RelatedItemContext().apply {
            sceneKey = "related-1"
            videoContext = RelatedItemContext.VideoContext().apply { mAdTemplate = template }
        }
        handler.bind(item)
        root.performClick()
        assertEquals(0, sent.size)

        item.videoContext.sceneCallback = RelatedItemContext.SceneCallback().apply {
            clickListener = RelatedItemContext.ClickListener { keys += it }
        }
        root.performClick()
        assertEquals(listOf("related-1"), keys)
        assertEquals(listOf(listOf("itemClick", "related-1", template)), sent)
    }
}
