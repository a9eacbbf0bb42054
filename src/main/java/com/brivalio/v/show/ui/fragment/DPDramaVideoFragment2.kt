/*
 * Shows a two-column grid of dramas loaded through DPDramaViewModel2, with a header row for
 * recently watched titles, pull-to-refresh and load-more. Observers on the view model move the
 * screen through a staged entry flow in handleEntryStep: an optional interstitial ad, a
 * FirstEnterEvent post, a sign-in refresh, and, for new users, opening a drama automatically.
 * Reward-count changes start a reward ad or a red-packet request, and a granted red packet plays a
 * coin animation before the flow goes on. Drama detail and history pages open through
 * resultLauncher, and each return is counted in SPUtils so an interstitial can be shown every Nth
 * return.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.event.DpRewardEvent
import com.garrilix.common.event.FirstEnterEvent
import com.garrilix.common.event.RewardCodes
import com.garrilix.common.helper.TimeHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaVideoAdapter
import com.brivalio.v.show.databinding.AddMoneyAnimBinding
import com.brivalio.v.show.databinding.FragmentDpdramaVideo2Binding
import com.brivalio.v.show.model.DPDramaModel
import com.brivalio.v.show.signin.SignInHelper
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView
import com.brivalio.v.show.viewmodel.DPDramaViewModel2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCountHelper
import unnamed.AnimEffectHelper
import unnamed.AppConfigHolder
import unnamed.DPInitEvent
import unnamed.DelayedTask
import unnamed.InterFullAdHelper
import unnamed.LogHelper
import unnamed.MoneyAnimUtils
import unnamed.RewardAdCallback
import unnamed.RewardAdModel
import unnamed.RewardVideoListener
import unnamed.SPUtils
import unnamed.TaskHelper
import unnamed.ToastHelper
import unnamed.TrackerHelper
import unnamed.UserManager

class DPDramaVideoFragment2 : BaseDbFragment<DPDramaViewModel2, FragmentDpdramaVideo2Binding>(),
    OnRefreshLoadMoreListener {

    /**
     * Lazy, so the span lookup and the header setup in initView both use this same instance.
     */
    private val adapter by lazy { DPDramaVideoAdapter(activity) }
    private var scaleAnimation: ScaleAnimation? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var signInHelper: SignInHelper? = null
    /**
     * These one-shot flags live only as long as this fragment instance, so a recreated fragment
     * starts the entry flow again. Persisted SPUtils keys are the only guard that lasts across
     * instances.
     */
    private var hasAutoSkipped = false
    private var hasSentFirstEvent = false
    private var hasRequestedData = false
    private var hasHandledEntry = false
    private var hasSignInTextSet = false
    /**
     * Last frequency_back_drama_play value applied. When the home data brings a different value,
     * the stored return count restarts from zero.
     */
    private var backDramaFrequency = 0
    private var homeBean: DramaHomeBean? = null
    private var showSignIn = false
    private var headerView: View? = null
    private var lastWatchLayout: ViewGroup? = null
    private var historyView: DramaHistoryRecycerView? = null
    private lateinit var gridLayoutManager: GridLayoutManager


    private fun initView() {
        //---------------初始化布局管理器代码开始------------------------------
        gridLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Adapter position 0 is the header added by addLastWatchHeader, so data
                    // positions are shifted by one. For example, grid position 3 reads item 2.
                    val newIndex = position - 1
                    if (newIndex < 0) {
                        return 1
                    }
                    // 获取调整后位置（去掉头部）的 item 类型
                    val itemType = adapter.getItem(newIndex).type
                    // Items of type 11 fill the whole row, and every other item takes one of the
                    // two columns.
                    return if (itemType == 11) 2 else 1
                }
            }
        }
        //---------------初始化布局管理器代码结束------------------------------

        mDatabind.setFragment(this)
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)

        mDatabind.recyclerView.layoutManager = gridLayoutManager
        mDatabind.recyclerView.adapter = adapter

        // 添加分割线
        mDatabind.recyclerView.addItemDecoration(GridSpaceItemDecoration(requireContext(), adapter))
        // The header goes in after the adapter is attached, and it must stay the only header
        // because getSpanSize subtracts exactly one.
        addLastWatchHeader()

        // Clicks on items whose drama is null are tracked but open nothing.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val item = baseQuickAdapter.getItem(i) as DPDramaModel
            TrackerHelper.instance().onEvent(AppConfig.PAGE_DRAMA, "shuajupage_click")
            item.drama?.let { startDramaDetail(it) }
        }
    }

    private fun startClickAnimation(view: View?) {
        if (isUiGone() || view == null) {
            return
        }
        // The animation is built once and reused: it scales from 1.0 to 1.1 about the view's
        // centre over 200 ms, with no repeat.
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation?.apply {
            repeatCount = 0
            duration = 200
        }
        view.startAnimation(scaleAnimation)
    }

    private fun registerResultLauncher() {
        // The launcher is registered from initView(savedInstanceState), early in the fragment's
        // life, as registerForActivityResult requires.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onActivityResult(this, result) }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.run {

            // An empty list hides the last-watch section. A null list also reaches the else
            // branch, so the section shows but its list is left as it was.
            lastWatchData().observe(viewLifecycleOwner) { list ->
                if (list?.isEmpty() == true) {
                    lastWatchLayout?.gone()
                } else {
                    lastWatchLayout?.visible()
                }
                list?.toMutableList()?.let {
                    historyView?.setList(it)
                }
            }

            listState().observe(viewLifecycleOwner) {
                if (it?.isSuccess == true) {
                    // A refresh replaces the data. A load-more appends it and turns off further
                    // loading when the page is short, for example 12 items when pageSize is 20.
                    // finishLoadMore runs in every case.
                    if (it.isRefresh == true) {
                        adapter.setNewData(it.listData)
                        mDatabind.refreshLayout.finishRefresh()
                    } else {
                        // 判断是否还可以加载更多
                        if (it.listData.size < mViewModel.pageSize) {
                            mDatabind.refreshLayout.setNoMoreData(true)
                        }
                        adapter.addData(it.listData)

                    }
                } else {
                    mDatabind.refreshLayout.finishRefresh(false)
                }
                mDatabind.refreshLayout.finishLoadMore()
            }

            initErrorData().observe(viewLifecycleOwner) {
                showInitError(it)
            }

            // Gold is formatted to two decimals, so "3.5" shows as "3.50" plus its unit, and a
            // null gold shows "0.00". Only the first bean starts the entry flow, with step 1.
            homeData().observe(viewLifecycleOwner) { bean ->
                if (isUiGone()) {
                    return@observe
                }
                bean?.let {
                    homeBean = it
                    mDatabind.run {
                        goldText.text = "${String.format("%.2f", it.gold?.toDouble() ?: 0.0)}${it.gold_dan_wei}"
                        ybText.text = "${it.ybgold}${it.ybgold_dan_wei}"
                        signInIcon.isVisible = it.sign_icon_switch == true
                        signTotalText.text = "${it.sign_total_money}元"
                    }
                    if (!hasSignInTextSet) {
                        hasSignInTextSet = true
                        handleEntryStep(1)
                    }
                }
            }

            // When the sign-in data is null, the dialog is skipped and only the flag is set, so
            // the entry flow does not move on from here.
            signInData().observe(viewLifecycleOwner) {
                if (isUiGone()) {
                    return@observe
                }
                if (it != null) {
                    showSignIn(it)
                } else {
                    showSignIn = true
                }
            }

            // This observer is bound to the activity, not to the view lifecycle. Value 0 starts a
            // reward ad, 1 requests a red packet, 3 or 4 continue the entry flow, and any other
            // value is ignored.
            AppKT.instance.rewardCount().observeInActivity(mActivity, {
                if (isUiGone()) return@observeInActivity
                when (it) {
                    0 -> showRewardAd(RewardCodes.REWARD_AD)
                    1 -> mViewModel.requestRedPacket()
                    3, 4 -> handleEntryStep(6)
                }
            })

            // A non-null bean marks the new-user red packet as given and plays the animation, and
            // that animation later calls step 4. A null bean goes straight on with step 3.
            redPacketData().observe(viewLifecycleOwner) { bean ->
                if (!isUiGone() && bean != null) {
                    SPUtils.putBoolean("KEY_NEW_USER_RED", true)
                    mDatabind.addMoneyAnim.run {
                        redAddText.text = "+${bean.hongbao_gold}"
                        ybAddText.text = "+0"
                    }
                    playAddMoneyAnim(bean.hongbao_gold)
                    return@observe
                }
                handleEntryStep(3)
            }
        }
    }

    override fun initData() {
        super.initData()
        mDatabind.refreshLayout.setReboundDuration(1300)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the SDK is not ready yet, the list loads later from onDPInitEvent.
        if (DPSdk.isInitSuccess()) {
            refreshData()
        }
        // Registers only once, since EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().takeIf { it.isRegistered(this) } ?: run {
            EventBus.getDefault().register(this)
        }
        bindClicks()
        registerResultLauncher()
        // signInHelper stays null if instance() returns null, and the later calls through ?. then
        // do nothing.
        signInHelper = SignInHelper.instance()?.apply { init(this@DPDramaVideoFragment2) }
        initView()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        Log.d("TAG+++", "lazyLoadData() called")
    }

    private fun bindClicks() {
        mDatabind.signInButton.setOnClickListener {
            onSignInClick(this, it)
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isInit) {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in onDestroy, so events may still arrive while the view is gone; the
        // handlers check isUiGone for that reason.
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: DpRewardEvent?) {
        if (isUiGone()) {
            return
        }
        // 16000 is the id given to RewardAdModel in showRewardAd. Only the REWARD_AD code leads to
        // a red-packet request.
        if (event != null && event.type == 16000 && event.code == RewardCodes.REWARD_AD) {
            mViewModel.requestRedPacket()
        }
    }

    // 依次推进进入首页的流程：插屏、首次进入事件、签到数据、自动跳转剧集
    private fun handleEntryStep(step: Int) {
        // The step number is only logged. Which stage runs is decided by the flags, and each call
        // runs one stage and returns. For example: step 1 shows the ad, the close callback's call
        // posts FirstEnterEvent, the next call refreshes sign-in, and a later call tries the
        // auto-skip.
        LogHelper.d("调用位置", step.toString())

        val isNew = AppConfigHolder.appConfig?.userData?.isNew ?: 0
        // The interstitial is shown at most once per instance, when the home switch is 1 and the
        // user is either not new or not on their first entry here.
        if (!hasHandledEntry && homeBean?.qidong_chaping_switch == 1 &&
            (!SPUtils.getBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", true) || isNew != 1)
        ) {
            hasHandledEntry = true
            InterFullAdHelper.showAd(
                mActivity,
                10011,
                onClose = { handleEntryStep(10) },
                onError = { handleEntryStep(11) }
            )
            return
        }

        // This is also reached when no interstitial was due, so the first-entry key is cleared
        // either way.
        hasHandledEntry = true
        SPUtils.putBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", false)

        if (!hasSentFirstEvent) {
            hasSentFirstEvent = true
            EventBus.getDefault().post(FirstEnterEvent(true))
            return
        }

        if (!hasRequestedData) {
            hasRequestedData = true
            mViewModel.refreshSignIn()
            return
        }
        val dpUserId = AppConfigHolder.appConfig?.userData?.juji_id ?: 0L
        // The auto-skip needs a new user, a positive juji_id and no earlier persisted skip. The
        // key is saved only on success, but hasAutoSkipped is already true, so a failed request is
        // not retried by this instance.
        if (!hasAutoSkipped && isNew == 1) {
            if (dpUserId > 0L && !SPUtils.getBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", false)) {
                hasAutoSkipped = true
                DPSdk.factory().requestDrama(listOf(dpUserId), object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        LogUtils.debugInfo("获取刷剧数据失败！")

                    }

                    override fun onSuccess(list: List<DPDrama>?) {
                        if (isUiGone()) {
                            return
                        }
                        SPUtils.putBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", true)
                        list?.firstOrNull()?.let { dramaItem ->
                            runCatching { startDramaDetail(dramaItem) }
                        }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        TrackerHelper.instance().onEvent(AppConfig.PAGE_DRAMA, "shuajupage_show")
        TrackerHelper.instance().onPageStart(null, "shuajupage_view")
        DPDramaVideoFragment.log("onResume")

        // Runs on every resume, so coming back from a detail page updates the header stats and the
        // history row.
        mViewModel.refreshHomeData()
        mViewModel.refreshLastWatch()
    }

    override fun onPause() {
        super.onPause()
        TrackerHelper.instance().onPageEnd(null, "shuajupage_view")
    }

    private fun refreshData() {
        mViewModel.refreshList(true)
        mViewModel.refreshLastWatch()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadList()
    }

    /**
     * Writes the tab index together with the current time, so picking the same tab again still
     * changes a shared value.
     */
    fun switchTab(index: Int) {
        appViewModel.selectedTab.value = index
        appViewModel.selectedTabTime.value = TimeHelper.currentTime()
    }

    /**
     * With a frequency of 3, the first and second returns store 1 and 2, and the third shows
     * interstitial 10010 and stores 0. Without home data the frequency is 1, so the ad is shown on
     * every return.
     */
    private fun onActivityResult(fragment: DPDramaVideoFragment2, result: ActivityResult) {
        var backCount = SPUtils.getInt("KEY_BACK_FROM_DRAMA_DETAIL_COUNT", 0)
        val frequency = fragment.homeBean?.frequency_back_drama_play ?: 1
        if (frequency != fragment.backDramaFrequency) {
            fragment.backDramaFrequency = frequency
            backCount = 0
        }
        var newBackCount = backCount + 1
        if (newBackCount == fragment.backDramaFrequency) {
            // 弹窗
            InterFullAdHelper.showAd(
                fragment.mActivity,
                10010,
            )
            newBackCount = 0
        }
        SPUtils.putInt("KEY_BACK_FROM_DRAMA_DETAIL_COUNT", newBackCount)
    }

    /**
     * Result 1 hides the sign-in group in the current view. Result 3 continues the entry flow with
     * step 2. Other results do nothing.
     */
    private fun showSignIn(bean: NewerSevenSignInBean) {
        signInHelper?.showSignIn(
            mActivity,
            this@DPDramaVideoFragment2,
            bean,
            true
        ) { result ->
            when (result) {
                1 -> {
                    view?.run {
                        findViewById<View>(R.id.gp_sign_in)?.gone()
                    }
                }
                3 -> {
                    showSignIn = true
                    handleEntryStep(2)
                }
            }
        }
    }

    /**
     * The reward itself arrives as a DpRewardEvent with type 16000. Only a failure of a REWARD_AD
     * request moves the entry flow on, with step 7.
     */
    private fun showRewardAd(type: Int) {
        if (isUiGone()) {
            return
        }
        val presenter = BestInterFullRewardAdPresenter.instance(mActivity)
        val model = RewardAdModel(mActivity, 16000)
        model.setParams(type, "", "")
        model.setListener(object : RewardVideoListener {

            override fun onReward(progress: Float, rewardMsg: String) {}
            override fun onError(errMsg: String) {
                if (type == RewardCodes.REWARD_AD) {
                    handleEntryStep(7)
                }
            }
        })
        presenter.showAd(mActivity, model.build(), RewardAdCallback(model))
    }

    private fun showInitError(isInit: Boolean) {
        if (!isInit) {
            ToastHelper.showToast("sdk初始化失败了")
        }
    }

    /**
     * History opens through the same launcher, so a return from it also counts toward the
     * interstitial frequency.
     */
    private fun openHistory(fragment: DPDramaVideoFragment2, v: View) {
        BaseReplaceFragmentActivity.start(
            DPDramaHistoryFragment(),
            fragment.mActivity,
            bundleOf(),
            fragment.resultLauncher
        )
    }

    /**
     * The header is inflated at most once; the null check keeps repeated calls from adding a
     * second header, which would break the span offset.
     */
    private fun addLastWatchHeader() {
        if (headerView == null) {
            headerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_dpdrama_header, mDatabind.recyclerView, false)
            lastWatchLayout = headerView!!.findViewById(R.id.layoutLastWatch)
            historyView = headerView!!.findViewById(R.id.rlLastWatch)
            historyView?.setOnDpdrameItemPlayListener(object :
                DramaHistoryRecycerView.OnDpdrameItemPlayListener {
                override fun onItemPlay(item: DPDrama, position: Int) {
                    startDramaDetail(item)
                }

            })
            headerView!!.findViewById<View>(R.id.tvMore).setOnClickListener {
                openHistory(this@DPDramaVideoFragment2, it)
            }

            adapter.addHeaderView(headerView!!)
        }
    }


    /**
     * Users who are not logged in get no response. Otherwise the flag is cleared and the sign-in
     * data is refreshed, and its observer then shows the dialog.
     */
    private fun onSignInClick(fragment: DPDramaVideoFragment2, view: View) {
        if (!UserManager.isLogin()) {
            return
        }
        fragment.showSignIn = false
        fragment.mViewModel.refreshSignIn()
    }

    /**
     * The drama is passed under "key_drama", and the result comes back through resultLauncher so
     * onActivityResult can count the return.
     */
    private fun startDramaDetail(drama: DPDrama) {
        val fragment = DPDramaDetailFragment()
        // 设置结果回调
        BaseReplaceFragmentActivity.start(
            fragment,
            mActivity,
            bundleOf("key_drama" to drama),
            resultLauncher,
        )
    }

    /**
     * bonusText must parse as an Int, because it sets how many coin animations AdCountHelper
     * allows. Step 4 fires after 1600 ms whatever else the animation is doing.
     */
    private fun playAddMoneyAnim(bonusText: String) {
        mDatabind.addMoneyAnim.apply {
            addAnimLay.visible()
            addAnimContentLay.visible()

            animRedLay.visible()
            animYbLay.gone()

            animRedLay.postDelayed({
                if (isUiGone()) {
                    return@postDelayed
                }
                handleEntryStep(4)
            }, 1600)
            val playCount = AdCountHelper.countOf(bonusText.toInt())

            var delayAccum = 0L
            // Coin flights are spaced 200 ms apart. With 3 plays they start at 0, 200 and 400 ms,
            // which leaves delayAccum at 600.
            repeat(playCount) {
                    addAnimLay.postDelayed(
                        { animateMoneyProgress(this@apply, this@DPDramaVideoFragment2, 1.0f) },
                        delayAccum
                    )
                delayAccum += 200
            }

            TaskHelper.postDelayed(object : DelayedTask() {
                override fun run() {
                    if (isUiGone()) {
                        return
                    }
                    addAnimContentLay.gone()
                }
            }, delayAccum)

            // The effect plays at 900 ms. At delayAccum + 1000 ms the panel hides, the home data
            // reloads, and the yb icon pulses.
            val startSequence = 1f * 1000
            TaskHelper.postDelayed(object : DelayedTask() {
                override fun run() {
                    AnimEffectHelper.instance().play()
                }
            }, (startSequence * 0.9).toLong())

            TaskHelper.postDelayed(object : DelayedTask() {
                override fun run() {
                    if (isUiGone()) {
                        return
                    }
                    addAnimContentLay.gone()
                    mViewModel.refreshHomeData()
                    //元宝动画
                    startClickAnimation(mDatabind.ybIcon)
                }
            }, (delayAccum + startSequence).toLong())
        }
    }

    /**
     * Each call flies one coin from moneyIcon toward targetView, taking goldText and the interval
     * through to MoneyAnimUtils.
     */
    private fun animateMoneyProgress( addMoneyAnim: AddMoneyAnimBinding,fragment: DPDramaVideoFragment2, interval: Float) {
        MoneyAnimUtils.play(
            addMoneyAnim.moneyIcon,
            fragment.mDatabind.goldText,
            fragment.mActivity,
            fragment.mDatabind.targetView,
            interval
        )
    }

}
