/*
 * Nested data classes describe one result: two lists of entries in lList, and balances, rates,
 * URLs, counts and flags, many kept as strings. Every entry in either list carries an isSelect
 * flag that, unlike the other fields, is a var starting at false, so a screen can mark a choice in
 * place.
 */
package com.garrilix.common.model.videoshow

class RedPaperModel {
    data class Result(
        val lList: LList,
        val isVerifyCaptcha: Boolean,
        val userYbNum: String,
        val ybToYuan: String,
        val ybGuiZeUrl: String,
        val payNum2: Int,
        val yzsm: String?,
        val goldToYuan: String,
        val userGoldNum: String,
        val glGuiZeUrl: String,
        val tiXianTaDayNum: Int,
        val sjtxSwitch: Boolean,
        val sjtxToday: Boolean,
        val payNum1: Int
    ) {
        data class LList(val userGoldList: List<UserGold>, val userYbList: List<UserYb>) {
            /**
             * isSelect is in the primary constructor, so toggling it changes equals and hashCode
             * of the entry.
             */
            data class UserYb(
                val id: Int,
                val money: Double,
                val captchaId: String,
                val verifyMode: String,
                val isVerifyPhone: Int,
                val isBig: Boolean,
                var isSelect: Boolean = false
            )

            /**
             * type and explText may be null, unlike the other strings here; isSelect works as in
             * UserYb.
             */
            data class UserGold(
                val withdrawId: String,
                val money: Double,
                val showMoney: String,
                val isVerifyPhone: Int,
                val captchaId: String,
                val verifyMode: String,
                val dayVideo: Int,
                val needVideo: Int,
                val type: String?,
                val explText: String?,
                val isBig: Boolean,
                var isSelect: Boolean = false
            )
        }
    }
}
