/*
 * Sends each withdrawal step to the server through one private post helper and hands the results
 * on. Config, deposit, WeChat and Alipay binding and one-tap phone results go to the shared AppKT
 * holder from appViewModel(). Captcha and WeChat token results go to this model's own LiveData.
 * Construction loads the config at once, and a successful withdrawal loads it again. Failures show
 * a toast, except in the captcha check.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.videoshow.DepositSuccessModel
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback
import com.garrilix.common.network.RequestError
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ALiAccessTokenModel
import unnamed.SpUtils
import unnamed.ToastUtils
import unnamed.WechatAccessToken

/**
 * Withdrawal page state for the gold-coin and red-packet screens. The screens name some members
 * differently; those pairs below do the same thing.
 */
class RedPaperViewModel : BaseViewModel() {
    val withdrawEnabled = MutableLiveData<Boolean>()
    val thresholdReached = MutableLiveData<Boolean>()
    val userYbNum = MutableLiveData<String>()
    val ybToYuanText = MutableLiveData<String>()
    val ybGuiZeUrl = MutableLiveData<String>()
    /**
     * Written by verifyCaptcha on both success and failure, so an observer always gets an answer
     * to a check.
     */
    val verifyResult = MutableLiveData<YiDunVerifyModel.Result>()
    /**
     * Holds only the access token from a loginWechat answer, not the whole token object.
     */
    val wxLoginCode = MutableLiveData<String>()
    val copyText = MutableLiveData<String>()
    val goldToYuan = MutableLiveData<String>()
    val rateText = MutableLiveData<String>()
    val ruleUrl = MutableLiveData<String>()
    val todayText = MutableLiveData<String>()
    val sjtxSwitch = MutableLiveData<Boolean>()
    val sjtxToday = MutableLiveData<Boolean>()
    val ybRuleUrl = MutableLiveData<String>()
    val showMoney = MutableLiveData<String>()
    val instantEarn = MutableLiveData<Boolean>()
    val buttonText = MutableLiveData<String>()
    val authPending = MutableLiveData<Boolean>()
    val withDrawEnabled = MutableLiveData<Boolean>()
    val pageTitle = MutableLiveData<String>()

    init {
        // Runs on construction, so redPaperResult starts loading before any screen asks for it.
        requestRedPaper()
    }

    /** Loads the withdrawal config into the app-wide redPaperResult. */
    fun requestRedPaper() = post<RedPaperModel.Result>("api/withdraw/config", emptyMap()) {
        appViewModel().redPaperResult.value = it
    }

    /** Submits a withdrawal; type 1 is red packets, 2 gold ingots; payType 1 is WeChat, 2 Alipay. */
    fun withdraw(type: String, id: String, payType: String, extra: String) =
        post<DepositSuccessModel.Result>("api/withdraw/submit", mapOf("type" to type, "id" to id, "pay_type" to payType, "extra" to extra)) {
            // Marks in preferences that a withdrawal went through, then sends out the deposit
            // event and loads the config again so redPaperResult follows the new balance.
            SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", true)
            appViewModel().depositEvent.value = it
            requestRedPaper()
        }

    /**
     * A failed request becomes Result(false) instead of the default toast, so the screen sees a
     * failed check rather than no answer.
     */
    fun verifyCaptcha(validate: String, captchaId: String) =
        post<YiDunVerifyModel.Result>("api/withdraw/captcha", mapOf("validate" to validate, "captcha_id" to captchaId),
            { verifyResult.value = YiDunVerifyModel.Result(false) }) { verifyResult.value = it }

    fun checkCaptcha(validate: String, captchaId: String) = verifyCaptcha(validate, captchaId)

    fun loginWechat(appId: String, secret: String, code: String, grantType: String) = wxLogin(appId, secret, code, grantType) {
        wxLoginCode.value = it.getAccessToken()
    }

    /**
     * Sends the same request as loginWechat; here success only flags WeChat as bound in the shared
     * holder and ignores the token.
     */
    fun loginWeChat(appId: String, secret: String, code: String, grantType: String) = wxLogin(appId, secret, code, grantType) {
        appViewModel().wechatBound.value = true
    }

    /**
     * T is inferred from done, so the answer is read as a WechatAccessToken; failures keep the
     * default toast.
     */
    private fun wxLogin(appId: String, secret: String, code: String, grantType: String, done: (WechatAccessToken) -> Unit) =
        post("api/withdraw/wx_login", mapOf("appid" to appId, "secret" to secret, "code" to code, "grant_type" to grantType), done = done)

    fun requestAliPayAuth() = post<ALiAccessTokenModel>("api/withdraw/ali_auth", emptyMap()) {
        appViewModel().aliAuth.value = it
    }

    fun aliWithdraw() = requestAliPayAuth()

    /**
     * The answer body is ignored; success alone marks Alipay as bound.
     */
    fun aliPayAuth(userId: String, aliPayOpenId: String, authCode: String) =
        post<Any?>("api/withdraw/ali_login", mapOf("user_id" to userId, "alipay_open_id" to aliPayOpenId, "auth_code" to authCode)) {
            appViewModel().alipayBound.value = true
        }

    fun aliLogin(userId: String, aliPayOpenId: String, authCode: String) = aliPayAuth(userId, aliPayOpenId, authCode)

    /** One-tap phone sign-in; when the server accepts it the phone check is done and payStatus fires. */
    fun yiDunLogin(token: String, accessToken: String) =
        post<Any?>("api/withdraw/onetap", mapOf("token" to token, "access_token" to accessToken)) {
            appViewModel().payStatus.value = true
        }

    fun yiDunAuth(token: String, accessToken: String) = yiDunLogin(token, accessToken)

    /**
     * Every request in this class goes through here: done gets the parsed answer and failed
     * defaults to a toast of the error message. Both lambdas are noinline because they are stored
     * in a RequestCallback rather than called in place.
     */
    private inline fun <reified T> post(
        path: String, params: Map<String, Any?>,
        noinline failed: (RequestError) -> Unit = { ToastUtils.showError(it.errorMessage) },
        noinline done: (T) -> Unit
    ) = ApiClient.post(path, params, RequestCallback(done, failed))
}
