package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardCodes
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

object AppRouter {
    /** Page 10012 is the red-packet withdrawal. With no activity the page opens over the last resumed one. */
    fun openPage(activity: FragmentActivity?, pageId: Int) {
        val host = (activity ?: ResumeHelper.current) as? AppCompatActivity ?: return
        when (pageId) {
            10012 -> BaseReplaceFragmentActivity.start(RedPaperDialogFragment.newInstance(1), host)
        }
    }

    /** The reward answers with a DpRewardEvent carrying the param's position and type, and the code DP_REWARD. */
    fun showRewardVideo(activity: Activity, param: RewardVideoParam) {
        val model = RewardAdModel(activity, param.type)
        model.setParams(RewardCodes.DP_REWARD, "", "")
        model.setPosition(param.position)
        BestInterFullRewardAdPresenter.instance(activity).showAd(activity, model.build(), RewardAdCallback(model))
    }
}
