/*
 * Wraps a list of DataX items with a return code, descriptions and a total count.
 */
package com.garrilix.ksjsb.bean

data class Data(
    val data: List<DataX>,
    val desc: String,
    val retcode: String,
    val retdesc: String,
    val total: Int
)
