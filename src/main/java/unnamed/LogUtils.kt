/*
 * Writes debug-level log lines; all three methods lead to Log.d.
 */
package unnamed

import android.util.Log

object LogUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) = log(tag, msg)

    fun d(tag: String, msg: String) = log(tag, msg)
}
