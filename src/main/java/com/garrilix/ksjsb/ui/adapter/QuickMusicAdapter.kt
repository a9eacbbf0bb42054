/*
 * Shows a song list in which each row has a title, a singer, a collect state and a next button.
 * The adapter never changes musicList itself. It passes each tap to the optional listener with the
 * row's bound position, so the caller updates the data and refreshes the row. The ViewHolder also
 * lets callers start and stop each row's sound-wave animation.
 */
package com.garrilix.ksjsb.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.bean.DataX

class QuickMusicAdapter(
    val context: Context,
    val musicList: ArrayList<DataX>
) : RecyclerView.Adapter<QuickMusicAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context) // 这个 inflater 用于加载布局

    /**
     * While this is null, every tap listener set in onBindViewHolder does nothing.
     */
    var listener: OnMusicActionListener? = null // 点击事件监听器

    interface OnMusicActionListener {
        fun onPlayClick(position: Int) // 播放下一首的点击事件
        fun onCollectClick(view: View, isCollected: Boolean, item: DataX, position: Int) // 收藏点击事件
        fun onItemClick(position: Int) // 条目的点击事件
    }

    override fun getItemCount(): Int {
        return musicList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_quick_tingge, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Each click lambda captures the position from bind time, so a change to musicList needs a
     * notify call before those indices match the data again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataItem = musicList[position]
        holder.title.text = dataItem.title
        holder.author.text = dataItem.singer

        // 设置播放下一首的点击事件
        holder.nextButton.setOnClickListener {
            listener?.onPlayClick(position)
        }
        // 设置收藏状态
        holder.collectIcon.isSelected = dataItem.is_store == "1"
        holder.collectText.text = if(dataItem.is_store == "1") "已收藏" else "收藏"
        // 传入点击后应变成的收藏状态
        holder.collectIcon.setOnClickListener {
            listener?.onCollectClick(it, dataItem.is_store != "1", dataItem, position)
        }
        // 设置整个条目的点击事件
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding never repeats findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle) // 歌曲标题
        val author: TextView = itemView.findViewById(R.id.tvAuthor) // 歌曲作者
        val likeIcon: ImageView = itemView.findViewById(R.id.ivDianzan) // 点赞图标，目前未使用
        val collectText :TextView = itemView.findViewById(R.id.tvShowcang) // 收藏文字
        val collectIcon: ImageView = itemView.findViewById(R.id.ivShoucang) // 收藏图标
        val nextButton: Button = itemView.findViewById(R.id.btnNext) // 下一首按钮
        val soundWave: LottieAnimationView = itemView.findViewById(R.id.lavSoundWave) // 声音动画

        fun startSoundWave() {
            soundWave.playAnimation() // 开始动画
        }

        /**
         * Pausing leaves the animation on its current frame instead of resetting it.
         */
        fun stopSoundWave() {
            soundWave.pauseAnimation() // 停止动画
        }
    }
}
