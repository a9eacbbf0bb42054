// Stands in for the ad SDK wrapper and the one-tap phone sign-in it runs after an ad: nothing is shown, each ad reports closed, the sign-in answers through yiDunAuth.
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.ad.msdk.bean.NativeFeedBean
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.videoshow.YiDunAuthModel

class AdManager {
    val shown = mutableListOf<String>()

    fun showInterstitialAd(activity: Activity, authAfter: Boolean) {
        shown += "interstitial"
        if (authAfter) signIn()
    }

    fun startAuth(activity: Activity, repeat: Boolean) = showInterstitialAd(activity, repeat)

    fun showVideoAd(activity: Activity) {
        shown += "video"
        signIn()
    }

    fun startAuthNoRetry(activity: Activity) = showVideoAd(activity)

    fun showNativeAd(activity: Activity, container: ViewGroup, bean: NativeFeedBean) {
        shown += "native:" + bean.postId
    }

    private fun signIn() {
        appViewModel().yiDunAuth.value = YiDunAuthModel(TOKEN, ACCESS_TOKEN)
    }

    companion object {
        const val TOKEN = "onetap-token"
        const val ACCESS_TOKEN = "onetap-access"
        @JvmField val instance = AdManager()
        fun getInstance() = instance
    }
}
