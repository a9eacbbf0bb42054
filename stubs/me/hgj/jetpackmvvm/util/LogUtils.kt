// Stand-in for JetpackMvvm's LogUtils (not served).
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {
    fun debugInfo(message: String?) {
        Log.d("JetpackMvvm", message ?: "")
    }
}
