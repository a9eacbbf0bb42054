// Stand-in for the ad SDK's reward-video model, callback, listener and interstitial helper: no ad is shown.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.DpRewardEvent
import org.greenrobot.eventbus.EventBus

interface RewardVideoListener {
    fun onReward(progress: Float, rewardMsg: String)
    fun onError(errMsg: String)
}

class RewardAdParam(val type: Int, val code: Int, val position: Int, val listener: RewardVideoListener?)

class RewardAdModel(activity: Activity, private val type: Int) {
    private var code = 0
    private var position = 0
    private var listener: RewardVideoListener? = null

    fun setParams(code: Int, userId: String, extra: String) {
        this.code = code
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    fun build() = RewardAdParam(type, code, position, listener)
}

/** A finished reward video: the listener hears of the reward and the app gets the DpRewardEvent it was shown for. */
class RewardAdCallback(model: RewardAdModel) {
    fun onRewardVerify(ad: RewardAdParam) {
        ad.listener?.onReward(1f, "")
        EventBus.getDefault().post(DpRewardEvent(ad.type, ad.code, ad.position))
    }
}

object InterFullAdHelper {
    /** Positions shown, oldest first. */
    val shown = mutableListOf<Int>()

    fun showAd(activity: Activity, position: Int, onClose: () -> Unit = {}, onError: () -> Unit = {}) {
        shown.add(position)
        Handler(Looper.getMainLooper()).post(onClose)
    }
}
