/*
 * A thin layer over ApiClient.post. Each method names an endpoint, builds its parameter map and
 * passes the callback through, so results arrive only through the DataCallback. collectMusic sends
 * the DataX's id, while uncollectMusic takes the id directly.
 */
package unnamed

import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.DataCallback
import com.garrilix.ksjsb.bean.DataX
import com.garrilix.ksjsb.bean.DayEnglishBean
import com.garrilix.ksjsb.bean.QcolresBean
import com.garrilix.ksjsb.bean.StoreyinyueBean

class ApiRepository {

    fun getDayEnglish(callback: DataCallback<DayEnglishBean>) =
        ApiClient.post("api/english/day", emptyMap(), callback)

    fun getMusicList(pageSize: Int, page: Int, callback: DataCallback<QcolresBean>) =
        ApiClient.post("api/music/list", mapOf("pageSize" to pageSize, "page" to page), callback)

    fun collectMusic(data: DataX, callback: DataCallback<StoreyinyueBean>) =
        ApiClient.post("api/music/collect", mapOf("id" to data.id), callback)

    fun uncollectMusic(id: String, callback: DataCallback<StoreyinyueBean>) =
        ApiClient.post("api/music/uncollect", mapOf("id" to id), callback)
}
