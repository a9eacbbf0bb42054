package com.brivalio.v.show.adapter

import androidx.fragment.app.FragmentActivity
import com.brivalio.v.show.R
import com.brivalio.v.show.model.DPDramaModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DPDramaVideoAdapter(activity: FragmentActivity?) :
    BaseQuickAdapter<DPDramaModel, BaseViewHolder>(R.layout.item_dpdrama_video) {

    override fun convert(holder: BaseViewHolder, item: DPDramaModel) {
        holder.setText(R.id.tvTitle, item.drama?.title)
        holder.setText(R.id.tvTotal, "全${item.drama?.total ?: 0}集")
    }
}
