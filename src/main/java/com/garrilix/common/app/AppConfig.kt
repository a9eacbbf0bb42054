package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo

class AppConfig : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    fun isDebug() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        lateinit var app: AppConfig
        val instance get() = app
        const val PAGE_DRAMA = "shuaju"
    }
}
