package unnamed

import android.os.SystemClock

object ClickUtil {
    private val lastTimes = HashMap<String, Long>()

    /** False when the last accepted click under [key] was less than [interval] ms ago. */
    fun check(key: String, interval: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last in 0 until interval) return false
        lastTimes[key] = now
        return true
    }
}
