/*
 * Holds the six fields of an access-token response, which Gson matches by the JSON names in the
 * SerializedName annotations. Every constructor parameter has a default, so any field left unset
 * stays empty or zero. Only the access token and openid are readable from outside, while equality,
 * hashing and the string form cover all six fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class WechatAccessToken (
    @SerializedName("access_token")
    private val accessToken:String = "",
    @SerializedName("expires_in")
    private val expiresIn:Int = 0,
    @SerializedName("openid")
    private val openid: String="",
    @SerializedName("refresh_token")
    private val refreshToken:String="",
    @SerializedName("scope")
    private val scope:String = "",
    @SerializedName("unionid")
    private val unionid:String=""
) {
    fun getAccessToken(): String {
        return accessToken
    }

    fun getOpenid(): String {
        return openid
    }


    /**
     * Two tokens are equal only when all six fields match, with strings compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WechatAccessToken) return false

        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (openid != other.openid) return false
        if (refreshToken != other.refreshToken) return false
        if (scope != other.scope) return false
        if (unionid != other.unionid) return false

        return true
    }

    override fun hashCode(): Int {
        // The same six fields are combined in the order equals checks them, so equal tokens always
        // hash equally. At each step the running value is multiplied by 31 and wraps on overflow.
        // expiresIn enters as its raw Int value.
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn
        result = 31 * result + openid.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionid.hashCode()
        return result
    }

    override fun toString(): String {
        // Every field is printed, the access and refresh tokens included, under the label
        // WechatAccessTokenModel.
        return "WechatAccessTokenModel(accessToken=$accessToken, expiresIn=$expiresIn, openid=$openid, refreshToken=$refreshToken, scope=$scope, unionid=$unionid)"
    }


}
