/*
 * Binds each user "about" entry to its row through data binding and hides the divider under the
 * last row.
 */
package com.garrilix.ksjsb.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.ItemUserBinding

class ToolUserAdapter : BaseQuickAdapter<ToolUserBean.AboutListBean, BaseDataBindingHolder<ItemUserBinding>>(R.layout.item_user){
    override fun convert(holder: BaseDataBindingHolder<ItemUserBinding>, item: ToolUserBean.AboutListBean) {
        val binding = holder.dataBinding
        binding?.let { bind ->
            bind.item = item
        }

        // 最后一项隐藏分割线
        binding?.divider?.visibility = if(holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) View.GONE else View.VISIBLE

        binding?.executePendingBindings()
    }

}
