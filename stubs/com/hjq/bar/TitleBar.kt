// Stand-in for TitleBar (com.hjq.bar, not served): a bar with a left and a right text view.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val leftView = TextView(context).apply { text = "返回" }
    val rightView = TextView(context)

    init {
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setRightTitle(text: CharSequence?): TitleBar {
        rightView.text = text
        return this
    }
}
