/*
 * Fetches the user profile into userLiveData as a loading, success or error ApiResult, and after a
 * success chains an update check for the current version code. cancelAccount reports its outcome
 * only through a toast.
 */
package com.garrilix.ksjsb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.RequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppUtils
import unnamed.ToastHelper

class ToolUserViewModel : BaseViewModel() {
    val userLiveData = MutableLiveData<ApiResult<ToolUserBean?>>()
    val updateLiveData = MutableLiveData<UpdateInfoBean?>()

    /** Loads the user and then checks for an update, so the menu is in place when the check answers. */
    fun requestUserInfo() {
        // Loading is set synchronously, so observers see it before either callback.
        userLiveData.value = ApiResult.loading(null)
        ApiClient.post<ToolUserBean?>("api/user/info", emptyMap(), RequestCallback({
            userLiveData.value = ApiResult.success(it)
            // Sent only after the user request succeeds. Only its success callback writes
            // updateLiveData, so a failed check leaves the previous value in place.
            ApiClient.post<UpdateInfoBean?>(
                "api/app/update", mapOf("version" to AppUtils.getVersionCode()),
                RequestCallback({ bean -> updateLiveData.value = bean })
            )
        }, {
            userLiveData.value = ApiResult.error(it.errorMessage)
        }))
    }

    fun cancelAccount(version: String, type: String) {
        ApiClient.post<Any?>("api/user/cancel", mapOf("version" to version, "type" to type), RequestCallback({
            ToastHelper.show("注销申请已提交")
        }, {
            ToastHelper.show(it.errorMessage)
        }))
    }
}
