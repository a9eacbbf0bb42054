package com.brivalio.v.show

import android.app.Application
import com.bytedance.sdk.dp.DPSdk
import org.greenrobot.eventbus.EventBus
import unnamed.DPInitEvent
import unnamed.MusicPlayer

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MusicPlayer.init(this)
        DPSdk.init(this, getString(R.string.start_dp_app_id)) { EventBus.getDefault().post(DPInitEvent(it)) }
    }
}
