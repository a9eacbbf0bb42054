// Stand-in routes of the app's backend server for the device sign-in, the user page, update check, tab config and the content SDK's quiz feed.
package backend

/** The version the stand-in server offers as the latest app version. */
const val LATEST_VERSION = 2

internal fun installToolRoutes() {
    val answers = HashMap<Long, Int>()
    val users = HashMap<String, String>()
    val menu = listOf(7 to "检查更新", 23 to "音乐收藏", 11 to "关于我们", 12 to "设置", 18 to "注销账号", 5 to "用户协议")
    Backend.route("api/user/login") { f ->
        val device = f["device_id"].orEmpty()
        if (device.isEmpty()) throw BackendError(1, "缺少设备号")
        mapOf("user_id" to users.getOrPut(device) { "${10001 + users.size}" })
    }
    Backend.route("api/user/info") {
        mapOf(
            "name" to "小明", "user_img" to "https://127.0.0.1/avatar.png", "zx_url" to "https://127.0.0.1/destroy",
            "aboutList" to menu.map { (id, text) -> mapOf("id" to id, "text" to text, "url" to "https://127.0.0.1/page/$id") }
        )
    }
    Backend.route("api/app/update") {
        mapOf("version" to LATEST_VERSION, "version_name" to "1.$LATEST_VERSION.0", "content" to "修复已知问题", "url" to "https://127.0.0.1/app.apk")
    }
    Backend.route("api/user/cancel") { f ->
        if (f["type"].isNullOrEmpty()) throw BackendError(1, "缺少注销类型")
        null
    }
    Backend.route("api/config/runtime") {
        mapOf("caige_tab_list" to listOf(mapOf("id" to 1, "name" to "猜歌模式"), mapOf("id" to 2, "name" to "听歌模式")))
    }
    Backend.route("dp/quiz/feed") { f ->
        val first = ((f["page"]?.toIntOrNull() ?: 1) - 1) * 10
        (first + 1..first + 10).map { n ->
            mapOf(
                "group_id" to 7000L + n, "title" to "猜歌视频 $n", "options" to listOf("歌曲${n}A", "歌曲${n}B"),
                "answer" to n % 2, "is_cap" to n % 2, "mode" to (answers[7000L + n] ?: -1), "duration" to 15000
            )
        }
    }
    Backend.route("dp/quiz/report") { f ->
        answers[f.getValue("group_id").toLong()] = f.getValue("answer").toInt()
        null
    }
}
