/*
 * Drama home answer; when user_data is present, DPDramaViewModel2 replaces
 * AppConfigHolder.appConfig with it. DramaRedPacketBean holds hongbao_gold as a string.
 */
package com.garrilix.common.bean.drama

import unnamed.AppConfigHolder

data class DramaHomeBean(
    val gold: String? = null,
    val gold_dan_wei: String = "",
    val ybgold: String = "",
    val ybgold_dan_wei: String = "",
    val sign_icon_switch: Boolean? = null,
    val sign_total_money: String = "",
    val qidong_chaping_switch: Int = 0,
    val frequency_back_drama_play: Int = 1,
    val user_data: AppConfigHolder.UserData? = null
)

data class DramaRedPacketBean(val hongbao_gold: String = "0")
