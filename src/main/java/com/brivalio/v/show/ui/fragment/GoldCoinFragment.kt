/*
 * Runs a withdrawal screen where the user picks an amount from a three-column grid and submits it
 * through one of two payout routes. Each emission of the shared app view model's red-paper result
 * fills the grid and the selection fields below, with the first item selected by default; tapping
 * an item overwrites those fields. On submit, ClickProxy checks the balance and the daily count
 * and makes sure the route's account is bound. startWithdrawFlow then runs an optional captcha
 * and/or phone-permission step before submitWithdraw. Verification results and pay-status events
 * come back through observers registered in createObserver, which carry the chain on.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.bean.NativeFeedBean
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindRecyclerView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.databinding.FragmentGoldCoinBinding
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdManager
import unnamed.AdSwitchConfig
import unnamed.LogUtils
import unnamed.NativeAdHelper
import unnamed.SpUtils
import unnamed.StatisticsHelper
import unnamed.ToastUtils
import unnamed.WxAuthHelper
import unnamed.WxLoginHelper

class GoldCoinFragment : BaseDbFragment<RedPaperViewModel, FragmentGoldCoinBinding>() {
    /**
     * Item the user last picked (or the first item after a list refresh); only its isBig flag is
     * read later, to decide whether an explanation dialog comes before verification.
     */
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null
    /**
     * Comes from the server result, not the item, so it applies to every amount; when true it
     * takes priority over the phone check in startWithdrawFlow.
     */
    private var needCaptcha = false                   // 是否需要验证码（一敦）
    private var belowThreshold = false                 // 标记曾经低于最低提现额
    private var needPhoneVerify = false               // 是否需要手机号安全检测
    private var selectedMoney = 0.0                   // 选择提现额度
    /**
     * Filled from payNum2; at zero or below, onWithdrawClick refuses to go further.
     */
    private var remainingPayCount: Int = 0            // 当天剩余已到账次数
    private var permissionRequested = false            // 标记是否处理过权限
    /**
     * Holds the server's ybToYuan value and is compared against the selected item's money, so a
     * pick worth more than this is rejected as insufficient.
     */
    private var ybToYuanRate = 0.0                    // 元宝折合金额

    private val goldCoinAdapter by lazy { GoldCoinAdapter() }
    private val TAG = "GoldCoinFragment"

    /**
     * String form of the last applied list; the observer compares against it so that identical
     * re-emissions do not reset the user's pick back to the first item.
     */
    private var lastUserYbList = ""  // 保存上一次的红包提现比率金额数据
    private var selectedId: String = ""                 // 选中项ID
    private var captchaId: String = ""                  // 一敦验证ID
    private var verifyMode: String = ""                 // 验证方式（滑动/智能验证）

    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var captchaListener: CaptchaListener? = null

    // 根据金额更新提现状态
    private fun updateWithdrawState(money: Double) {
        // Items under 0.3 cannot be withdrawn. Example: picking 0.2 clears both flags and latches
        // belowThreshold. Picking 0.5 next takes the second branch, which sets thresholdReached
        // true, forces withdrawEnabled false and clears the latch. Picking 1.0 after that only
        // sets thresholdReached and leaves withdrawEnabled as it was.
        val canWithdraw = money >= 0.3
        when {
            !canWithdraw -> {
                mViewModel.withdrawEnabled.value = false
                mViewModel.thresholdReached.value = false
                belowThreshold = true
            }
            belowThreshold -> {
                mViewModel.withdrawEnabled.value = false
                mViewModel.thresholdReached.value = canWithdraw
                belowThreshold = false
            }
            else -> {
                mViewModel.thresholdReached.value = canWithdraw
            }
        }
    }

    /**
     * 显示验证弹框
     * @param type 1：手机号实名校验，2：一敦验证码校验
     */
    private fun showVerifyDialog(type: Int) {
        // Skips the dialog when the host activity is no longer usable, so a late tap cannot
        // inflate into a dead window.
        if (isActivityInvalid()) return
        val dialog = CommonDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)

        val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)
        // 判断开关是否开启，若开启则展示广告，否则隐藏广告区域
        if (AdSwitchConfig.appConfig.isDialog_bottom_ad_switch) {
            NativeAdHelper.showFeedAd(mActivity, flAdContainer, NativeFeedBean(adPosition = "安全验证弹窗底部"))
        } else {
            flAdContainer.gone()
        }

        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        // The explanatory text is HTML from the shared result; scrolling is enabled above because
        // the message can be longer than the dialog.
        tvMsg.text = Html.fromHtml(appViewModel().redPaperResult.value?.yzsm, Html.FROM_HTML_MODE_COMPACT)

        // The dialog is dismissed before the next step so the captcha or the permission prompt is
        // not shown on top of it.
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                // 调用一敦SDK开始验证
                startCaptcha()
            } else {
                // 开始手机号安全检测
                requestPhonePermission()
            }
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCustomView(view)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * 启动一敦验证码
     */
    private fun startCaptcha() {
        // Any verifyMode other than the exact string MODE_CAPTCHA, including an empty one, selects
        // the intelligent no-sense mode. The timeout is in milliseconds.
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000)
            .debug(AppConfig.app.isDebug())
            .build(mActivity)

        // The outcome arrives asynchronously in captchaListener, built in initData; onValidate
        // forwards it to the server and the reply lands in verifyResult.
        Captcha.getInstance().init(configuration).validate()
    }

    /**
     * 展示广告封装
     * @param isVideo 是否展示视频广告
     * @param isNeedAfterAdRequestPermission 广告关闭后是否请求权限
     */
    private fun showRewardAd(isVideo: Boolean, isNeedAfterAdRequestPermission: Boolean) {
        // Does nothing when the fragment is detached. A video ad is shown every time it is asked
        // for, but the interstitial branch is latched by permissionRequested, so at most one
        // interstitial comes through this method per fragment instance.
        activity?.let { act ->
            if (isVideo) {
                AdManager.getInstance().showVideoAd(act)
            } else if (!permissionRequested) {
                AdManager.getInstance().showInterstitialAd(act, isNeedAfterAdRequestPermission)
                permissionRequested = true
            }
        }
    }

    /**
     * 提交提现
     */
    private fun submitWithdraw() {
        // 1 when withdrawEnabled is true, which is also the branch in onWithdrawClick that checks
        // WeChat binding; 2 otherwise, the branch that checks Alipay.
        val typeNum = if (mViewModel.withdrawEnabled.value == true) 1 else 2
        mViewModel.withdraw("2", selectedId, typeNum.toString(), "")
        // Clearing the cached list string makes the next red-paper emission repopulate the grid
        // and reselect the first item, even if the data is unchanged.
        lastUserYbList = ""
    }

    /**
     * 初始化RecyclerView及点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        mDatabind.rvRedPaper.bindRecyclerView(
            GridLayoutManager(context, 3),
            goldCoinAdapter,
            isNeedDivider = false
        )
        // Copies every field the withdrawal flow reads from the tapped item, so later steps never
        // read the adapter directly.
        goldCoinAdapter.setOnItemClickListener { _, _, position ->
            val list = goldCoinAdapter.data
            selectedYb = list[position]
            selectedId = list[position].id.toString()
            selectedMoney = list[position].money
            captchaId = list[position].captchaId
            verifyMode = list[position].verifyMode
            needPhoneVerify = list[position].isVerifyPhone == 1

            updateWithdrawState(list[position].money)

            // Single selection is kept by hand: all flags are cleared and one is set, followed by
            // a full refresh.
            for (i in list.indices) list[i].isSelect = false
            list[position].isSelect = true
            goldCoinAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 请求手机号权限（用于安全检测）
     */
    private fun requestPhonePermission() {
        activity?.let { act ->
            SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // With permission already held, the ad is shown straight away; otherwise the
                // launcher's callback shows it after the system prompt.
                showRewardAd(true, true)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    // 根据验证配置选择提现流程
    private fun startWithdrawFlow() {
        // Captcha takes precedence over the phone check. For isBig items a dialog explains the
        // step first (type 2 = captcha, type 1 = phone); otherwise the step starts directly. If
        // neither check applies, the withdrawal is submitted right away.
        if (needCaptcha) {
            if (selectedYb?.isBig == true) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
        } else if (needPhoneVerify) {
            if (selectedYb?.isBig == true) {
                showVerifyDialog(1)
            } else {
                requestPhonePermission()
            }
        } else {
            submitWithdraw()
        }
    }

    /**
     * Fragment内数据观察
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // After a passed captcha, the phone check still runs when the selected item requires it. A
        // failed result only shows a toast, and the flow stops there.
        mViewModel.verifyResult.observe(viewLifecycleOwner) {
            if (it.result == true) {
                if (needPhoneVerify) {
                    requestPhonePermission()
                } else {
                    submitWithdraw()
                }
            } else {
                ToastUtils.showError("验证失败")
            }
        }

        appViewModel().redPaperResult.observeInFragment(this)  {
            result ->
            if (isActivityInvalid()) return@observeInFragment
            // An empty list leaves all previous selection state untouched; this also guarantees
            // that index 0 exists below.
            if (result.lList.userYbList.isEmpty()) return@observeInFragment

            needCaptcha = result.isVerifyCaptcha
            // 初始化提现默认数据
            mViewModel.userYbNum.value = result.userYbNum
            mViewModel.ybToYuanText.value = "≈" + result.ybToYuan + "元"
            mViewModel.ybGuiZeUrl.value = result.ybGuiZeUrl
            ybToYuanRate = result.ybToYuan.toDouble()
            remainingPayCount = result.payNum2

            // 更新 RecyclerView 数据
            if (lastUserYbList != result.lList.userYbList.toString()) {
                lastUserYbList = result.lList.userYbList.toString()

                goldCoinAdapter.setList(result.lList.userYbList)
                goldCoinAdapter.data[0].isSelect = true
                goldCoinAdapter.notifyDataSetChanged()

                val first = result.lList.userYbList[0]
                selectedYb = first
                selectedId = first.id.toString()
                selectedMoney = first.money
                captchaId = first.captchaId
                verifyMode = first.verifyMode
                needPhoneVerify = first.isVerifyPhone == 1

                updateWithdrawState(first.money)
            }
        }

        // The authorization code from the WeChat callback is exchanged through the view model; its
        // token result comes back in wxLoginCode.
        appViewModel().wxCode.observeInFragment(this) {code->
            if (isActivityInvalid()) return@observeInFragment
            mViewModel.loginWechat(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                code,
                "authorization_code"
            )
        }

        mViewModel.wxLoginCode.observe(viewLifecycleOwner) { token ->
            if (isActivityInvalid()) return@observe
            WxLoginHelper.getInstance().login(token, activity)
        }

        appViewModel().aliAuth.observeInFragment(this) {
            model ->
            if (isActivityInvalid()) return@observeInFragment
            mViewModel.aliPayAuth(model.userId, model.aliPayOpenId, model.authCode)
        }

        appViewModel().yiDunAuth.observeInFragment(this)  {
            result->
            if (isActivityInvalid()) return@observeInFragment
            mViewModel.yiDunLogin(result.token, result.accessToken)
        }

        appViewModel().payStatus.observeInFragment(this)  {
            flag->
                if (SpUtils.getBoolean("IS_RED_PAPER_WITH_DRAW")) return@observeInFragment
                submitWithdraw()
        }
    }

    /**
     * 初始化一敦验证回调
     */
    override fun initData() {
        // The elvis check means the listener is created once and reused when initData runs again,
        // so startCaptcha always passes the same instance.
        captchaListener = captchaListener ?: object : CaptchaListener {
            override fun onReady() {
                LogUtils.debug(TAG, "YiDunVerify onReady")
            }

            override fun onValidate(result: String, validate: String, msg: String) {
                LogUtils.debug(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                // The validate string is sent to the server even when empty; the server's verdict,
                // not this local check, drives verifyResult.
                mViewModel.verifyCaptcha(validate, captchaId)
                if (!TextUtils.isEmpty(validate)) {
                    LogUtils.debug(TAG, "YiDunVerify 验证成功 ")
                } else {
                    LogUtils.debug(TAG, "YiDunVerify 验证失败 ")
                    ToastUtils.showError("验证失败")
                }
            }

            override fun onError(code: Int, msg: String) {
                LogUtils.debug(TAG, "YiDunVerify code = $code msg = $msg")
            }

            override fun onClose(closeType: Captcha.CloseType) {
                when (closeType) {
                    Captcha.CloseType.USER_CLOSE ->
                        LogUtils.debug(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                        LogUtils.debug(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    Captcha.CloseType.TIP_CLOSE ->
                        LogUtils.debug(TAG, "YiDunVerify onClose loading关闭")
                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化View & 注册点击事件
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.vm = mViewModel
        // Registered during view setup so the launcher exists before requestPhonePermission can
        // call launch on it.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                ToastUtils.showShort("缺少该权限可能导致一键验证失败!")
            }
            // The ad follows whether or not permission was granted. A denial only adds a warning
            // toast. Once the interstitial is used up, the video is shown, as with a granted one.
            showRewardAd(permissionRequested,true)
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held on entry, the one allowed interstitial is used
            // here, so later showRewardAd calls for the non-video case do nothing.
            showRewardAd(false,false)
        }

        initRecyclerView()
    }

    override fun layoutId(): Int = R.layout.fragment_gold_coin

    /**
     * Bound to the layout as click; its methods are the entry points for the withdraw button and
     * the route toggles.
     */
    inner class ClickProxy {
        // 点击提交提现
        fun onWithdrawClick() {
            // Nothing is selected until the first non-empty list arrives, so taps before then are
            // ignored.
            if (selectedId.isEmpty()) return

            StatisticsHelper.getInstance().onEvent(AppConfig.app, "yuanbaodrawout_click")

            // Example: with a ybToYuan of 1.5, an item with money 2.0 is refused here, while 1.0
            // passes.
            if (selectedMoney > ybToYuanRate) {
                ToastUtils.showError("元宝不足")
                return
            }
            if (remainingPayCount <= 0) {
                ToastUtils.showError("今日付款次数超过限制，请明日再来！")
                return
            }

            AdManager.getInstance().showInterstitialAd(mActivity, false)
            // withdrawEnabled selects the route: true requires a bound WeChat account, and false
            // requires a bound Alipay account. If the account is unbound, authorization starts
            // instead and the user must tap again.
            when (mViewModel.withdrawEnabled.value == true) {
                true -> {
                    if (SpUtils.getBoolean("IS_SUCCESS_WECHAT") || appViewModel().wechatBound.value == true) {
                        startWithdrawFlow()
                    } else {
                        WxAuthHelper.getInstance().authorize(activity)
                    }
                }
                false -> {
                    if (SpUtils.getBoolean("IS_SUCCESS_ALIPAY") || appViewModel().alipayBound.value == true) {
                        startWithdrawFlow()
                    } else {
                        mViewModel.requestAliPayAuth()
                    }
                }
            }
        }

        /**
         * These toggles switch the route used by onWithdrawClick and the type number sent by
         * submitWithdraw.
         */
        fun cancelWithdrawing() { mViewModel.withdrawEnabled.value = false }
        fun setWithdrawing() { mViewModel.withdrawEnabled.value = true }
    }
}
