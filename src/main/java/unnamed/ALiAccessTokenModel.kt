/*
 * Gson maps the JSON keys user_id, alipay_open_id and auth_code to these three strings, and each
 * one defaults to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ALiAccessTokenModel(
    @SerializedName("user_id") var userId: String = "",
    @SerializedName("alipay_open_id") var aliPayOpenId: String = "",
    @SerializedName("auth_code") var authCode: String = ""

)
