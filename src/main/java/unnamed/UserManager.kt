/*
 * Counts the user as signed in once UserHelper holds a non-empty id.
 */
package unnamed

object UserManager {
    fun isLogin(): Boolean = UserHelper.getInstance().userId.isNotEmpty()
}
