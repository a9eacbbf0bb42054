package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The quiz progress line: how many of the interval's answers are done before the next draw. */
class CaigePauseView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setPitchText(end: Int, start: Int, str: String) {
        text = "$str $start/$end"
    }
}
