package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
object StatusBarUtil {
    /** Content draws under a transparent status bar. */
    fun setTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status bar icons, for light pages. */
    fun setLightStatus(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun getStatusBarHeight(activity: Activity?): Int {
    val res = activity?.resources ?: return 0
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

fun setTransparentStatusAndNavigation(activity: Activity?) {
    StatusBarUtil.setTranslucent(activity)
    activity?.window?.navigationBarColor = Color.TRANSPARENT
}

/** The yellow title bar carries dark text, so the status bar icons turn dark too. */
fun yellowTextTitleBar(activity: Activity?) = StatusBarUtil.setLightStatus(activity)

fun View.setViewHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}
