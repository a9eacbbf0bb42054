package com.garrilix.common.event

/**
 * Posted on EventBus when a reward ad pays out; type is the reward type (16000 for videos) and
 * code tells which reward it was.
 */
class DpRewardEvent(val type: Int, val code: Int = 0, val position: Int = 0, val extra: String = "") {
    val rewardCode get() = code
}
