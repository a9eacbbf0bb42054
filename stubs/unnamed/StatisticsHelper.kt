// Stands in for the statistics SDK wrapper: events are kept in memory and sent nowhere.
package unnamed

class StatisticsHelper {
    val events = mutableListOf<String>()

    fun onEvent(context: Any?, eventId: String) {
        events += eventId
    }

    fun track(context: Any?, eventId: String) = onEvent(context, eventId)

    companion object {
        @JvmField val instance = StatisticsHelper()
        fun getInstance() = instance
        fun instance() = instance
    }

    fun onPageStart(context: Any?, page: String) = onEvent(context, "${page}_start")

    fun onPageEnd(context: Any?, page: String) = onEvent(context, "${page}_end")
}
