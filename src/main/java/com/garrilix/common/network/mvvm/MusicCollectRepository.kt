package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.MusicCollectData
import com.garrilix.common.network.ApiClient

class MusicCollectRepository {

    fun requestCollect(callback: RequestManagerFailKT<MusicCollectData>) =
        ApiClient.post("api/music/collect/list", emptyMap(), callback)

    /**
     * ids is the vedio ids each followed by a comma, e.g. "12,34,".
     */
    fun unCollect(ids: String, callback: RequestManagerFailKT<Any>) =
        ApiClient.post("api/music/collect/delete", mapOf("ids" to ids), callback)
}
