/*
 * Checks the description toggle that ExpandClickListener wires to a TextView and an arrow. A text
 * measured at three lines is expected to collapse to one line, turn the arrow 180 degrees and
 * report collapseClick with the template. A one-line text is expected to expand to 100 lines, turn
 * the arrow back to 0 and report expandClick. Each click resets the text to the template's
 * description.
 */
package com.kwad.components.ct.horizontal.video.expand

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.components.ct.report.CtSceneManager
import com.kwad.components.ct.response.model.CtAdTemplate
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandToggleListenerTest {
    @Test
    fun collapsesLongDescriptionAndExpandsShortOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val desc = TextView(activity).apply { layoutParams = ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT) }
        val arrow = View(activity)
        val template = CtAdTemplate().apply { description = "full description" }
        ExpandClickListener(ExpandClickListener.Views(desc, arrow), template)
        val sent = CtSceneManager.getInstance().sent
        fun layOut(text: String) {
            desc.text = text
            // Measuring at exactly 500 px wide settles the line count that the click reads; a
            // height spec of 0 means UNSPECIFIED with size 0.
            desc.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0)
        }

        layOut("one\ntwo\nthree")
        arrow.performClick()
        assertEquals(listOf(1, 180f), listOf(desc.maxLines, arrow.rotation))
        assertEquals(listOf("collapseClick", template), sent.last())
        assertEquals("full description", desc.text.toString())

        layOut("one")
        desc.performClick()
        assertEquals(listOf(100, 0f), listOf(desc.maxLines, arrow.rotation))
        assertEquals(listOf("expandClick", template), sent.last())
        assertEquals("full description", desc.text.toString())
    }
}
