/*
 * Immutable tab entry that pairs a numeric id with a name.
 */
package com.garrilix.common.bean

data class TabBean(val id: Int, val name: String)
