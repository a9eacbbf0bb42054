/*
 * Exposes the settings screen's cache size and version text as LiveData. clearCache deletes
 * everything inside the cache directory, then calls initData to refresh both values before the
 * toast.
 */
package com.garrilix.ksjsb.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppUtils
import unnamed.ToastHelper
import java.io.File
import java.util.Locale

class ToolSettingViewModel : BaseViewModel() {
    val cacheSize = MutableLiveData<String>()
    val versionName = MutableLiveData<String>()

    fun initData(context: Context) {
        // Kilobytes with one decimal: 2560 bytes gives 2.5KB.
        cacheSize.value = String.format(Locale.US, "%.1fKB", sizeOf(context.cacheDir) / 1024f)
        versionName.value = "V" + AppUtils.getVersionName()
    }

    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        initData(context)
        ToastHelper.show("清除成功")
    }

    /**
     * Sums file lengths recursively; a directory whose listFiles returns null counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
