package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppRouter

/**
 * Tells how many videos are still to be watched before this amount can be withdrawn, and plays one
 * (a reward video of type 16000; the screen counts it and calls [update]).
 */
class AddWithDrawNumDialog(context: Context, private var dayVideo: Int, private var needVideo: Int) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_add_withdraw_num

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_watch).setOnClickListener {
            AppRouter.showRewardVideo(context as Activity, RewardVideoParam().apply { type = 16000 })
        }
        update(dayVideo, needVideo)
    }

    fun update(dayVideo: Int, needVideo: Int) {
        this.dayVideo = dayVideo
        this.needVideo = needVideo
        findViewById<TextView>(R.id.tv_progress)?.text = context.getString(R.string.wd_video_progress, dayVideo, needVideo)
    }
}
