/*
 * Single object with one entry point, show, which builds and shows an AlertDialog from the given
 * context. The cancel button has no listener, so it only closes the dialog.
 */
package com.garrilix.common.destroy

import android.app.AlertDialog
import android.content.Context
import unnamed.SpUtil
import unnamed.ToastHelper

object RecallAuthDialog {
    /** Asks before recalling the authorisation; confirming drops what the app stored. */
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("注销授权")
            .setMessage("注销授权后将清除本机保存的登录信息，确定注销吗？")
            .setPositiveButton("确定") { _, _ ->
                SpUtil.clear()
                ToastHelper.show("已注销授权")
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
