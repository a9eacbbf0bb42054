package unnamed

import android.content.Context
import android.provider.Settings
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback
import java.util.UUID

/** Holds the signed-in user's id ("" until one is set). */
class UserHelper private constructor() {
    var userId: String = ""

    private class Login(val user_id: String)

    /** Signs this device in (its Android id, or a random id saved once); the answered id becomes [userId]. */
    fun login(context: Context) {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: SPUtils.get("KEY_DEVICE_ID").ifEmpty { UUID.randomUUID().toString().also { SPUtils.put("KEY_DEVICE_ID", it) } }
        ApiClient.post<Login>("api/user/login", mapOf("device_id" to deviceId), RequestCallback({ userId = it.user_id }))
    }

    companion object {
        private val instance = UserHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
