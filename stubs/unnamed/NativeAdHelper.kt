// Stands in for the native feed ad helper: the ad wrapper fills nothing.
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.ad.msdk.bean.NativeFeedBean

object NativeAdHelper {
    fun showFeedAd(activity: Activity, container: ViewGroup, bean: NativeFeedBean) =
        AdManager.instance.showNativeAd(activity, container, bean)
}
