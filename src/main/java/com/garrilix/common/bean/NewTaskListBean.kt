package com.garrilix.common.bean

class NewTaskListBean {
    /**
     * One task row: status 0 is open, 1 is done and claimable, anything else is claimed.
     */
    data class Ren_wu(
        var titile: String = "",
        var status: Int = 0,
        var yuan_text: String? = null,
        var start: Int = 0,
        var num: Int = 0
    )
}
