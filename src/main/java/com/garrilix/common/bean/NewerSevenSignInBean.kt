package com.garrilix.common.bean

/** Seven days of new-user sign-in; sign_day counts the days signed, finished is 1 after day seven. */
data class NewerSevenSignInBean(
    val sign_day: Int = 0,
    val today_signed: Boolean = false,
    val finished: Int = 0,
    val money_list: List<String> = emptyList()
)
