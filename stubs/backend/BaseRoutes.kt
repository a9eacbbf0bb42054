// Stand-in for the app's backend server: daily English, the music list and collection, the RTA target.
package backend

private val sentences = listOf(
    "Where there is a will, there is a way." to "有志者事竟成。will 意志。",
    "Practice makes perfect." to "熟能生巧。practice 练习。",
    "Time and tide wait for no man." to "岁月不待人。tide 潮水。"
)

private fun song(i: Int, stored: Boolean) = mapOf(
    "id" to "${1000 + i}", "title" to "歌曲$i", "singer" to "歌手${i % 7}",
    "audiourl" to "${Backend.start()}audio?id=${1000 + i}", "imgurl" to "", "icon" to "",
    "aword" to "", "charge" to "0", "duration" to "${180 + i}", "listencount" to "${i * 13}",
    "mp3sz" to "", "ring_url" to "", "tfns" to "", "is_store" to if (stored) "1" else "0"
)

internal fun installBaseRoutes() {
    var sentence = 0
    val songs = 45
    // Collected song ids in collection order; songs 1..5 start collected.
    val collected = LinkedHashSet((1..5).map { "${1000 + it}" })

    Backend.route("api/english/day") {
        val (content, note) = sentences[sentence % sentences.size]
        sentence++
        mapOf("data_list" to mapOf("id" to sentence, "content" to content, "note" to note, "date" to "2026-01-0$sentence", "source" to "daily"))
    }
    Backend.route("api/music/list") { f ->
        val page = f["page"]?.toIntOrNull() ?: 0
        val size = f["pageSize"]?.toIntOrNull() ?: 20
        val rows = (page * size until minOf(songs, (page + 1) * size)).map { song(it + 1, "${1001 + it}" in collected) }
        mapOf("url" to "", "data" to mapOf("data" to rows, "desc" to "", "retcode" to "0", "retdesc" to "ok", "total" to songs))
    }
    Backend.route("api/music/collect") { f ->
        collected.add(f["id"] ?: throw BackendError(1, "missing id"))
        mapOf("flag" to "1")
    }
    Backend.route("api/music/uncollect") { f ->
        collected.remove(f["id"])
        mapOf("flag" to "0")
    }
    Backend.route("api/music/collect/list") {
        mapOf("st_list" to collected.mapIndexed { n, id ->
            mapOf("id" to n + 1, "uid" to 1, "d_type" to 1, "add_time" to 1_700_000_000 + n, "vedio_id" to id,
                "vedio_data" to song(id.toInt() - 1000, true))
        })
    }
    Backend.route("api/music/collect/delete") { f ->
        mapOf("removed" to (f["ids"] ?: "").split(',').count { collected.remove(it) })
    }
    // The songs' audio: any answer with status 200 opens.
    Backend.route("audio") { f -> f["id"] }
    Backend.route("api/rta/target") { mapOf("is_rta_target" to true) }
}
