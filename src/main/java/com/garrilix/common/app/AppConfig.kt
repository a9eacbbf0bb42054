/*
 * Wraps the current application context to answer build questions; each read of app or instance
 * builds a new wrapper around AppUtils.app.
 */
package com.garrilix.common.app

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import unnamed.AppUtils

/**
 * The running application, with its build settings.
 */
class AppConfig private constructor(base: Context) : ContextWrapper(base) {
    fun isDebug() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        val app get() = AppConfig(AppUtils.app)
        val instance get() = app
        const val PAGE_DRAMA = "shuaju"
    }
}
