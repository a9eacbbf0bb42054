/*
 * Uses a vertical DramaHistoryRecycerView as its whole view and reloads the SDK's watch history
 * each time it resumes. A tap opens DPDramaDetailFragment in a BaseReplaceFragmentActivity,
 * passing the drama under key_drama, the key that fragment reads.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Every drama watched, latest first; a tap plays it from the episode last watched. */
class DPDramaHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DramaHistoryRecycerView(inflater.context, null, true).apply {
            setOnDpdrameItemPlayListener(object : DramaHistoryRecycerView.OnDpdrameItemPlayListener {
                override fun onItemPlay(item: DPDrama, position: Int) {
                    BaseReplaceFragmentActivity.start(DPDramaDetailFragment(), activity, bundleOf("key_drama" to item))
                }
            })
        }

    override fun onResume() {
        super.onResume()
        // Fetches page 1 with up to 100 entries; an error leaves the current list as it is.
        DPSdk.factory().getDramaHistory(1, 100, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {}
            // The cast gives null once the view is destroyed, so a late reply is ignored; a null
            // list shows as empty.
            override fun onSuccess(list: List<DPDrama>?) {
                (view as? DramaHistoryRecycerView)?.setList(list.orEmpty().toMutableList())
            }
        })
    }
}
