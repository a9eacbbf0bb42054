package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells how many videos are still to be watched before this amount can be withdrawn.
 */
class AddWithDrawNumDialog(context: Context, private var dayVideo: Int, private var needVideo: Int) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_add_withdraw_num

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        update(dayVideo, needVideo)
    }

    fun update(dayVideo: Int, needVideo: Int) {
        this.dayVideo = dayVideo
        this.needVideo = needVideo
        findViewById<TextView>(R.id.tv_progress)?.text = context.getString(R.string.wd_video_progress, dayVideo, needVideo)
    }
}
