// Stand-in for the ad SDK's reward-video presenter: shows nothing, rewards at once and reports closed.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.RewardAdCallback
import unnamed.RewardAdParam

class BestInterFullRewardAdPresenter private constructor() {
    fun showAd(activity: Activity, ad: RewardAdParam, callback: RewardAdCallback) {
        shown.add(ad.position)
        Handler(Looper.getMainLooper()).post { callback.onRewardVerify(ad) }
    }

    companion object {
        private val presenter = BestInterFullRewardAdPresenter()

        /** Positions of the reward videos shown, oldest first. */
        val shown = mutableListOf<Int>()

        fun instance(activity: Activity) = presenter
    }
}
