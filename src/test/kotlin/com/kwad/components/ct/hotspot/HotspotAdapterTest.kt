package com.kwad.components.ct.hotspot

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kwad.components.ct.response.model.hotspot.HotspotInfo
import com.kwad.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotspotAdapterTest {
    @Test
    fun marksSelectedRowHidesRanksAndReportsShowsAndClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val items = (1..3).map { HotspotInfo().apply { trendId = it.toLong(); rank = it; name = "t$it" } }
        val adapter = HotspotAdapter(list, items, HotspotInfo().apply { trendId = 2 })
        val shown = mutableListOf<HotspotInfo>()
        val clicked = mutableListOf<Pair<HotspotInfo, Int>>()
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onHotspotClick(view: View, info: HotspotInfo, position: Int) { clicked += info to position }
            override fun onHotspotShow(info: HotspotInfo) { shown += info }
        })
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf(false, true, false), rows.map { it.isSelected })
        fun ranks() = rows.map { it.findViewById<View>(R.id.ksad_hot_rank).visibility }
        assertEquals(List(3) { View.GONE }, ranks())
        assertEquals(items, shown)
        rows[2].performClick()
        assertEquals(listOf(items[2] to 2), clicked)
        adapter.resetItemViews()
        assertEquals(List(3) { View.VISIBLE }, ranks())
    }
}
