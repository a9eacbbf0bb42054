/*
 * Fetches the daily English entry for each requestEnglish call, then posts the bean to
 * englishLiveData on success or the failure message to errorMessage.
 */
package com.garrilix.ksjsb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.RequestCallback
import com.garrilix.ksjsb.bean.DayEnglishBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiRepository

class QuickEnglishViewModel : BaseViewModel() {

    val englishLiveData = MutableLiveData<DayEnglishBean>()

    val errorMessage = MutableLiveData<String>()

    /**
     * Created on the first requestEnglish call.
     */
    val request by lazy { ApiRepository() }

    fun requestEnglish() {
        request.getDayEnglish(RequestCallback(success = {
            englishLiveData.value = it
        }, error = {
            errorMessage.value = it.errorMessage
        }))
    }

}
