/*
 * Reads and writes typed values in one private preferences file named sp_util; writes go through
 * apply, so they return before reaching disk. Missing strings read as empty, missing booleans as
 * false unless a default is given.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object SpUtil {
    private val sp: SharedPreferences get() = AppUtils.app.getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun get(key: String): String = sp.getString(key, "") ?: ""

    fun clear() = sp.edit().clear().apply()

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}
