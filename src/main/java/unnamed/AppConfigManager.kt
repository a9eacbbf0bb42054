package unnamed

/**
 * Settings the server hands out at run time, kept for the life of the process.
 */
object AppConfigManager {
    val appConfig = AppConfig()

    class AppConfig {
        var is_rta_target = false
    }
}
