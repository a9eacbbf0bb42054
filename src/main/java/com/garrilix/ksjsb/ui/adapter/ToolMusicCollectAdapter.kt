/*
 * Lists collected music rows through data binding. In edit mode each row shows a checkbox, and a
 * change to it writes item.isCheck and reports to deleteCallback. A tap on the cover toggles
 * item.isPlay, reports the new state to playCallback and drives the shared MusicPlayer with the
 * item's audio URL.
 */
package com.garrilix.ksjsb.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.MusicCollectData
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.ItemMusicCollectBinding
import unnamed.MusicPlayer

class ToolMusicCollectAdapter(
    private val deleteCallback : (Boolean, MusicCollectData.St) -> Unit,
    private val playCallback   : (Boolean, MusicCollectData.St) -> Unit
) : BaseQuickAdapter<MusicCollectData.St, BaseDataBindingHolder<ItemMusicCollectBinding>>(R.layout.item_music_collect)
{
    /**
     * convert reads this only while binding, so rows show a change only after they are rebound.
     */
    internal var editMode = false
    override fun convert(holder: BaseDataBindingHolder<ItemMusicCollectBinding>, item: MusicCollectData.St) {
        val binding = holder.dataBinding
        binding?.let { bind ->
            bind.item  = item
            // The row may have held another item: its listener must not hear this item's state.
            bind.checkBox.setOnCheckedChangeListener(null)
            if(editMode){
                bind.checkBox.visibility = View.VISIBLE
                // The checked state is restored before the listener is reattached, so restoring
                // never calls deleteCallback.
                bind.checkBox.isChecked = item.isCheck
            } else {
                bind.checkBox.visibility = View.GONE
            }
            bind.coverImage.isSelected = item.isPlay
            bind.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isCheck = isChecked
                deleteCallback.invoke(isChecked,item)
            }
            bind.coverImage.setOnClickListener {
                // For example, isPlay false becomes true, playCallback gets true and the player
                // plays, while the isPlay flags of other rows are left as they are.
                item.isPlay = !item.isPlay
                playCallback.invoke(item.isPlay,item)
                val musicPlayer = MusicPlayer.getInstance()
                musicPlayer.setSource(item.vedioData.audiourl)
                if(item.isPlay){
                    musicPlayer.play()
                } else {
                    musicPlayer.pause()
                }
            }
            // Applies bind.item at once, so the row is complete before it is laid out.
            bind.executePendingBindings()
        }
    }
}
