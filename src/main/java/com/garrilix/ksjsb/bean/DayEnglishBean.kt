/*
 * Wraps a single DataList under the key data_list.
 */
package com.garrilix.ksjsb.bean

data class DayEnglishBean(
    val data_list: DataList
)
