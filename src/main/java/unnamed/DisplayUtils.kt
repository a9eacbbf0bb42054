/*
 * Turns dp into whole pixels by the context's density; adding 0.5 before truncating rounds
 * positive values, so 10 dp at density 1.5 gives 15.
 */
package unnamed

import android.content.Context

object DisplayUtils {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dip2px(context: Context, dp: Double): Int = dp2px(context, dp.toFloat())
}
