/*
 * Shows a paged list of tracks in a ViewPager2 and plays the selected track through the shared
 * MusicPlayer singleton. initData asks the view model for the first page, and each musicLiveData
 * result redraws the adapter. A refresh result plays its first track, and a load-more result moves
 * the pager one page forward. Every page change records currentPosition and hands that track's URL
 * to playUrl. onResume and onPause register and unregister this fragment as the player's listener,
 * start or pause playback and toggle keep-screen-on. The player's playing-state callbacks start or
 * stop the sound wave on the current page's view holder.
 */
package com.garrilix.ksjsb.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.network.RequestCallback
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.bean.DataX
import com.garrilix.ksjsb.databinding.ToolFragmentTinggeBinding
import com.garrilix.ksjsb.ui.adapter.QuickMusicAdapter
import com.garrilix.ksjsb.viewmodel.QuickMusicViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.MusicPlayer
import unnamed.ToastHelper

//快音乐
class QuickMusicFragment : BaseVmDbFragment<QuickMusicViewModel, ToolFragmentTinggeBinding>(), Player.Listener,
    OnRefreshLoadMoreListener {

    private val TAG = "Music_Fragment"

    /**
     * -1 means no page has been selected yet, and onIsPlayingChanged and onResume do nothing while
     * it is negative.
     */
    private var currentPosition = -1

    /**
     * Set true in onResume and false in onPause, and playUrl only starts playback while it is
     * true.
     */
    private var isResumed = false
    private var isLoadingMore = false
    /**
     * Assigned in setupViewPager from the view model's musicList, and the observers call
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: QuickMusicAdapter
    override fun createObserver() {
        // Closing the header or footer here stops the refresh or load-more spinner from staying
        // open after a failed request.
        mViewModel.errorMessage.observe(this) {
            ToastHelper.show(it) //  统一处理
            mDatabind.refreshLayout.closeHeaderOrFooter()
        }
        // A refresh result plays its first track directly, while a load-more result advances the
        // pager to the first newly loaded item.
        mViewModel.musicLiveData.observe(this) { musicData ->
            adapter.notifyDataSetChanged()
            mDatabind.refreshLayout.closeHeaderOrFooter()
            if (musicData.isRefresh) {
                // Falls back to 0 when any level is null, so a null or empty refresh result plays
                // nothing.
                val size = musicData.bean?.data?.data?.size ?: 0
                if (size > 0) {
                    playUrl(musicData.bean!!.data.data[0].audiourl)
                }
            }
            if (!musicData.isRefresh) {
                // currentPosition is read when the delayed block runs, 600 ms later; if it is then
                // 9, the pager moves to 10, and that page change plays the track through
                // onPageSelected.
                mDatabind.vpMusic.postDelayed({
                    val nextItem = currentPosition + 1
                    mDatabind.vpMusic.setCurrentItem(nextItem)
                }, 600)
                isLoadingMore = false
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.requestMusicList(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager() //  初始化歌单列表
        MusicPlayer.init(requireContext().applicationContext)
        //  初始化刷新监听
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun setupViewPager() {
        adapter = QuickMusicAdapter(requireContext(), mViewModel.musicList)
        adapter.listener = object : QuickMusicAdapter.OnMusicActionListener {
            // Tapping any item only toggles play and pause of the player's current source,
            // whatever position was tapped.
            override fun onItemClick(position: Int) {
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause()
                } else {
                    MusicPlayer.getInstance().play()
                }
            }

            // Has three cases: the last track shows a toast, the end of the loaded items triggers
            // load-more, and anything else pages to position + 1 with smooth scrolling.
            override fun onPlayClick(position: Int) {
                //  判断已经是最后一页了
                if (mViewModel.isLastPage(position)) {
                    ToastHelper.show("已经到最后一首了")
                    return
                }

                //  判断已经是当前页数据的末尾
                if (mViewModel.isLastItem(position)) {
                    // autoLoadMore leads to onLoadMore and requestMusicList(false), and the
                    // musicLiveData observer then advances the pager.
                    mDatabind.refreshLayout.autoLoadMore()
                    return
                }

                val nextItem = position + 1
                mDatabind.vpMusic.setCurrentItem(nextItem, true)
            }

            // is_store changes and the row is redrawn only when the request succeeds, and a
            // failure only shows a toast.
            override fun onCollectClick(view: View, collect: Boolean, data: DataX, position: Int) {
                if (collect) {
                    mViewModel.collectMusic(data, RequestCallback({
                        data.is_store = "1"
                        adapter.notifyItemChanged(position)
                    }, {
                        ToastHelper.show("收藏失败")
                    }))
                } else {
                    mViewModel.uncollectMusic(data, RequestCallback({
                        data.is_store = "0"
                        adapter.notifyItemChanged(position)
                    }, {
                        ToastHelper.show("取消收藏失败")
                    }))
                }
            }

        }
        mDatabind.vpMusic.adapter = adapter
        // ViewPager2's first child is its internal RecyclerView, and turning off change animations
        // stops notifyItemChanged after a collect from playing the change animation on the page.
        val recyclerView = mDatabind.vpMusic.getChildAt(0) as RecyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mDatabind.vpMusic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPosition is updated before playback starts, so the player callbacks that
                // follow target this page.
                setCurrentPosition(position)
                val data = adapter.musicList[position]
                playUrl(data.audiourl)
            }
        })
    }

    private fun playUrl(url: String) {
        MusicPlayer.getInstance().setSource(url)
        // The source is always set, but playback starts only while the fragment is resumed.
        // Otherwise, onResume starts it.
        if (isResumed) {
            MusicPlayer.getInstance().play()
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_tingge
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // 当播放器状态发生变化时调用
        if (currentPosition < 0) {
            return
        }
        // findViewHolderForAdapterPosition returns null when the page is not laid out, and the
        // safe calls below then skip the sound-wave update.
        val pageRecyclerView = mDatabind.vpMusic[0] as RecyclerView
        val viewHolder = pageRecyclerView.findViewHolderForAdapterPosition(currentPosition)
                as QuickMusicAdapter.ViewHolder?
        if (isPlaying) viewHolder?.startSoundWave() else viewHolder?.stopSoundWave()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        MusicPlayer.getInstance().pause()
        // Once the listener is removed, player state changes no longer reach this fragment's views
        // while it is paused.
        MusicPlayer.getInstance().removeListener(this)
        Log.e(TAG, "onPause() called")
        val window = requireActivity().window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        val errorCode = error.errorCode
        // Only connection-failed and connection-timeout errors show a toast, and other error codes
        // are ignored.
        when (errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                ToastHelper.show("音乐播放失败，请检查网络是否稳定")
            }

        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        Log.e(TAG, "onResume() called")
        MusicPlayer.getInstance().addListener(this)
        // Compares the player's current URI with the track at currentPosition. If they differ,
        // including when the URI is missing and becomes "", it sets the list's track as the source
        // before playing.
        if (MusicPlayer.getInstance().hasMediaItems() && currentPosition >= 0) {
            val currentMediaItem: MediaItem? = MusicPlayer.getInstance().getCurrentMediaItem()
            val url = currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
            val uri = mViewModel.musicList[currentPosition].audiourl
            if (url != uri) {
                Log.d(TAG, "onResume() called 重新setSource ：url = $url")
                MusicPlayer.getInstance().setSource(uri)
            }
            Log.d(TAG, "onResume() called  ,url = $url")
            MusicPlayer.getInstance().play()
        }
        val window = requireActivity().window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true requests a fresh first page, and the observer then plays its first track.
        mViewModel.requestMusicList(true)
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false requests the next page, and the observer then pages to currentPosition + 1.
        mViewModel.requestMusicList(false)
    }
}
