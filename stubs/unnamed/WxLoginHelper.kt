// Stands in for the WeChat sign-in helper: a token from the backend marks WeChat bound in the app-wide state.
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.appViewModel

class WxLoginHelper {
    fun login(token: String, activity: FragmentActivity?) {
        appViewModel().wechatBound.value = token.isNotEmpty()
    }

    companion object {
        private val instance = WxLoginHelper()
        fun getInstance() = instance
    }
}
