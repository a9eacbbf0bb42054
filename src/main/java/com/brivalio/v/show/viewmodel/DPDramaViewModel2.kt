package com.brivalio.v.show.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivalio.v.show.model.DPDramaModel
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaRedPacketBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder

class DramaListState(val isSuccess: Boolean, val isRefresh: Boolean, val listData: MutableList<DPDramaModel>)

/**
 * The drama home: the grid pages come from the content SDK (the first drama of page one as the wide
 * type-11 card), the last watched dramas from its history, and the home texts, sign-in and new-user red
 * packet from the server, whose user data (new user, drama to open) goes to AppConfigHolder.
 */
class DPDramaViewModel2 : BaseViewModel() {
    val pageSize = 10
    private var page = 1
    private val lastWatch = MutableLiveData<List<DPDrama>?>()
    private val list = MutableLiveData<DramaListState>()
    private val initError = MutableLiveData<Boolean>()
    private val home = MutableLiveData<DramaHomeBean?>()
    private val signIn = MutableLiveData<NewerSevenSignInBean?>()
    private val redPacket = MutableLiveData<DramaRedPacketBean?>()

    fun lastWatchData(): LiveData<List<DPDrama>?> = lastWatch
    fun listState(): LiveData<DramaListState> = list
    fun initErrorData(): LiveData<Boolean> = initError
    fun homeData(): LiveData<DramaHomeBean?> = home
    fun signInData(): LiveData<NewerSevenSignInBean?> = signIn
    fun redPacketData(): LiveData<DramaRedPacketBean?> = redPacket

    fun refreshList(isRefresh: Boolean) {
        if (isRefresh) page = 1
        val requested = page
        DPSdk.factory().requestAllDrama(requested, pageSize, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                list.value = DramaListState(false, isRefresh, mutableListOf())
                initError.value = DPSdk.isInitSuccess()
            }

            override fun onSuccess(list: List<DPDrama>?) {
                page = requested + 1
                val items = list.orEmpty().mapIndexed { i, drama ->
                    DPDramaModel(if (requested == 1 && i == 0) 11 else 0, drama)
                }
                this@DPDramaViewModel2.list.value = DramaListState(true, isRefresh, items.toMutableList())
            }
        })
    }

    fun loadList() = refreshList(false)

    fun refreshLastWatch() {
        DPSdk.factory().getDramaHistory(1, pageSize, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {}
            override fun onSuccess(list: List<DPDrama>?) {
                lastWatch.value = list.orEmpty()
            }
        })
    }

    fun refreshHomeData() {
        ApiClient.post<DramaHomeBean?>("api/drama/home", emptyMap(), RequestCallback({ bean ->
            bean?.user_data?.let { AppConfigHolder.appConfig = AppConfigHolder.StartConfig(it) }
            home.value = bean
        }))
    }

    /** An answer with no data means there is no sign-in to show today. */
    fun refreshSignIn() {
        ApiClient.post<NewerSevenSignInBean?>("api/drama/sign/info", emptyMap(), RequestCallback({ signIn.value = it }))
    }

    /** An answer with no data means the new-user red packet is already taken. */
    fun requestRedPacket() {
        ApiClient.post<DramaRedPacketBean?>("api/drama/red_packet", emptyMap(),
            RequestCallback({ redPacket.value = it }, { redPacket.value = null }))
    }
}
