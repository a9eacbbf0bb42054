package com.garrilix.common.helper

import java.util.concurrent.atomic.AtomicLong

object StampHelper {
    private val last = AtomicLong()

    /** Strictly increasing, so two taps in the same millisecond still give two stamps. */
    fun newStamp(): Long = last.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
}
