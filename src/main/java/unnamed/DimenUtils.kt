/*
 * Turns dp into unrounded pixels by the system display density.
 */
package unnamed

import android.content.res.Resources

object DimenUtils {
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
}
