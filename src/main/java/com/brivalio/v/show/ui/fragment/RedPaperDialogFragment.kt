/*
 * Runs a withdrawal screen for one of two balance kinds, chosen by the TYPE argument: 1 lists
 * red-paper amounts, and any other value lists Yb amounts, each in a three-column grid. A
 * RedPaperModel.Result arriving through appEvents fills the grid, preselects its first entry and
 * copies that entry's settings into fields, which the tap handlers overwrite for other entries. A
 * withdraw tap then hands off to another screen, asks for more videos, stops on the daily limit,
 * or starts authorization and proceedWithdraw. proceedWithdraw routes through captcha, a verify
 * dialog or the READ_PHONE_STATE request before submitWithdraw calls the view model. Answers come
 * back asynchronously through appEvents, view-model LiveData and an EventBus subscription, so the
 * shared fields must already hold the chosen entry when those callbacks fire.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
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
import com.garrilix.common.app.appEvents
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.DpRewardEvent
import com.garrilix.common.event.RewardCodes
import com.garrilix.common.model.videoshow.DepositSuccessModel
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunAuthModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ALiAccessTokenModel
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.ClipHelper
import unnamed.LogUtils
import unnamed.SpUtils
import unnamed.StatHelper
import unnamed.ToastUtils
import unnamed.WeChatAuth
import unnamed.WithdrawAuth

/**
 * 红包兑换
 */
class RedPaperDialogFragment : BaseDbFragment<RedPaperViewModel, FragmentRedPaperDialogBinding>() {
    /**
     * Only used when type is 1. bindResult, the tap handler and clearSelections all edit its data
     * list in place.
     */
    private val redPaperAdapter: RedPaperAdapter by lazy {
        RedPaperAdapter()
    }
    /**
     * Only used when type is not 1. It holds the userYbList entries.
     */
    private val goldCoinAdapter: GoldCoinAdapter by lazy {
        GoldCoinAdapter()
    }
    /**
     * Assigned in initView and launched by requestPhonePermission, so that method must not run
     * before initView.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val TAG = "RedPaperDialogFragment"
    /**
     * Stays 1 when arguments are null. When arguments exist without TYPE, getInt yields 0, which
     * selects the Yb branch everywhere.
     */
    private var type: Int = 1
    private var withDrawDialog: AddWithDrawNumDialog? = null
    /**
     * Amount of the selected entry. ClickHandler and updateWithdrawLabel compare it with yuanRate.
     */
    private var money = 0.0
    private var yuanRate = 0.0
    /**
     * An empty value makes onWithdrawClick stop with an error toast. That happens until bindResult
     * or a tap sets it.
     */
    private var withdrawId = ""
    private var explText: String? = null
    /**
     * Only grows: onDpRewardEvent adds one per matching reward, and a red-paper tap raises it only
     * to a larger entry value.
     */
    private var dayVideo: Int = 0
    private var needVideo: Int = 0
    private var goldType: String? = null
    private var verifyPhone = false
    private var captchaId: String = ""
    private var selectedGold: RedPaperModel.Result.LList.UserGold? = null
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null
    private var verifyCaptcha: Boolean = false
    private var verifyMode = ""
    private var captchaListener: CaptchaListener? = null
    private var redPaperResult: RedPaperModel.Result? = null
    /**
     * Copied from payNum1 or payNum2 depending on type. A value of zero or less blocks the click
     * path.
     */
    private var payNum = 0//当天剩余付款次数
    /**
     * Set once the first non-dialog authorization starts, so openWithdrawAuth(false, …) runs
     * startAuth at most once per fragment instance.
     */
    private var authStarted = false//是否已经吊起过授权
    /**
     * Remembers that the last selected amount was below 0.3, so leaving that state resets
     * authPending once more.
     */
    private var smallAmount = false //是否是小额提现

    companion object {

        /**
         * initView reads the TYPE key back. Pass 1 for the red-paper list or any other value for
         * the Yb list.
         */
        fun newInstance(type: Int): RedPaperDialogFragment {
            val fragment = RedPaperDialogFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        (appEvents().redPaperEvent.value).let {
            redPaperResult = it
            if (it != null) bindResult(it)
        }
        // The listener is built only once and reused by every captcha started in
        // startCaptchaValidation.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> LogUtils.d(
                            TAG,
                            "YiDunVerify onClose 用户关闭验证码 "
                        )
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> LogUtils.d(
                            TAG,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )
                        Captcha.CloseType.TIP_CLOSE -> LogUtils.d(
                            TAG,
                            "YiDunVerify onClose loading关闭"
                        )
                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(TAG, "YiDunVerify code = " + code + " msg = " + msg)
                }

                override fun onReady() {
                    LogUtils.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.d(
                        TAG,
                        "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg
                    )
                    // The validate token goes to checkCaptcha even when empty. The server answer
                    // then arrives through verifyResult and onYiDunVerifyResult, and only that
                    // answer lets the flow continue.
                    mViewModel.checkCaptcha(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.d(TAG, "YiDunVerify 验证失败 ")
                        ToastUtils.showError("验证失败")
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Any posted value clears the selections in both grids, including the true value posted by
        // onDepositSuccess and by the hand-off branch of onWithdrawClick.
        appEvents().withdrawDialogEvent.observeInFragment(this) {
            clearSelections(it)
        }
        appEvents().depositEvent.observeInFragment(this) {
            onDepositSuccess(it)
        }

        // These two view-model streams follow viewLifecycleOwner, while the appEvents streams are
        // tied to the fragment itself through observeInFragment.
        mViewModel.verifyResult.observe(viewLifecycleOwner) {
            onYiDunVerifyResult(it)
        }

        appEvents().wxAuthEvent.observeInFragment(this) {
            onWeChatAuthCode(it)
        }
        mViewModel.copyText.observe(viewLifecycleOwner) {
            onCopyText(it)
        }

        appEvents().aliAuthEvent.observeInFragment(this) {
            onLoginResult(it)
        }

        appEvents().yiDunAuthEvent.observeInFragment(this) {
            onYiDunAuth(it)
        }
        appEvents().withdrawFlagEvent.observeInFragment(this) {
            onWithdrawFlagChanged(it)
        }

        appEvents().redPaperEvent.observeInFragment(this) {
            onRedPaperResult(it)
        }
    }

    /**
     * Ignored once isPageGone reports true. A null result is stored but leaves the grid as it is.
     */
    private fun onRedPaperResult(result: RedPaperModel.Result?) {
        if (isPageGone()) return
        redPaperResult = result
        result?.let { bindResult(it) }
    }

    private fun onWithdrawFlagChanged(flag: Boolean) {
        // Submits only while the stored IS_RED_PAPER_WITH_DRAW flag is false, which
        // requestPhonePermission writes before authorization. The posted flag value itself is not
        // read.
        if (!SpUtils.getBoolean("IS_RED_PAPER_WITH_DRAW")) submitWithdraw()
    }

    /**
     * 一键登录结果
     */
    private fun onYiDunAuth(model: YiDunAuthModel) {
        if (isPageGone()) return
        mViewModel.yiDunAuth(model.token, model.accessToken)
    }

    /**
     * 阿里登录结果
     */
    private fun onLoginResult(model: ALiAccessTokenModel) {
        if (isPageGone()) return
        mViewModel.aliLogin(model.userId, model.aliPayOpenId, model.authCode)
    }

    /**
     * 点击复制
     */
    private fun onCopyText(text: String) {
        if (isPageGone()) return
        ClipHelper.instance.copy(text, activity)
    }

    private fun onWeChatAuthCode(code: String) {
        if (isPageGone()) return
        mViewModel.loginWeChat(
            "YOUR_WECHAT_APP_ID",
            "YOUR_WECHAT_APP_SECRET",
            code,
            "authorization_code"
        )
    }

    private fun onYiDunVerifyResult(result: YiDunVerifyModel.Result) {
        // A passed check continues with the phone step when the selected entry requires it.
        // Otherwise it submits directly, mirroring the non-captcha branches of proceedWithdraw.
        if (result.result == true) {
            if (verifyPhone) {//需要验证手机号
                requestPhonePermission()
            } else {
                submitWithdraw()
            }
        } else {
            ToastUtils.showError("验证失败")
        }
    }

    /**
     * 兑换成功
     */
    private fun onDepositSuccess(result: DepositSuccessModel.Result) {
        // Reposting through withdrawDialogEvent makes this fragment's own observer call
        // clearSelections after a successful deposit.
        appEvents().withdrawDialogEvent.value = true
    }


    /**
     * 清除两个列表的选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelections(dismissed: Boolean) {
        // Only the isSelect flags change. The selection fields such as withdrawId keep their last
        // values, and the dismissed argument is not read.
        for (i in 0 until redPaperAdapter.data.size) {
            redPaperAdapter.data[i].isSelect = false
        }
        for (i in 0 until goldCoinAdapter.data.size) {
            goldCoinAdapter.data[i].isSelect = false
        }
        redPaperAdapter.notifyDataSetChanged()
        goldCoinAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindResult(result: RedPaperModel.Result) {
        // Each branch returns early on an empty list, so data[0] and list[0] below always exist.
        // Both branches preselect the first entry and copy its settings exactly as a tap on it
        // would.
        if (type == 1) {
            if (result.lList.userGoldList.isEmpty()) return
            mViewModel.apply {
                verifyCaptcha = result.isVerifyCaptcha
                goldToYuan.value = result.goldToYuan
                yuanRate = result.goldToYuan.toDouble()
                rateText.value = "≈${result.userGoldNum}个"
                ruleUrl.value = result.glGuiZeUrl
                todayText.value = "今日已有${result.tiXianTaDayNum}人提现"
                sjtxSwitch.value = result.sjtxSwitch
                // Once sjtxToday is true it stays true across later results. Only a non-true value
                // is replaced.
                if (sjtxToday.value != true)
                    sjtxToday.value = result.sjtxToday
            }
            // The red-paper branch leaves goldType and explText untouched. Only a tap sets them.
            payNum = result.payNum1

            redPaperAdapter.setList(result.lList.userGoldList)
            redPaperAdapter.data[0].isSelect = true
            redPaperAdapter.notifyDataSetChanged()

            selectedGold = result.lList.userGoldList[0]
            withdrawId = result.lList.userGoldList[0].withdrawId
            money = result.lList.userGoldList[0].money
            mViewModel.showMoney.value = result.lList.userGoldList[0].showMoney
            verifyPhone = result.lList.userGoldList[0].isVerifyPhone == 1
            captchaId = result.lList.userGoldList[0].captchaId
            verifyMode = result.lList.userGoldList[0].verifyMode
            dayVideo = result.lList.userGoldList[0].dayVideo
            needVideo = result.lList.userGoldList[0].needVideo

            updateWithdrawLabel()
            updateSmallAmountState(result.lList.userGoldList[0].money)
        } else {
            if (result.lList.userYbList.isEmpty()) return
            mViewModel.apply {
                verifyCaptcha = result.isVerifyCaptcha
                goldToYuan.value = result.userYbNum
                rateText.value = "≈${result.ybToYuan}元"
                ybRuleUrl.value = result.ybGuiZeUrl
            }
            // Here goldToYuan is fed from userYbNum and the rate text from ybToYuan, so the same
            // bindings show Yb figures.
            yuanRate = result.ybToYuan.toDouble()
            payNum = result.payNum2

            goldCoinAdapter.setList(result.lList.userYbList)
            goldCoinAdapter.data[0].isSelect = true
            goldCoinAdapter.notifyDataSetChanged()

            selectedYb = result.lList.userYbList[0]
            withdrawId = result.lList.userYbList[0].id.toString()
            money = result.lList.userYbList[0].money
            captchaId = result.lList.userYbList[0].captchaId
            verifyMode = result.lList.userYbList[0].verifyMode

            verifyPhone = result.lList.userYbList[0].isVerifyPhone == 1
            updateWithdrawLabel()
            updateSmallAmountState(result.lList.userYbList[0].money)
        }
    }

    private fun updateWithdrawLabel() {
        // For example, money 5.0 against yuanRate 3.0 sets instantEarn true and shows "立即赚钱".
        // Money 2.0 against the same rate shows "去提现". The same comparison decides the first
        // branch of onWithdrawClick.
        if (money > yuanRate) {
            mViewModel.instantEarn.value = true
            mViewModel.buttonText.value = "立即赚钱"
        } else {
            mViewModel.instantEarn.value = false
            mViewModel.buttonText.value = "去提现"
        }
    }

    private fun updateSmallAmountState(candidateMoney: Double) {
        // For example, 0.2 disables withdrawal and forces authPending false, so submitWithdraw
        // would send typeNum 2. Moving on to 0.5 re-enables withdrawal and clears the flag.
        if (candidateMoney < 0.3) {
            mViewModel.authPending.value = false
            mViewModel.withDrawEnabled.value = false
            smallAmount = true
        } else {
            if (smallAmount) mViewModel.authPending.value = false
            mViewModel.withDrawEnabled.value = true
            smallAmount = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The guard keeps a repeated initView from registering twice. The subscription is removed
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel

        // TYPE must be read before the recycler is chosen, because the grid and the title depend
        // on it.
        arguments?.let {
            type = it.getInt("TYPE")
        }
        if (type == 1) {
            setupRedPaperRecycler()
            mViewModel.pageTitle.value = "红包余额(元)"
        }else{
            setupGoldCoinRecycler()
            mViewModel.pageTitle.value = "金元宝余额(个)"
        }

        // The launcher has to be registered here, during setup, because registerForActivityResult
        // is not allowed once the fragment is started. A denial still continues into
        // authorization, with only a warning shown; once authorization has started, a later answer
        // takes the dialog path, as a granted permission does.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    ToastUtils.showShort("缺少该权限可能导致一键验证失败!")
                }
                openWithdrawAuth(authStarted, true)
            }

        // With the permission already granted, authorization starts once right away, without the
        // dialog path.
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openWithdrawAuth(false, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRedPaperRecycler() {
        mDatabind.rvRedPaper.setupRecycler(GridLayoutManager(context, 3), redPaperAdapter, false)

        redPaperAdapter.setOnItemClickListener { _, _, position ->
            // 选中事件
            val data = redPaperAdapter.data
            selectedGold = data[position]

            withdrawId = data[position].withdrawId
            goldType = data[position].type
            money = data[position].money
            mViewModel.showMoney.value = data[position].showMoney
            explText = data[position].explText
            verifyPhone = data[position].isVerifyPhone == 1
            captchaId = data[position].captchaId
            verifyMode = data[position].verifyMode
            // Keeping the larger value stops a tap on another tile from undoing video progress
            // counted by onDpRewardEvent.
            if (dayVideo <= data[position].dayVideo) dayVideo = data[position].dayVideo //看视频进度数据用
            needVideo = data[position].needVideo //看视频进度数据用
            updateWithdrawLabel()
            updateSmallAmountState(data[position].money)
            // 取消上一个的选中状态
            for (i in 0 until data.size) data[i].isSelect = false
            data[position].isSelect = true
            redPaperAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupGoldCoinRecycler() {
        mDatabind.rvRedPaper.setupRecycler(GridLayoutManager(context, 3), goldCoinAdapter, false)

        goldCoinAdapter.setOnItemClickListener { _, _, position ->
            val data = goldCoinAdapter.data
            selectedYb = data[position]
            // The Yb entry's numeric id becomes the withdrawId string. Unlike the red-paper
            // handler, this one leaves dayVideo, needVideo and goldType unchanged.
            withdrawId = data[position].id.toString()
            money = data[position].money
            captchaId = data[position].captchaId
            verifyMode = data[position].verifyMode
            verifyPhone = data[position].isVerifyPhone == 1
            updateWithdrawLabel()
            updateSmallAmountState(data[position].money)
            // 取消上一个的选中状态
            for (i in 0 until data.size) data[i].isSelect = false
            data[position].isSelect = true
            goldCoinAdapter.notifyDataSetChanged()
        }
    }

    inner class ClickHandler {
        /**
         * Checks run in this order: missing id, hand-off when money exceeds yuanRate, video quota,
         * daily pay limit. Only when all of these pass does authorization start and the flow go on
         * to the WeChat or Alipay branch.
         */
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(withdrawId)) {
                ToastUtils.showError("数据错误")
                return
            } else {
                StatHelper.instance.track(AppConfig.instance, "yuanbaodrawout_click")
                if (money > yuanRate) {
                    appEvents().withdrawIdEvent.value = withdrawId
                    appEvents().withdrawDialogEvent.value = true
                    appEvents().tabEvent.value = type
                    return
                } else if (needVideo != 0 && (dayVideo / needVideo) < 1) {
                    activity?.let {
                        val dialog = AddWithDrawNumDialog(it, dayVideo, needVideo)
                        // The dialog is kept so onDpRewardEvent can update its progress while it
                        // stays open.
                        withDrawDialog = dialog
                        XPopup.Builder(it)
                            .isDestroyOnDismiss(true)
                            .asCustom(dialog)
                        dialog.show()
                    }
                    return
                } else if (payNum <= 0) {
                    ToastUtils.showError("今日付款次数超过限制，请明日再来！")
                    return
                } else {
                    WithdrawAuth.instance.startAuth(mActivity, false)
                }
                // A true authPending leads to the WeChat login and later typeNum 1. False leads to
                // the Alipay branch and typeNum 2. In both, a stored success flag or a done event
                // skips straight to proceedWithdraw.
                if (mViewModel.authPending.value == true) {
                    if (!SpUtils.getBoolean("IS_SUCCESS_WECHAT") && appEvents().wxLoginDone.value != true) {
                        WeChatAuth.instance().login(activity)
                    } else {
                        proceedWithdraw()
                    }
                } else {
                    if (!SpUtils.getBoolean("IS_SUCCESS_ALIPAY") && appEvents().aliLoginDone.value != true) {
                        mViewModel.aliWithdraw()
                    } else {
                        proceedWithdraw()
                    }
                }
            }
        }

        /**
         * These two methods let the bound layout switch between the two payout branches that
         * onWithdrawClick and submitWithdraw read.
         */
        fun clearAuthPending() {
            mViewModel.authPending.value = false
        }

        fun markAuthPending() {
            mViewModel.authPending.value = true
        }
    }

    private fun proceedWithdraw() {
        // When verifyCaptcha is set it replaces the direct phone step. The phone step then runs
        // only after the server accepts the captcha, in onYiDunVerifyResult.
        if (verifyCaptcha) {
            // Which selection counts depends on type: selectedGold for 1, selectedYb otherwise. An
            // entry marked isBig first shows the verify dialog, and method 2 there leads to the
            // captcha.
            if ((type == 1 && selectedGold?.isBig == true) || (type != 1 && selectedYb?.isBig == true)) {
                showVerifyDialog(2)
            } else {
                startCaptchaValidation()
            }
        } else {
            if (verifyPhone) {//需要验证手机号
                // For a big entry, method 1 makes the dialog's button lead to
                // requestPhonePermission.
                if ((type == 1 && selectedGold?.isBig == true) || (type != 1 && selectedYb?.isBig == true)) {
                    showVerifyDialog(1)
                } else {
                    requestPhonePermission()
                }
            } else {
                submitWithdraw()
            }
        }
    }

    /**
     * 易盾验证码校验
     */
    private fun startCaptchaValidation() {
        // A verifyMode of exactly "MODE_CAPTCHA" gives the visible captcha. Any other string,
        // including an empty one, gives the intelligent no-sense mode. captchaId comes from the
        // selected entry.
        val configuration: CaptchaConfiguration =
            CaptchaConfiguration.Builder().captchaId(captchaId).size("small")
                .mode(if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE).listener(
                    captchaListener
                ).timeout(10000).debug(
                    AppConfig.instance.isDebug()
                ).build(mActivity)
        Captcha.getInstance().init(configuration).validate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 发起提现
     */
    private fun submitWithdraw() {
        // The payout kind follows the current authPending flag: true sends 1, false or null sends
        // 2. The withdraw type sent is the TYPE argument as a string.
        val typeNum = if (mViewModel.authPending.value == true) 1 else 2
        mViewModel.withdraw(type.toString(), withdrawId, typeNum.toString(), "")
    }

    /**
     * MAIN_ORDERED delivers on the main thread in a queued way, so the count and the dialog update
     * from here touch the UI safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: DpRewardEvent) {
        if (isPageGone()) return
        if (mViewModel == null) return
        // Only events with type 16000 and the DP_REWARD code count as one watched video.
        if (event.type == 16000 && event.rewardCode == RewardCodes.DP_REWARD) {
            dayVideo += 1
            withDrawDialog?.update(dayVideo, needVideo)
        }
    }

    /**
     * 申请读取手机状态权限
     */
    private fun requestPhonePermission() {
        activity?.let {
            // Clearing the stored flag lets a later withdrawFlagEvent reach submitWithdraw through
            // onWithdrawFlagChanged.
            SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // A granted permission goes straight to the dialog form of authorization.
                // Otherwise the launcher asks, and its callback continues the flow.
                openWithdrawAuth(true, true)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }


    /**
     * 拉起提现安全验证弹窗
     */
    private fun showVerifyDialog(method: Int) {
        if (isPageGone()) return
        // Each call builds a fresh dialog and inflates a new view, and the button dismisses the
        // dialog before taking the next step.
        val dialog = CommonDialog(mActivity, true).apply {
            setCanceledOnTouchOutside(true)
        }
        val view: View = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tv_msg = view.findViewById<TextView>(R.id.tv_msg)
        val verify_btn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)

        //底部广告开关
        if (AdConfig.instance.isDialog_bottom_ad_switch()) {
            AdManager.instance.showNativeAd(
                mActivity, flAdContainer,
                NativeFeedBean(
                    postId = "安全验证弹窗底部"
                )
            )
        } else {
            flAdContainer.gone()
        }

        tv_msg.movementMethod = ScrollingMovementMethod.getInstance()
        // From API 24 the HTML in yzsm is rendered in compact mode. Older devices show the raw
        // string, tags included.
        val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                redPaperResult?.yzsm,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            redPaperResult?.yzsm
        }
        tv_msg.text = spannedText
        verify_btn.setOnClickListener {
            dialog.dismiss()
            // Method 2 leads to the captcha. Any other value leads to the phone permission step.
            if (method == 2) startCaptchaValidation() else requestPhonePermission()
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.bindContentView(view)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * 授权检测
     */
    private fun openWithdrawAuth(isShowDialog: Boolean, repeat: Boolean) {
        // Does nothing without an attached activity. With isShowDialog true it calls
        // startAuthNoRetry on every call. Otherwise startAuth runs only while authStarted is
        // false, and repeat is passed to it.
        activity?.let { act ->
            if (isShowDialog) {
                WithdrawAuth.instance.startAuthNoRetry(act)
            } else if (!authStarted) {
                WithdrawAuth.instance.startAuth(act, repeat)
                authStarted = true
            }
        }
    }
}
