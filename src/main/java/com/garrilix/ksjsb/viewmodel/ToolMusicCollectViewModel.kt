/*
 * Turns MusicCollectRepository calls into ApiResult values on LiveData. unCollectMusic posts
 * loading first, then success or error. requestMusicCollect posts only success or error.
 */
package com.garrilix.ksjsb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.MusicCollectData
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.mvvm.MusicCollectRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMusicCollectViewModel : BaseViewModel() {

    val collectLiveData = MutableLiveData<ApiResult<MusicCollectData>>()
    val unCollectLiveData = MutableLiveData<ApiResult<Any>>()
    val countLiveData = MutableLiveData<Int>()


    /**
     * 取消收藏
     */
    fun unCollectMusic(ids: String) {
        unCollectLiveData.value = ApiResult.loading(null)
        // Each call builds a new repository.
        MusicCollectRepository().unCollect(
            ids,
            RequestManagerFailKT({
                unCollectLiveData.value = ApiResult.success(it)
            }, onError = {
                unCollectLiveData.value = ApiResult.error(it.errorMessage)
            })
        )
    }

    /**
     * 获取收藏
     */
    fun requestMusicCollect() {
        MusicCollectRepository().requestCollect(
            RequestManagerFailKT({
                collectLiveData.value = ApiResult.success(it)
            }, onError = {
                if (collectLiveData.value?.data == null) {
                    collectLiveData.value = ApiResult.error(it.errorMessage)
                }
            })
        )
    }
}
