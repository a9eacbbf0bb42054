/*
 * Replaces a run of text with a fixed-width badge: a rounded rectangle in one color, with the text
 * drawn over it in another. getSize reserves the badge width plus a gap on each side, and draw
 * paints inside that space, then restores the paint's original color so later text is unaffected.
 */
package com.garrilix.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import unnamed.DimenUtils

class RoundBackgroundColorSpan(@ColorInt private val bgColor: Int = Color.parseColor("#FC603F"),
                               private val bgRadius: Float = DimenUtils.dp(2),
                               @ColorInt private val textColor: Int = Color.WHITE,
                               private val width: Float = DimenUtils.dp(12),
                               private val gap: Float = DimenUtils.dp(2)) : ReplacementSpan() {


    /**
     * With the defaults this is 12dp + 2 × 2dp = 16dp, truncated to whole pixels.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (width + 2 * gap).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
                      paint: Paint) {

        val color = paint.color
        paint.color = bgColor
        // The rectangle is inset 1dp from the line's top and bottom.
        val rect = RectF(x + gap, top.toFloat() + DimenUtils.dp(1), x + width + gap, bottom.toFloat() - DimenUtils.dp(1))
        canvas.drawRoundRect(rect, bgRadius, bgRadius, paint)
        paint.color = textColor
        // Text starts 38% into the badge width.
        canvas.drawText(text.toString(), start, end, x + width * 0.38f, y.toFloat(), paint)
        paint.color = color
    }
}
