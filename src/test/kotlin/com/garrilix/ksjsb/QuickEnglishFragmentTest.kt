/*
 * Walks the daily English sentence fragment through four stages: its first sentence, the analysis
 * toggle, the next sentence and a failed load. Fixture.backend runs before each test. For the
 * failure, api/english/day is routed to an error, and the test expects the message on errorMessage
 * while the sentence on screen stays the same.
 */
package com.garrilix.ksjsb

import android.view.View
import backend.Backend
import backend.BackendError
import com.garrilix.ksjsb.ui.fragment.QuickEnglishFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Fixture

@RunWith(RobolectricTestRunner::class)
class QuickEnglishFragmentTest {

    @Before
    fun setUp() {
        Fixture.backend()
    }

    @Test
    fun sentencesAnalysisAndFailure() {
        val f = Fixture.host(QuickEnglishFragment()).fragment
        val b = f.mDatabind
        Fixture.waitUntil { b.englishText.text.isNotEmpty() }
        assertEquals("Where there is a will, there is a way.", b.englishText.text.toString())
        // At first the analysis is hidden and the 查看解析 button is shown.
        assertEquals(View.GONE, b.layoutAnalysis.visibility)
        assertEquals(View.VISIBLE, b.lookAnalysis.visibility)
        assertEquals("查看解析", (b.lookAnalysis as android.widget.TextView).text.toString())

        // Opening the analysis hides its button and fills analysisText.
        b.lookAnalysis.performClick()
        assertEquals(View.VISIBLE, b.layoutAnalysis.visibility)
        assertEquals(View.GONE, b.lookAnalysis.visibility)
        assertEquals("有志者事竟成。will 意志。", b.analysisText.text.toString())

        b.btnNext.performClick()
        Fixture.waitUntil { b.englishText.text.toString() == "Practice makes perfect." }
        // Loading the next sentence closes the analysis again.
        assertEquals(View.GONE, b.layoutAnalysis.visibility)
        assertEquals(View.VISIBLE, b.lookAnalysis.visibility)

        // The error's message, not its code 503, is what reaches errorMessage.
        Backend.route("api/english/day") { throw BackendError(503, "服务繁忙") }
        b.btnNext.performClick()
        Fixture.waitUntil { f.mViewModel.errorMessage.value != null }
        assertEquals("服务繁忙", f.mViewModel.errorMessage.value)
        // The failed load leaves the previous sentence on screen.
        assertEquals("Practice makes perfect.", b.englishText.text.toString())
    }
}
