// Stands in for the WeChat SDK's authorisation: it answers through the app-wide wxCode with a code the backend stand-in accepts.
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.appViewModel

class WxAuthHelper {
    fun authorize(activity: FragmentActivity?) {
        appViewModel().wxCode.value = CODE
    }

    fun login(activity: FragmentActivity?) = authorize(activity)

    companion object {
        const val CODE = "wx-code"
        private val instance = WxAuthHelper()
        fun getInstance() = instance
        fun instance() = instance
    }
}
