/*
 * Creates an empty container and fills it with the SDK's drama detail fragment, built from the
 * drama's id and index.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams

/** Plays the drama given as "key_drama" from the episode last watched, through the content SDK's player. */
class DPDramaDetailFragment : Fragment() {

    /**
     * The generated id lets the transaction in onViewCreated replace into this container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a DPDrama argument, the container stays empty.
        val drama = arguments?.getSerializable("key_drama") as? DPDrama ?: return
        // After recreation, the child fragment manager restores the SDK fragment itself, so adding
        // it again is skipped.
        if (savedInstanceState != null) return
        val widget = DPSdk.factory().createDramaDetail(DPWidgetDramaDetailParams.obtain().id(drama.id).index(drama.index))
        childFragmentManager.beginTransaction().replace(view.id, widget.fragment).commitNow()
    }
}
