/*
 * Two mutable ints, position and type, both starting at 0.
 */
package com.garrilix.common.bean

class RewardVideoParam {
    var position: Int = 0
    var type: Int = 0
}
