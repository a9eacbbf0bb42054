// Stand-in for the app's backend server: the drama home (texts, sign-in, new-user red packet), the quiz feed's
// home, data, answers, red draw and cash, and the content SDK's drama lists and watch history.
package backend

import com.bytedance.sdk.dp.DPDrama

private fun drama(id: Long, index: Int = 1) = DPDrama().also {
    it.id = id
    it.title = "短剧${id - 1000}"
    it.total = 20 + (id % 60).toInt()
    it.index = index
}

internal fun installDramaRoutes() {
    val dramas = 25
    // Watched drama id -> episode, latest last.
    val watched = LinkedHashMap<Long, Int>()
    var gold = 12.5
    var yb = 300
    var signDay = 0
    var signedToday = false
    var signTotal = 0
    var redTaken = false
    var rights = 0
    var redBagNext = 3
    var reds = 0
    var pendingGold = 0
    var pendingYb = 0
    val interval = 5

    Backend.route("dp/drama/list") { f ->
        val page = f["page"]?.toIntOrNull() ?: 1
        val count = f["count"]?.toIntOrNull() ?: 10
        ((page - 1) * count + 1..minOf(dramas, page * count)).map { drama(1000L + it) }
    }
    Backend.route("dp/drama/byid") { f ->
        (f["ids"] ?: "").split(',').mapNotNull { it.toLongOrNull() }.filter { it in 1001..1000L + dramas }.map { drama(it) }
    }
    Backend.route("dp/drama/history") { f ->
        val count = f["count"]?.toIntOrNull() ?: 10
        watched.entries.reversed().take(count).map { drama(it.key, it.value) }
    }
    Backend.route("dp/drama/watch") { f ->
        val id = f["id"]?.toLongOrNull() ?: throw BackendError(1, "missing id")
        watched.remove(id)
        watched[id] = f["index"]?.toIntOrNull() ?: 1
        listOf(drama(id, watched.getValue(id)))
    }

    Backend.route("api/drama/home") {
        mapOf(
            "gold" to "$gold", "gold_dan_wei" to "元", "ybgold" to "$yb", "ybgold_dan_wei" to "元宝",
            "sign_icon_switch" to (signDay < 7), "sign_total_money" to "$signTotal",
            "qidong_chaping_switch" to 1, "frequency_back_drama_play" to 3,
            "user_data" to mapOf("isNew" to 0, "juji_id" to 0)
        )
    }
    val signInfo = {
        mapOf("sign_day" to signDay, "today_signed" to signedToday, "finished" to if (signDay >= 7) 1 else 0,
            "money_list" to (1..7).map { "${it}元" })
    }
    Backend.route("api/drama/sign/info") { if (signedToday || signDay >= 7) null else signInfo() }
    Backend.route("api/drama/sign") {
        if (signedToday) throw BackendError(2, "今天已签到")
        signedToday = true
        signDay++
        signTotal += signDay
        signInfo()
    }
    Backend.route("api/drama/red_packet") {
        if (redTaken) null else {
            redTaken = true
            yb += 300
            mapOf("hongbao_gold" to "300")
        }
    }

    val home = {
        val start = rights - reds * interval
        mapOf(
            "gold" to gold, "gold_dan_wei" to "元", "ybgold" to "$yb", "ybgold_dan_wei" to "元宝", "hui_tui" to "ht$reds",
            "answer_interval" to mapOf("status" to (start >= interval), "start" to minOf(start, interval), "end" to interval,
                "str" to "答对${interval}题抽红包"),
            "red_bag" to mapOf("shouzhi_show" to 3, "shouzhi_delay" to 6, "reward_answer_wrong" to 2)
        )
    }
    Backend.route("api/quiz/home") { home() }
    Backend.route("api/quiz/data") { mapOf("red_bag_next" to redBagNext, "right_num" to rights) }
    Backend.route("api/quiz/result") { f ->
        if (f["correct"] == "1") {
            rights++
            gold += 0.05
            mapOf("red" to 0.05, "gold" to "+10金币")
        } else mapOf("red" to 0.0, "gold" to "")
    }
    Backend.route("api/quiz/cash") {
        val cash = mapOf("gold" to pendingGold, "yb" to pendingYb)
        gold += pendingGold / 100.0
        yb += pendingYb
        pendingGold = 0
        pendingYb = 0
        cash
    }
    // type 1 is the red bag offered after a right answer; a take-part once the interval is full is the draw.
    Backend.route("api/quiz/red/takepart") { f ->
        if (f["type"] == "1") {
            if (redBagNext <= 0) throw BackendError(3, "今日红包已领完")
            redBagNext--
        } else if (rights - reds * interval >= interval) reds++
        mapOf("red_id" to "${reds * 10 + redBagNext}", "red_key" to "k${reds}_$redBagNext", "money" to "0.30")
    }
    Backend.route("api/quiz/red/leave") { f ->
        if (f["red_key"].isNullOrEmpty()) throw BackendError(5, "红包不存在")
        pendingGold += 30
        pendingYb += 100
        null
    }
}
