/*
 * Holds the event LiveData that screens share, reached through appViewModel(), appViewModel or
 * appEvents(), which all return the companion's instance. The companion keeps one AppKT and swaps
 * in a fresh one whenever AppUtils.app is a different object from the one seen last. Values set
 * under one application object are therefore not seen under another.
 */
package com.garrilix.common.app

import com.garrilix.common.model.videoshow.DepositSuccessModel
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunAuthModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import unnamed.ALiAccessTokenModel
import unnamed.AppUtils

/**
 * App-wide state shared by the screens. Several screens name the same value differently; those
 * names below return the same object.
 */
class AppKT {
    val redPaperResult = EventLiveData<RedPaperModel.Result>()
    val wxCode = EventLiveData<String>()
    val aliAuth = EventLiveData<ALiAccessTokenModel>()
    val yiDunAuth = EventLiveData<YiDunAuthModel>()
    val payStatus = EventLiveData<Boolean>()
    val wechatBound = EventLiveData<Boolean>()
    val alipayBound = EventLiveData<Boolean>()
    val withdrawDialogEvent = EventLiveData<Boolean>()
    val depositEvent = EventLiveData<DepositSuccessModel.Result>()
    val withdrawIdEvent = EventLiveData<String>()
    val selectedTab = EventLiveData<Int>()
    val selectedTabTime = EventLiveData<Long>()
    val jumpType = EventLiveData<Int>()
    val jumpStamp = EventLiveData<Long>()
    private val rewardCount = EventLiveData<Int>()

    val redPaperEvent get() = redPaperResult
    val wxAuthEvent get() = wxCode
    val aliAuthEvent get() = aliAuth
    val yiDunAuthEvent get() = yiDunAuth
    val withdrawFlagEvent get() = payStatus
    val wxLoginDone get() = wechatBound
    val aliLoginDone get() = alipayBound
    val tabEvent get() = selectedTab

    fun rewardCount() = rewardCount

    companion object {
        private var app: Any? = null
        private var state = AppKT()

        /** One holder per running application. */
        val instance: AppKT
            get() {
                // Checks identity, not equality. If the first call finds AppUtils.app set while
                // app is still null, it builds a new holder; later calls with the same application
                // reuse that holder.
                if (app !== AppUtils.app) {
                    app = AppUtils.app
                    state = AppKT()
                }
                return state
            }
    }
}

fun appViewModel() = AppKT.instance

val appViewModel get() = AppKT.instance

fun appEvents() = AppKT.instance
