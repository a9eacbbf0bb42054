/*
 * Pairs a Data payload with a url string.
 */
package com.garrilix.ksjsb.bean

data class QcolresBean(
    val data: Data,
    val url: String
)
