/*
 * Models a JSON payload for Gson. The top-level object holds an "st_list" array of St entries, and
 * each entry nests one VedioData object under "vedio_data". Every constructor parameter has a
 * default, so Kotlin also generates a no-arg constructor, and keys missing from the JSON keep
 * their defaults.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * An absent "st_list" key leaves stList as an empty list rather than null.
 */
data class MusicCollectData(

    @SerializedName("st_list")
    var stList: List<St> = listOf()
) {
    data class St(

        @SerializedName("add_time")
        var addTime: Int = 0,
        @SerializedName("d_type")
        var dType: Int = 0,
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("uid")
        var uid: Int = 0,
        @SerializedName("vedio_data")
        var vedioData: VedioData = VedioData(),
        @SerializedName("vedio_id")
        var vedioId: String = "",
        var isCheck:Boolean = false,
        var isPlay:Boolean = false
    ){
        /**
         * Every field is declared as a String, including count and size keys such as duration and
         * listencount, so any numeric parsing is left to the caller.
         */
        data class VedioData(
            @SerializedName("audiourl")
            var audiourl: String = "",
            @SerializedName("aword")
            var aword: String = "",
            @SerializedName("charge")
            var charge: String = "",
            @SerializedName("duration")
            var duration: String = "",
            @SerializedName("icon")
            var icon: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("imgurl")
            var imgurl: String = "",
            @SerializedName("is_store")
            var isStore: String = "",
            @SerializedName("listencount")
            var listencount: String = "",
            @SerializedName("mp3sz")
            var mp3sz: String = "",
            @SerializedName("ring_url")
            var ringUrl: String = "",
            @SerializedName("singer")
            var singer: String = "",
            @SerializedName("tfns")
            var tfns: String = "",
            @SerializedName("title")
            var title: String = ""
        )
    }
}
