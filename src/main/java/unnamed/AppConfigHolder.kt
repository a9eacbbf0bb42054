package unnamed

/** The user data the drama home brings: userData.isNew is 1 for a new user, juji_id the drama to open for one. */
object AppConfigHolder {
    var appConfig: StartConfig? = null

    data class StartConfig(val userData: UserData? = null)

    data class UserData(val isNew: Int = 0, val juji_id: Long = 0L)
}
