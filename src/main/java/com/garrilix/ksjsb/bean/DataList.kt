/*
 * Holds one entry's content, date, id, note and source as plain values.
 */
package com.garrilix.ksjsb.bean

data class DataList(
    val content: String,
    val date: String,
    val id: Int,
    val note: String,
    val source: String
)
