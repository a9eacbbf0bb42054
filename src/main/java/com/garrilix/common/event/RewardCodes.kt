/*
 * Holds two integer reward codes, 1 and 2, as compile-time constants.
 */
package com.garrilix.common.event

object RewardCodes {
    const val DP_REWARD = 1
    const val REWARD_AD = 2
}
