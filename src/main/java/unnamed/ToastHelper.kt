/*
 * Shows short toasts: text ones on the application context, custom-view ones on the given
 * activity; every other method leads to one of these two.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Toast

object ToastHelper {
    fun show(msg: String?) {
        Toast.makeText(AppUtils.app, msg, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun showView(activity: Activity, view: View) {
        Toast(activity).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
        }.show()
    }

    fun showError(msg: String?) = show(msg)

    fun showShort(msg: String?) = show(msg)

    fun showToast(msg: String) = show(msg)

    fun showViewToast(activity: Activity, view: View) = showView(activity, view)
}
