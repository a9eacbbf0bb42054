/*
 * Read-only flag, false by default, exposed through is_rta_target().
 */
package com.garrilix.common.bean

class RtaIsTargetBean(private val is_rta_target: Boolean = false) {
    fun is_rta_target() = is_rta_target
}
