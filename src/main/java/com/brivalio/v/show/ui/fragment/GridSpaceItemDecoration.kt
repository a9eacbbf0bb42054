/*
 * Turns 6dp into pixels once and sets that inset on every side of a data item. Data items are
 * found by subtracting the adapter's header count from the position.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.adapter.DPDramaVideoAdapter

/** 6dp around each grid cell; the header and the footer get no space. */
class GridSpaceItemDecoration(context: Context, private val adapter: DPDramaVideoAdapter) : RecyclerView.ItemDecoration() {
    /**
     * For example, at a density of 2.75, 6 × 2.75 = 16.5 truncates to 16 px.
     */
    private val space = (6 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
        if (index < 0 || index >= adapter.data.size) return
        outRect.set(space, space, space, space)
    }
}
