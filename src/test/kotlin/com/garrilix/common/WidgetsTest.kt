/*
 * Checks two widgets by what they produce. For RoundBackgroundColorSpan it checks the measured
 * width, font metrics that stay as given, and the exact rectangle and text it draws through a
 * recording Canvas. For YuanbaoRecycerView it checks the rows shown for three task states and the
 * listener it calls when a row's button is tapped.
 */
package com.garrilix.common

import android.graphics.*
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment.getApplication
import com.garrilix.common.bean.NewTaskListBean.Ren_wu
import com.garrilix.common.widget.RoundBackgroundColorSpan
import com.garrilix.common.widget.YuanbaoRecycerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    @Test
    fun roundBackgroundSpanSizesAndDrawsLabel() {
        val span = RoundBackgroundColorSpan(Color.RED, 3f, Color.WHITE, 24.6f, 4f)
        val paint = Paint().apply { color = Color.BLUE }
        val fm = Paint.FontMetricsInt().apply { top = -9; bottom = 3 }
        // getSize returns 32 for these arguments.
        assertEquals(32, span.getSize(paint, "新", 0, 1, fm))
        // getSize leaves the given font metrics top and bottom as they were.
        assertEquals(-9 to 3, fm.top to fm.bottom)
        val drawn = mutableListOf<Any>()
        // Records the arguments of the two calls the span makes instead of drawing anything.
        val canvas = object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, p: Paint) { drawn.addAll(listOf(rect, rx, p.color)) }
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, p: Paint) { drawn.addAll(listOf(text.substring(start, end), x, y, p.color)) }
        }
        span.draw(canvas, "新", 0, 1, 10f, 0, 20, 30, paint)
        // The rectangle spans left 14 (10 + 4), top 1, right 38.6 (10 + 24.6 + 4) and bottom 29
        // (30 − 1), with radius 3 in red. The text sits at x = 10 + 24.6 × 0.38 = 19.348, on
        // baseline y 20, in white.
        assertEquals(listOf(RectF(14f, 1f, 10f + 24.6f + 4f, 29f), 3f, Color.RED, "新", 10f + 24.6f * 0.38f, 20f, Color.WHITE), drawn)
        // The paint's colour is blue again after draw, even though red and white were used while
        // drawing.
        assertEquals(Color.BLUE, paint.color)
    }

    @Test
    fun yuanbaoListShowsTasksAndReportsTaps() {
        val list = YuanbaoRecycerView(getApplication())
        val tapped = mutableListOf<Ren_wu>()
        list.setOnClickItemListener { tapped += it }
        val tasks = listOf(Ren_wu("签到", 0, "<b>+10</b> 元宝", 0, 1), Ren_wu("看视频", 1, null, 3, 5), Ren_wu("分享", 2, "x", 1, 1))
        list.setTaskList(ArrayList(tasks.take(1)))
        // The second setTaskList replaces the one-item list, so all three tasks are shown.
        list.setTaskList(ArrayList(tasks))
        // A height spec of 0 is UNSPECIFIED, which lets the list size itself to its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 480, 800)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val ids = listOf(R.id.oneworld_left_yuanbaostr, R.id.oneworld_left_yuanbaostr2, R.id.oneworld_right_progress, R.id.oneworld_right_finish)
        // The HTML bold tag is rendered as plain text and a null label shows as empty. The task
        // states 0, 1 and 2 map to the labels 去完成, 领取奖励 and 已领取 and to the colours F86549, 2DC700
        // and AAAAAA.
        assertEquals(listOf("签到|+10 元宝|0/1|去完成|F86549", "看视频||3/5|领取奖励|2DC700", "分享|x|1/1|已领取|AAAAAA"), rows.map { row ->
            val views = ids.map { row.findViewById<TextView>(it) }
            (views.map { it.text } + "%06X".format((views[3].background as GradientDrawable).color!!.defaultColor and 0xFFFFFF)).joinToString("|")
        })
        // Only the finish button of row 1 is clicked, and the listener receives that row's task.
        rows[1].findViewById<View>(R.id.oneworld_right_finish).performClick()
        assertEquals(listOf(tasks[1]), tapped)
    }
}
