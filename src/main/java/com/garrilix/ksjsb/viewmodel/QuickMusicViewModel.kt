/*
 * Loads the music list in pages of 20, adds the items to musicList, and posts each response with
 * its refresh flag on musicLiveData, or sends the error text to errorMessage. page and total
 * change only in the success callback. Collect and uncollect pass straight to ApiRepository with
 * the caller's callback.
 */
package com.garrilix.ksjsb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.DataCallback
import com.garrilix.common.network.RequestCallback
import com.garrilix.ksjsb.bean.DataX
import com.garrilix.ksjsb.bean.MusicData
import com.garrilix.ksjsb.bean.StoreyinyueBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiRepository

class QuickMusicViewModel : BaseViewModel() {

    private var page = 0
    private var total = 0

    private val request by lazy { ApiRepository() }

    private val pageSize = 20

    val musicList = arrayListOf<DataX>()
    val musicLiveData = MutableLiveData<MusicData>()
    val errorMessage = MutableLiveData<String>()

    fun collectMusic(data: DataX, callback: DataCallback<StoreyinyueBean>) {
        request.collectMusic(data, callback)
    }

    fun requestMusicList(isRefresh: Boolean) {
        if (isRefresh) {
            // musicList is cleared only on success, so a failed refresh keeps the old items. For
            // example, after three loads page is 3; a refresh then requests page 0 and leaves page
            // at 1.
            page = 0
        }
        request.getMusicList(pageSize, page, RequestCallback(success = {
            total = it?.data?.total ?: -1
            if (isRefresh) {
                musicList.clear()
            }
            musicList.addAll(it?.data?.data ?: arrayListOf())
            page++
            musicLiveData.value = MusicData(it, isRefresh)
        }, error = {
            errorMessage.value = it.errorMessage
        }))
    }

    fun isLastItem(position: Int): Boolean {
        // Measured against the accumulated items, so with 40 loaded, position 39 is last.
        return musicList.size.minus(1) == position
    }

    fun isLastPage(position: Int): Boolean {
        // Measured against the server total; with a total of 55, position 54 matches.
        return total.minus(1) == position
    }

    // 取消收藏
    fun uncollectMusic(data: DataX, callback: DataCallback<StoreyinyueBean>) {
        request.uncollectMusic(data.id, callback)
    }
}
