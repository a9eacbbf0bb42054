/*
 * Shows the user's collected music, with pull-to-refresh, a playing marker on one row at a time
 * and a manage/delete mode. The view model's collect, uncollect and count LiveData drive the
 * screen: loaded items are appended to currentDataList and handed to the adapter, and the count
 * value switches both the title text and the adapter's edit mode. Rows checked in delete mode
 * gather in unCollectMusicList, and pressing the right title again sends their ids for removal. A
 * successful result drops those rows locally, clears the selection and returns to the managing
 * state.
 */
package com.garrilix.ksjsb.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.common.bean.MusicCollectData
import com.garrilix.common.network.Status
import com.garrilix.common.network.LoadResult
import com.garrilix.ksjsb.databinding.FragmentToolMusicCollectBinding
import com.garrilix.ksjsb.ui.adapter.ToolMusicCollectAdapter
import com.garrilix.ksjsb.viewmodel.ToolMusicCollectViewModel
import com.garrilix.mvvm.base.BaseDbFragment

import java.util.ArrayList

import unnamed.MusicPlayer
import unnamed.onClick

/**
 *    desc   : 音乐收藏 fragment
 */
class ToolMusicCollectFragment : BaseDbFragment<ToolMusicCollectViewModel, FragmentToolMusicCollectBinding>() {

    /**
     * Holds every loaded item; onListLoaded appends rather than replaces, so clearAndReload must
     * empty it first or a refresh would show each row twice.
     */
    private val currentDataList: ArrayList<MusicCollectData.St> by lazy { ArrayList<MusicCollectData.St>() }

    /**
     * Items checked in edit mode, kept until a successful delete clears them.
     */
    private val unCollectMusicList: ArrayList<MusicCollectData.St> by lazy { ArrayList<MusicCollectData.St>() }

    private lateinit var musicCollectAdapter: ToolMusicCollectAdapter

    override fun createObserver() {
        mViewModel.collectLiveData.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        mViewModel.unCollectLiveData.observe(viewLifecycleOwner) {
            onDeleteResult(it)
        }
        // The count value doubles as the mode flag: EDIT_COUNT means the normal view, and any
        // other value means delete mode.
        mViewModel.countLiveData.observe(viewLifecycleOwner) { count ->
            updateRightTitle(count)
        }
    }

    override fun initData() {
        mViewModel.requestMusicCollect()
        //默认非编辑状态
        mViewModel.countLiveData.value = EDIT_COUNT
        initEvent()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    private fun initList(){
        musicCollectAdapter = ToolMusicCollectAdapter(
            { isChecked, data ->
                if (isChecked) {
                    unCollectMusicList.add(data)
                } else {
                    unCollectMusicList.remove(data)
                }
            },
            { isStart, data ->
                musicCollectAdapter.data.forEach { it.isPlay = false }
                data.isPlay = isStart
                musicCollectAdapter.notifyDataSetChanged()
            }
        )

        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = musicCollectAdapter
    }

    private fun initEvent() {
        mDatabind.titleBar.leftView.onClick {
            activity?.finish()
        }
        mDatabind.titleBar.rightView.onClick{
            // Leaving delete mode sends the checked rows for deletion, while entering it only
            // turns on the adapter's edit mode; either way the adapter is redrawn below.
            if (mViewModel.countLiveData.value != EDIT_COUNT){
                mViewModel.countLiveData.value = EDIT_COUNT
                musicCollectAdapter.editMode = false
                deleteSelected()
            }else{
                mViewModel.countLiveData.value = DELETE_COUNT
                musicCollectAdapter.editMode = true
            }
            musicCollectAdapter.notifyDataSetChanged()
        }

        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshListener {
            clearAndReload()
        }
    }

    private fun deleteSelected() {
        // With nothing checked, leaving delete mode sends no request.
        if (unCollectMusicList.isNotEmpty()){
            //删除
            mViewModel.unCollectMusic(getSelectedIds())
        }
    }
    /**
     * Each id is followed by a comma, so ids 5 and 9 give "5,9,".
     */
    fun getSelectedIds(): String {
        val builder = SpannableStringBuilder()
        unCollectMusicList.forEach {
            builder.append("${it.vedioId},")
        }
        return builder.toString()
    }

    private fun clearAndReload() {
        currentDataList.clear()
        mViewModel.requestMusicCollect()
    }

    //编辑模式时右上角显示“删除”，否则显示“管理”
    private fun updateRightTitle(count:Int?){
        if (count!=EDIT_COUNT){
            mDatabind.titleBar.setRightTitle("删除")
        }else{
            mDatabind.titleBar.setRightTitle("管理")
        }
    }

    //获取列表数据
    private fun onListLoaded(result: LoadResult) {
        mDatabind.refreshLayout.finishRefresh()
        mDatabind.refreshLayout.finishLoadMore()
        (result.data as? MusicCollectData)?.let { data ->
            currentDataList.addAll(data.stList)
            musicCollectAdapter.setList(currentDataList)
        }
    }

    //删除收藏结果
    private fun onDeleteResult(result: LoadResult) {
        // Binding the result lets the layout react to its status whether the delete succeeded or
        // not.
        mDatabind.loadResult = result
        if (result.status == Status.SUCCESS){
            // Each checked item is removed from currentDataList by equality, and the adapter list
            // is reset from it.
            unCollectMusicList.forEach {
                currentDataList.remove(it)
                musicCollectAdapter.setList(currentDataList)
            }
            unCollectMusicList.clear()
            // The title returns to "管理" after a successful removal.
            mViewModel.countLiveData.value = EDIT_COUNT
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback may have stopped while the screen was away, so the play flags are reset to
        // match the player.
        if (!MusicPlayer.getInstance().isPlaying()) {
            musicCollectAdapter.data.forEach {
                it.isPlay = false
            }
            musicCollectAdapter.notifyDataSetChanged()
        }
    }

    companion object{
        private const val EDIT_COUNT = 0
        private const val DELETE_COUNT = 1
    }

}
