/*
 * Describes one audio item, with every field a string; only is_store is var, so it can change
 * after creation.
 */
package com.garrilix.ksjsb.bean

data class DataX(
    val audiourl: String,
    val aword: String,
    val charge: String,
    val duration: String,
    val icon: String,
    val id: String,
    val imgurl: String,
    var is_store: String,
    val listencount: String,
    val mp3sz: String,
    val ring_url: String,
    val singer: String,
    val tfns: String,
    val title: String
)
