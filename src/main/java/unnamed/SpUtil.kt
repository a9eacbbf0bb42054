package unnamed

import android.content.Context
import android.content.SharedPreferences

object SpUtil {
    private val sp: SharedPreferences get() = AppUtils.app.getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun get(key: String): String = sp.getString(key, "") ?: ""

    fun clear() = sp.edit().clear().apply()
}
