package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel

class RedPaperAdapter : BaseQuickAdapter<RedPaperModel.Result.LList.UserGold, BaseViewHolder>(R.layout.item_withdraw_amount) {
    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserGold) {
        holder.setText(R.id.tv_money, context.getString(R.string.wd_money, item.showMoney))
        holder.itemView.isSelected = item.isSelect
    }
}
