package unnamed

/** Holds the signed-in user's id ("" until one is set). */
class UserHelper private constructor() {
    var userId: String = ""

    companion object {
        private val instance = UserHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
