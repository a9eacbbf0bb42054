// Stands in for the ad switches' holder.
package unnamed

object AdSwitchConfig {
    val appConfig = AdConfig.instance
}
