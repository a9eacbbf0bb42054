/*
 * Fetches the runtime config by POST and keeps its tab list in caige_tab_list, which stays null
 * until an answer arrives; done runs right after the list is stored.
 */
package unnamed

import com.garrilix.common.bean.TabBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback

/** Runtime settings the server sends at start. */
object RuntimeInfo {
    var caige_tab_list: List<TabBean>? = null

    private class Config(val caige_tab_list: List<TabBean>?)

    fun load(done: (() -> Unit)? = null) {
        ApiClient.post<Config>("api/config/runtime", emptyMap(), RequestCallback({
            caige_tab_list = it.caige_tab_list
            done?.invoke()
        }))
    }
}
