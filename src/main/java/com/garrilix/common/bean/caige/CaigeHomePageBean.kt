/*
 * Quiz home answer, with a default for every field. ToolQuizViewModel copies hui_tui and the
 * red_bag settings from it. The RedBagSetting defaults of 3 and 6 match the values the view model
 * starts with. QuizReportBean and QuizCashBean are the answers it checks for a positive amount.
 */
package com.garrilix.common.bean.caige

data class CaigeHomePageBean(
    val gold: Double = 0.0,
    val gold_dan_wei: String = "",
    val ybgold: String = "",
    val ybgold_dan_wei: String = "",
    val hui_tui: String = "",
    val answer_interval: AnswerInterval = AnswerInterval(),
    val red_bag: RedBagSetting = RedBagSetting()
) {
    data class AnswerInterval(val status: Boolean = false, val start: Int = 0, val end: Int = 0, val str: String = "")

    /** shouzhi_show and shouzhi_delay are seconds; reward_answer_wrong wrong answers turn on the hinted answer. */
    data class RedBagSetting(val shouzhi_show: Int = 3, val shouzhi_delay: Int = 6, val reward_answer_wrong: Int = 0)
}

data class QuizDataBean(val red_bag_next: Int = 0, val right_num: Int = 0)

data class QuizReportBean(val red: Double = 0.0, val gold: String = "")

data class QuizCashBean(val gold: Int = 0, val yb: Int = 0)
