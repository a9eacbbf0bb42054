/*
 * Sets itself up with a linear layout manager and a BaseQuickAdapter that shows each drama's title
 * and the episode last reached, taken from its index. setList replaces the adapter's data, and
 * taps go to the listener set by setOnDpdrameItemPlayListener, if any.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The dramas last watched, in one row (or a column when vertical), each opening its drama on a tap. */
class DramaHistoryRecycerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, vertical: Boolean = false
) : RecyclerView(context, attrs) {

    interface OnDpdrameItemPlayListener {
        fun onItemPlay(item: DPDrama, position: Int)
    }

    private var listener: OnDpdrameItemPlayListener? = null
    private val historyAdapter = object : BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_dpdrama_video) {
        override fun convert(holder: BaseViewHolder, item: DPDrama) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvTotal, "看到第${item.index}集")
        }
    }

    init {
        // The vertical flag only picks the orientation; the XML constructor leaves it false, which
        // gives a horizontal row.
        layoutManager = LinearLayoutManager(context, if (vertical) VERTICAL else HORIZONTAL, false)
        adapter = historyAdapter
        // The item is looked up by adapter position at tap time; with no listener set, the tap
        // does nothing.
        historyAdapter.setOnItemClickListener { _, _, position ->
            listener?.onItemPlay(historyAdapter.getItem(position), position)
        }
    }

    fun setList(list: MutableList<DPDrama>) {
        historyAdapter.setList(list)
    }

    fun setOnDpdrameItemPlayListener(listener: OnDpdrameItemPlayListener) {
        this.listener = listener
    }
}
