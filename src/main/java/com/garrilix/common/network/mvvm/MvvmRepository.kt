/*
 * Fetches an RtaIsTargetBean through ApiClient and translates the RequestCallback outcome into the
 * two-method ResultCallback, passing status 0 and a null message on success.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback

open class MvvmRepository {

    interface ResultCallback<T> {
        fun onResult(bean: T?, status: Int, msg: String?)
        fun onError(serverError: Boolean, errCode: Int, errMsg: String)
    }

    fun requestRtaIsTarget(callback: ResultCallback<RtaIsTargetBean>) =
        ApiClient.post<RtaIsTargetBean?>("api/rta/target", emptyMap(), RequestCallback({
            callback.onResult(it, 0, null)
        }, {
            callback.onError(it.serverError, it.errorCode, it.errorMessage)
        }))
}
