/*
 * Returns the current wall-clock time in milliseconds since the epoch.
 */
package com.garrilix.common.helper

object TimeHelper {
    fun currentTime(): Long = System.currentTimeMillis()
}
