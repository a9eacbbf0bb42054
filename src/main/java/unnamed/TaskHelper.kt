/*
 * Runs DelayedTasks on the main thread after a delay, through one shared main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object TaskHelper {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(task: DelayedTask, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }
}
