// Stand-in for the app's backend server: withdrawal config, withdrawals, captcha check, WeChat/Alipay/one-tap sign-ins.
package backend

import com.garrilix.common.model.videoshow.DepositSuccessModel
import com.garrilix.common.model.videoshow.RedPaperModel.Result
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import unnamed.AdManager
import unnamed.WxAuthHelper
import java.util.Locale

private val goldAmounts = listOf(0.1, 0.3, 1.0, 5.0, 10.0, 20.0)
private val ybAmounts = listOf(0.1, 0.3, 0.5, 1.0, 2.0, 5.0)
private fun mode(i: Int) = if (i % 2 == 0) "MODE_INTELLIGENT_NO_SENSE" else "MODE_CAPTCHA"
private fun yuan(v: Double) = String.format(Locale.ROOT, "%.2f", v)

internal fun installWithdrawRoutes() {
    // Red packets are counted in gold coins (10000 a yuan), gold ingots 1000 a yuan.
    var gold = 35000
    var yb = 2500
    var paidToday = 0
    val dayLimit = 3

    fun config() = Result(
        LList(
            goldAmounts.mapIndexed { i, m ->
                LList.UserGold("g$i", m, yuan(m), if (m >= 1) 1 else 0, "cap-g$i", mode(i), 0,
                    if (m == 1.0) 2 else 0, "1", "满${yuan(m)}元可提", m >= 10)
            },
            ybAmounts.mapIndexed { i, m -> LList.UserYb(i + 1, m, "cap-y$i", mode(i), if (m >= 1) 1 else 0, m >= 2) }
        ),
        true, "$yb", yuan(yb / 1000.0), Backend.start() + "rule/yb", dayLimit - paidToday,
        "<b>安全验证</b><br>为保障资金安全，大额提现需先完成验证。", yuan(gold / 10000.0), "$gold",
        Backend.start() + "rule/gold", 1000 + paidToday, true, paidToday > 0, dayLimit - paidToday
    )

    Backend.route("api/withdraw/config") { config() }
    Backend.route("api/withdraw/submit") { f ->
        val type = f["type"] ?: ""
        val id = f["id"] ?: ""
        val money = if (type == "1") goldAmounts.getOrNull(id.removePrefix("g").toIntOrNull() ?: -1)
        else ybAmounts.getOrNull((id.toIntOrNull() ?: 0) - 1)
        if (money == null) throw BackendError(1001, "数据错误")
        if (paidToday >= dayLimit) throw BackendError(1002, "今日付款次数超过限制，请明日再来！")
        val cost = if (type == "1") (money * 10000).toInt() else (money * 1000).toInt()
        if (cost > (if (type == "1") gold else yb)) throw BackendError(1003, "余额不足")
        if (type == "1") gold -= cost else yb -= cost
        paidToday++
        DepositSuccessModel.Result(type, money, f["pay_type"] ?: "")
    }
    Backend.route("api/withdraw/captcha") { f -> YiDunVerifyModel.Result(f["validate"] == "validate-" + f["captcha_id"]) }
    Backend.route("api/withdraw/wx_login") { f ->
        if (f["code"] != WxAuthHelper.CODE) throw BackendError(40029, "invalid code")
        mapOf("access_token" to "wx-token", "expires_in" to 7200, "openid" to "wx-openid")
    }
    Backend.route("api/withdraw/ali_auth") {
        mapOf("user_id" to "2088000000000001", "alipay_open_id" to "ali-openid", "auth_code" to "ali-code")
    }
    Backend.route("api/withdraw/ali_login") { f ->
        if (f["auth_code"] != "ali-code") throw BackendError(1004, "支付宝授权失败")
        null
    }
    Backend.route("api/withdraw/onetap") { f ->
        if (f["token"] != AdManager.TOKEN || f["access_token"] != AdManager.ACCESS_TOKEN) throw BackendError(1005, "一键验证失败")
        null
    }
}
