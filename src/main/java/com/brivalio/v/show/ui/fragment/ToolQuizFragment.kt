/*
 * Runs a quiz feed of short videos: it builds a DP draw widget that lays a two-option quiz over
 * each video, attaches the widget's fragment once DPSdk is ready, and reacts to each answer with
 * marks, sounds, finger hints and red bag rewards. Widget callbacks cache each item's view and
 * quiz state in ToolQuizViewModel by group id, and page changes read that cache back. LiveData
 * observers on the view model update the balance bar, play the red paper fly animations and open
 * the lottery and reward dialogs. Reward videos started through AppRouter come back as
 * DpRewardEvent over EventBus. The handler for that event uses the shared flags rewardEnabled and
 * showRewardDialog and the saved pendingClickView to replay an answer or join a red bag. EventBus
 * is registered in initView and unregistered in onDestroy.
 */
package com.brivalio.v.show.ui.fragment

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.event.DpRewardEvent
import com.garrilix.common.helper.StampHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ToolFragmentQuizBinding
import com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment
import com.brivalio.v.show.ui.dialog.NineLotteryFragment
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppRouter
import unnamed.DPInitEvent
import unnamed.DPWidgetFactory
import unnamed.LogHelper
import unnamed.RedPaperCountUtil
import unnamed.ResumeHelper
import unnamed.SoundPlayer
import unnamed.ToastHelper
import java.util.ArrayList

/**
 * Fragment with a data-bound layout; mViewModel and mDatabind come from BaseDbFragment, and the
 * quiz logic lives in listeners attached to the draw widget.
 */
class ToolQuizFragment : BaseDbFragment<ToolQuizViewModel, ToolFragmentQuizBinding>() {

    private val logTag = ToolQuizFragment::class.java.simpleName

    /**
     * -1 marks that back has not been pressed yet, so the first press is always more than 3000 ms
     * after it and only refreshes the feed.
     */
    private var lastBackPressTime = -1L
    /**
     * Set by initDrawWidget and read by the back callback, the auto-advance after a video ends,
     * and onDestroy.
     */
    private var drawWidget: IDPWidget? = null
    private var drawFragment: Fragment? = null
    /**
     * Only one red bag countdown runs at a time, because startFingerCountdown cancels the previous
     * timer before storing a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created on first use by playScaleAnimation and reused for every later pulse.
     */
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * The only thing posted to this handler is the delayed finger runnable, so clearing all of its
     * messages cancels just that hint.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var delayedShowRunnable: Runnable? = null
    /**
     * Written on every page change and compared by the auto-advance coroutine to tell whether the
     * user has scrolled away in the meantime.
     */
    private var currentPosition: Int = 0
    /**
     * Gate for options whose correct-answer marker is showing: while true, a tap starts a reward
     * video instead of answering. The 1092 reward event sets it to false so the replayed tap
     * answers, and the click handler sets it back to true afterwards.
     */
    private var rewardEnabled = true
    private var pendingClickView: View? = null // 用于保存需要延迟执行的点击事件
    /**
     * Decides whether a red bag info result opens the reward dialog (true) or is settled at once
     * through caigeRedLeave (false). The 1092 reward path sets it to false; reward 1090 and
     * lottery choice 0 set it to true.
     */
    private var showRewardDialog = true
    /**
     * Guards setupDrawWidget, which both initView and onDPInitEvent can call, so the widget
     * fragment is built and placed into draw_style1_frame only once.
     */
    private var drawFragmentAttached = false  // 是否已经添加了 drawFragment
    /**
     * Kept so that a new home page result does not stack a second lottery dialog while one is
     * still showing.
     */
    private var nineLotteryFragment: NineLotteryFragment? = null
    /**
     * Built once and reused; only its click listener is replaced on each show.
     */
    private var rewardDialogFragment: CaigeRewardDialogFragment? = null

    /**
     * Connects the view model's LiveData to the UI, scoped to viewLifecycleOwner so the observers
     * stop when the view is destroyed.
     */
    override fun createObserver() {
        mViewModel.toastMessage.observe(viewLifecycleOwner) {
            showToastMessage(it)

        }


        //小红包
        mViewModel.smallRedLiveData.observe(viewLifecycleOwner) {
            // Plays the single red paper animation with the red amount and the gold text from the
            // emitted value.
            showSmallRedPaper(it.red, it.gold)
        }

        //菜哥红包
        mViewModel.caigeCaigeRedInfoBeanLiveData.observe(viewLifecycleOwner) { bean ->
            Log.d(
                "TAG+++",
                " mViewModel.caigeCaigeRedInfoBeanLiveData：${
                    GsonUtils.toJson(bean)
                }:::${showRewardDialog}"
            )
            // When showRewardDialog is false, the result is settled at once through caigeRedLeave
            // using the static keys on ToolQuizViewModel, and no dialog is shown.
            if (showRewardDialog) {
                showCaigeRewardDialog(bean)
            } else {
                mViewModel.caigeRedLeave(
                    ToolQuizViewModel.redInfoKey ?: "",
                    ToolQuizViewModel.huiTuI ?: "",
                    ToolQuizViewModel.mdInfo
                )

            }
        }

        // Each cash value starts the gold plus yuanbao red paper animation.
        mViewModel.cashLiveData.observe(viewLifecycleOwner) {
            showFbRedPaper(it.gold, it.yb)
        }

        //首页
        mViewModel.caigeHomePageBeanLiveData.observe(viewLifecycleOwner) { bean ->
            if (!isFragmentDestroyed() && bean != null) {
                // Both balance labels sit inside the included top bar layout, so they are looked
                // up through it rather than through generated bindings.
                val tvGoldNum = mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_top2)
                val tvYbNum = mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_top)
                // Gold is printed with two decimals using the default locale, followed by its unit
                // string; for example, gold 1.5 gives "1.50" and then the unit.
                tvGoldNum.text = "${String.format("%.2f", bean.gold)}${bean.gold_dan_wei}"
                tvYbNum.text = "${bean.ybgold}${bean.ybgold_dan_wei}"

                // When the answer interval status is set, the nine-grid lottery is offered, unless
                // one is already showing.
                if (bean.answer_interval.status) {
                    if (nineLotteryFragment?.isShowing() != true){
                        // Choice 0 turns the reward dialog back on and joins the red bag using
                        // huiTuI; choice 1 opens AppRouter page 10012; any other index does
                        // nothing.
                        nineLotteryFragment = NineLotteryFragment { index ->
                            if (index == 0) {
                                showRewardDialog = true
                                mViewModel.caigeRedTakepart(
                                    ToolQuizViewModel.huiTuI ?: "",
                                )
                            } else if (index == 1) {
                                AppRouter.openPage(activity, 10012)
                            }
                        }
                        // showNow commits the dialog synchronously, so isShowing() can be checked
                        // on the next emission.
                        nineLotteryFragment?.showNow(childFragmentManager, "nineLotteryFragment")
                    }

                }
                // The pause view receives the interval's end, start and text in that order,
                // whatever the status is.
                mDatabind.caigePauseView.setPitchText(
                    bean.answer_interval.end,
                    bean.answer_interval.start,
                    bean.answer_interval.str
                )

            }
        }
    }

    /**
     * Joins with commas by appending a comma after every item and then deleting the last
     * character. For example, ["A","B"] builds "A,B," and returns "A,B". A null or empty list
     * returns an empty string; it is used only for logging.
     */
    private fun joinOptions(list: List<String>?): String {
        if (!list.isNullOrEmpty()) {
            val sb = StringBuilder()
            list.forEach { sb.append(it).append(",") }
            sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
        return ""
    }

    private fun showToastMessage(message: String) {
        ToastHelper.showToast(message)
    }

    /**
     * Refreshes the cash balance on every call. After that it builds and attaches the widget and
     * registers the back handler only if the widget fragment has not been attached yet.
     */
    private fun setupDrawWidget() {
        mViewModel.getCash()

        // Returning here also skips adding a second back callback for the same widget.
        if (drawFragmentAttached) return

        initDrawWidget()
        // The widget may not supply a fragment; then nothing is attached and the flag stays false,
        // so a later call tries again.
        drawFragment = drawWidget?.fragment
        // 当 drawFragment 不为空时，添加到容器中
        drawFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss()
            drawFragmentAttached = true  // 标记已添加，避免重复添加
        }

        // Window in milliseconds within which a second back press leaves instead of refreshing.
        val FEED_BACK_PRESS_MAX_RATE = 3000
        // Back presses are handled in two steps. If the widget is missing or refuses back, the
        // press is swallowed. The first press refreshes the feed. A second press within 3000 ms
        // turns this callback off and passes the press on to the activity. For example, a press at
        // 10000 ms refreshes, and a press at 11500 ms (1500 ms later) exits.
        val onBackPressed: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (drawWidget != null && !drawWidget!!.canBackPress()) {
                        return
                    }
                    if (drawWidget == null) {
                        return
                    }
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - lastBackPressTime > FEED_BACK_PRESS_MAX_RATE) {
                        lastBackPressTime = currentTime
                        drawWidget?.backRefresh()
                        return
                    }
                    // Disabling first is needed because the activity dispatches back through the
                    // same dispatcher; while the callback is still enabled, it would receive the
                    // press again.
                    isEnabled = false
                    mActivity.onBackPressed()
                }
            }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(this, onBackPressed)
    }

    /**
     * Configures the draw widget with quiz mode 1, ad offset 0 and the close button hidden, and
     * supplies the quiz listener that drives all answer handling.
     */
    private fun initDrawWidget() {
        // 通过 builder 创建 IDPWidget
        drawWidget = DPWidgetFactory.getInstance()
            .buildDrawWidget(
                DPWidgetDrawParams.obtain()
                    .adOffset(0)
                    .quizMode(1)
                    .hideClose(true, null)
                    .listener(object : IDPDrawListener() {
                        // Runs each time the feed lands on a new page. It stops the previous
                        // page's countdown and finger hint, hides every hint on the new page's
                        // cached view, and for an unanswered question schedules the finger over
                        // the correct option.
                        override fun onDPPageChange(position: Int, extraData: Map<String, Any>?) {
                            // Without extra data the page cannot be matched to a group id, so
                            // nothing is reset and currentPosition is left unchanged.
                            if (extraData == null) {
                                return
                            }
                            cancelCountdown()
                            cancelDelayedShowFinger()
                            currentPosition = position
                            // group_id must be boxed as a Long; a missing key defaults to 0L, and
                            // a value of another type would throw ClassCastException.
                            val groupId = (extraData["group_id"] ?: 0L) as Long
                            val cache = mViewModel.getQuestionCache(groupId)
                            // With no cache the default 0 counts as answered, so no finger hint is
                            // scheduled. A negative value, such as the -1 stored for unanswered
                            // items, does schedule one.
                            val lastSelect = cache?.lastAnswer ?: 0
                            val answer = cache?.answer

                            val quizView = mViewModel.getViewMap(groupId)
                            quizView?.apply {
                                val lottieView2 = findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                                val layout_jlfb = findViewById<ConstraintLayout>(R.id.layout_jlfb)
                                val lottieView1 = findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                                layout_jlfb.gone()
                                lottieView2.gone()
                                lottieView1.gone()
                            }

                            if (lastSelect < 0) {
                                quizView?.apply {
                                    val option0 = findViewById<View>(R.id.quiz_option0)
                                    val option1 = findViewById<View>(R.id.quiz_option1)
                                    val optionResultIv0 = findViewById<ImageView>(R.id.iv_option0)
                                    val optionResultIv1 = findViewById<ImageView>(R.id.iv_option1)
                                    val optionResultVideo = findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                                    // An answer index other than 0 or 1 points the finger at
                                    // option 1.
                                    val optionView = when (answer) {
                                        0 -> option0
                                        1 -> option1
                                        else -> option1
                                    }
                                    // 延迟显示手指引导
                                    startDelayedShowFinger(optionResultVideo, optionView)
                                    // 看视频解锁答案
                                    if (mViewModel.rewardAnswerKey) {
                                        // With the reward answer key on, only the correct option's
                                        // marker is shown. Tapping that option then calls for a
                                        // reward video first (see the option click handler).
                                        optionResultIv0.visibility = if (answer == 0) View.VISIBLE else View.GONE
                                        optionResultIv1.visibility = if (answer == 1) View.VISIBLE else View.GONE
                                    } else {
                                        optionResultIv0.visibility = View.GONE
                                        optionResultIv1.visibility = View.GONE
                                    }
                                }
                            } else {
                                // Already answered: any finger hint that is still pending is
                                // dropped.
                                cancelDelayedShowFinger()
                            }
                            logDebug("onDPPageChange: $position, map = ${GsonUtils.toJson(extraData)}")
                        }

                        // Auto-advances to the next page after a video ends, but only for the
                        // group the view model marks as current.
                        override fun onDPVideoCompletion(map: Map<String, Any>) {
                            logDebug("onDPVideoCompletion map = ${map["group_id"]}")
                            val groupId = (map["group_id"] ?: 0L) as Long
                            if (mViewModel.currentGroupId == groupId && drawWidget != null) {
                                // Position captured now so that the delayed check can see whether
                                // the user has scrolled during the 600 ms wait.
                                val prePos = currentPosition
                                // 播放完成后稍作延迟，仍停留在同一页时自动翻到下一页
                                lifecycleScope.launch {
                                    delay(600L)
                                    if (prePos == currentPosition) {
                                        drawWidget?.setCurrentPage(currentPosition + 1)
                                    }
                                }
                            }
                        }

                        // Inflates the quiz overlay without attaching it; the widget adds the
                        // returned view itself.
                        override fun onCreateQuizView(parent: ViewGroup): View {
                            val quizView = LayoutInflater.from(parent.context)
                                .inflate(R.layout.media_layout_quiz, parent, false)
                            logDebug("onCreateQuizView")
                            return quizView
                        }

                        // Binds one quiz item. It caches the item view and a DatiCache by group id
                        // for onDPPageChange, and fills in two options. An answered item is
                        // redrawn as its saved result. An unanswered one gets click handlers that
                        // grade the answer, report it and may start the red bag countdown. options
                        // needs at least two entries, because options[0] and options[1] are read.
                        override fun onQuizBindData(
                            videoItemView: View,
                            options: List<String>,
                            answer: Int,
                            lastSelect: Int,
                            handler: IDPQuizHandler,
                            feedParamsForCallback: Map<String, Any>
                        ) {
                            val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                            // 缓存每道题目View
                            mViewModel.getViewMap()[groupId] = videoItemView
                            // Stores the answer state from bind time; onDPPageChange reads it back
                            // to decide whether to show the finger.
                            mViewModel.getQuestionCacheMap()[groupId] = DatiCache(options, answer, lastSelect)
                            logDebug("onQuizBindData: options:${joinOptions(options)}, answer = $answer, last answer = $lastSelect, isCap = ${feedParamsForCallback["is_cap"]},group_id：${feedParamsForCallback["group_id"]}")

                            val optionView0 = videoItemView.findViewById<View>(R.id.quiz_option0)
                            val optionView1 = videoItemView.findViewById<View>(R.id.quiz_option1)
                            val optionText0 = videoItemView.findViewById<ShapeTextView>(R.id.tv_option0)
                            val optionText1 = videoItemView.findViewById<ShapeTextView>(R.id.tv_option1)
                            val optionResultIv0 = videoItemView.findViewById<ImageView>(R.id.iv_option0)
                            val optionResultIv1 = videoItemView.findViewById<ImageView>(R.id.iv_option1)
                            val quizResultIv0 = videoItemView.findViewById<ImageView>(R.id.quiz_result_iv0)
                            val quizResultIv1 = videoItemView.findViewById<ImageView>(R.id.quiz_result_iv1)
                            val layout_jlfb = videoItemView.findViewById<ConstraintLayout>(R.id.layout_jlfb)
                            val optionResultVideo = videoItemView.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                            val optionResultVideo2 = videoItemView.findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                            // Index i in the four lists refers to the same option, which is how
                            // the loop below matches views to answer index i.
                            val optionViewList = ArrayList<View>().also { it.add(optionView0); it.add(optionView1) }
                            val optionResultIvList = ArrayList<View>().also { it.add(optionResultIv0); it.add(optionResultIv1) }
                            val optionTextList = ArrayList<ShapeTextView>().also { it.add(optionText0); it.add(optionText1) }
                            val quizResultIvList = ArrayList<ImageView>().also { it.add(quizResultIv0); it.add(quizResultIv1) }

                            // is_cap is expected as an Int; 1 shows the subtitle label and
                            // anything else, a missing flag included, the no-subtitle one.
                            videoItemView.findViewById<TextView>(R.id.cap).text = if ((feedParamsForCallback["is_cap"] as Int?) == 1) "#有字幕 " else "#无字幕 "
                            for (index in optionTextList.indices) {
                                val isCurrentCorrectAnswer = answer == index
                                val currentOptionView = optionViewList[index]
                                val currentQuizResultIv = quizResultIvList[index]
                                val currentOptionText = optionTextList[index]
                                val currentOptionResultIv = optionResultIvList[index]
                                currentOptionText.text = options[index]

                                // Answered before: every option is reset to the plain style, and
                                // then only the previously chosen one is tinted right or wrong and
                                // shows its result icon.
                                if (lastSelect != -1) {
                                    currentOptionResultIv.gone()
                                    currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                                    currentOptionText.setTextColor("#0D476A".toColorInt())
                                    if (lastSelect == index) {

                                        // The red bag prompt and the second finger never show
                                        // again on a redrawn answered item.
                                        layout_jlfb.gone()
                                        optionResultVideo2.gone()

                                        if (isCurrentCorrectAnswer) {
                                            currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                                            currentQuizResultIv.setImageResource(R.mipmap.icon_quiz_right)
                                        } else {
                                            currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                                            currentQuizResultIv.setImageResource(R.mipmap.icon_quiz_error)
                                        }
                                        currentOptionText.setTextColor("#FFFFFF".toColorInt())
                                        currentQuizResultIv.visible()
                                    } else {
                                        currentQuizResultIv.gone()
                                    }
                                } else {

                                    // Unanswered: the red bag prompt starts hidden and is shown
                                    // only after a correct tap.
                                    layout_jlfb.gone()
                                    optionResultVideo2.gone()

                                    // Tapping the red bag prompt stops its countdown and requests
                                    // reward video 1090. The red bag is then joined in
                                    // onDpRewardEvent.
                                    layout_jlfb.setOnClickListener {
                                        layout_jlfb.gone()
                                        optionResultVideo2.gone()
                                        cancelCountdown()
                                        showRewardVideo(1090, 16000)
                                    }
                                    currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                                    currentOptionText.setTextColor("#0D476A".toColorInt())

                                    // Each option's handler grades a tap on it. Both handlers are
                                    // cleared after the first graded tap, so each item accepts one
                                    // answer.
                                    currentOptionView.setOnClickListener {
                                        stopEffect()
                                        cancelDelayedShowFinger()
                                        // If the correct-answer marker on this option is showing
                                        // and rewardEnabled is still true, the tap is saved and
                                        // reward video 1092 plays first. When the reward event
                                        // arrives it sets rewardEnabled to false and replays this
                                        // tap with performClick, which then passes this check.
                                        if (currentOptionResultIv.isVisible && rewardEnabled)
                                        {
                                            // 需要广告，保存点击事件并触发广告
                                            pendingClickView = currentOptionView
                                            showRewardVideo(1092, 16000)
                                            return@setOnClickListener
                                        }

                                        // The answer is recorded with the view model before the UI
                                        // is updated.
                                        mViewModel.userAnswer(groupId, index) // 调用 ViewModel 记录用户答案
                                        mViewModel.playGuoAnimation(groupId)


                                        for (optionText in optionTextList) {
                                            optionText.setTextColor("#0D476A".toColorInt())
                                        }
                                        for (optionView in optionViewList) {
                                            optionView.setOnClickListener(null)
                                        }
                                        // Both result icons are hidden first, so only the tapped
                                        // option's icon is shown again below.
                                        for (quizResultIv in quizResultIvList) {
                                            quizResultIv.invisible()
                                        }
                                        if (isCurrentCorrectAnswer) {
                                            stopEffect()
                                            currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                                            currentQuizResultIv.setImageResource(R.mipmap.icon_quiz_right)
                                            // A correct answer reached without the unlocked marker
                                            // reloads quiz data and can offer the red bag prompt.
                                            // An answer given with the marker visible plays only
                                            // the pass animation.
                                            if (!currentOptionResultIv.isVisible) {
                                                refreshQuiz()
                                                mViewModel.startGuoAnimation()
                                                // The prompt and countdown appear only while the
                                                // view model's currentRedBagNext is above zero.
                                                if (mViewModel.currentRedBagNext > 0) {
                                                    layout_jlfb.visible()
                                                    // The prompt is anchored to the bottom left of the
                                                    // tapped option; this works only if layout_jlfb sits
                                                    // in a ConstraintLayout.
                                                    alignPointViewBottomLeft(currentOptionView, layout_jlfb)
                                                    startFingerCountdown(layout_jlfb, optionResultVideo2, groupId.toString())
                                                } else {
                                                    layout_jlfb.gone()
                                                    optionResultVideo2.gone()
                                                }
                                            } else {
                                                mViewModel.startGuoAnimation()
                                                // 答对了，播放过关动画，隐藏手指引导
                                                layout_jlfb.gone()
                                                optionResultVideo2.gone()
                                            }
                                        } else {
                                            showResultToast(R.mipmap.icon_quiz_error_toast_bg)

                                            SoundPlayer.getInstance().playErrorSound()

                                            currentOptionView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                                            currentQuizResultIv.setImageResource(R.mipmap.icon_quiz_error)

                                            // 答错了，隐藏手指引导
                                            layout_jlfb.gone()
                                            optionResultVideo2.gone()

                                        }
                                        currentOptionText.setTextColor("#FFFFFF".toColorInt())
                                        currentQuizResultIv.visible() // 展示答题结果
                                        // Reports the chosen index to the widget through its quiz
                                        // handler, and then to the view model together with the
                                        // correct or wrong flag.
                                        handler.reportResult(index)
                                        mViewModel.reportQuizResult(isCurrentCorrectAnswer, groupId.toString()) // 上报答题结果
                                        // Re-arms the reward gate after a replayed tap, so the
                                        // next item's unlocked marker asks for a video again.
                                        rewardEnabled = true // 重置标志
                                        currentOptionResultIv.gone()
                                        optionResultVideo.gone()
                                    }
                                    // Result icons of unanswered options stay invisible, which
                                    // keeps their space in the layout.
                                    currentQuizResultIv.invisible()
                                }
                            }
                        }
                    })
                    .adListener(object : IDPAdListener() {})
            )
    }

    /**
     * Asks the view model to load quiz data again; it is called after a correct answer given
     * without the unlocked marker.
     */
    private fun refreshQuiz() {
        mViewModel.fetchQuizData()
    }

    /**
     * Shows a custom toast view whose text background is the given drawable resource; nothing is
     * shown once the fragment is destroyed.
     */
    private fun showResultToast(bg: Int) {
        if (isFragmentDestroyed()) {
            return
        }
        val toastView = mActivity.layoutInflater.inflate(
            R.layout.toast_quiz_layout, null, false
        )
        val toastTv = toastView.findViewById<TextView>(R.id.toastTv)
        toastTv.setBackgroundResource(bg)
        ToastHelper.showViewToast(mActivity, toastView)
    }

    //取消手指二延迟
    private fun cancelDelayedShowFinger() {
        Log.d("TAG+++", "cancelDelayShowzhi() called 显示${Thread.currentThread().name}")
        // This already removes the finger runnable, because it is the only thing posted to
        // mainHandler.
        mainHandler.removeCallbacksAndMessages(null) // 可取消所有延迟任务

        delayedShowRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    // 延迟显示手指引导
    private fun startDelayedShowFinger(optionResultVideo: View, optionView: View) {
        Log.d("TAG+++", "startDelayShowzhi() called")
        logDebug("startDelayShowzhi() called 开始倒计时")
        // Only one finger hint can be pending: any earlier one is cancelled before a new one is
        // scheduled.
        cancelDelayedShowFinger() // 先取消已有的延迟任务

        // The runnable keeps references to the two views; cancelDelayedShowFinger is what prevents
        // it from touching a page the user has left.
        delayedShowRunnable = object : Runnable {
            override fun run() {
                optionResultVideo.visibility = View.VISIBLE
                Log.d("TAG+++", "startDelayShowzhi1() called 显示${Thread.currentThread().name}")
                alignPointViewTopRight(optionView, optionResultVideo)
            }
        }

        // The delay is shouzhiShow seconds; for example, 3 gives 3000 ms.
        mainHandler.postDelayed(delayedShowRunnable!!, mViewModel.shouzhiShow * 1000L) // 延迟执行
    }

    /**
     * Counts down the red bag prompt one second at a time. The label shows the whole seconds left,
     * the second finger appears once less than two thirds of the time remains, and when the time
     * is up both are hidden and the group id is added to hiddenSet.
     */
    private fun startFingerCountdown(layout_jlfb: View, optionResultVideo: LottieAnimationView, groupId: String) {
        cancelCountdown()
        // The total is shouzhiDelay seconds plus 50 ms, so ticks that fire slightly late still
        // read whole seconds. For example, with shouzhiDelay 6 the total is 6050 ms, and a tick at
        // 5040 ms reads "5" rather than "4".
        countDownTimer = object : CountDownTimer(mViewModel.shouzhiDelay * 1000L + 50, 1000L) {
            override fun onFinish() {
                layout_jlfb.gone()
                optionResultVideo.gone()
                mViewModel.hiddenSet.add(groupId)
                Log.d("TAG+++", "手指二隐藏")
            }

            override fun onTick(millisUntilFinished: Long) {
                Log.d("TAG+++", "onTick() called with: millisUntilFinished = $millisUntilFinished")
                layout_jlfb.findViewById<TextView>(R.id.tv_down_time).text = "${millisUntilFinished / 1000}" + "s后消失"
                // 倒计时剩余不足三分之二时显示手指二
                if (mViewModel.shouzhiDelay * 1000f / 3 * 2  > millisUntilFinished) {
                    optionResultVideo.visible()
                    Log.d("TAG+++", "onTick() 手指二现实 = $millisUntilFinished")
                }

            }
        }.start()
    }

    /**
     * Safe to call when no timer exists; the field is cleared so a later start does not cancel a
     * stale timer.
     */
    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun playScaleAnimation(view: View?) {
        if (!isFragmentDestroyed() && view != null){
            // The animation object is reused. Pivots of 0.5 relative to itself scale the view about
            // its centre: 1.0 to 1.1, once, over 200 ms.
            scaleAnimation = scaleAnimation ?: ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation?.apply {
                repeatCount = 0
                duration = 200
            }
            view.startAnimation(scaleAnimation)
        }
    }

    // 将手指引导对齐到选项的右上角
    fun alignPointViewTopRight(alignView: View, pointView: View) {
        // The cast requires pointView's parent to be a ConstraintLayout. Only the top and right
        // constraints are set, and its other constraints are left as they are.
        val params = pointView.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = alignView.id
        params.rightToRight = alignView.id
        // Assigning the params back makes the view lay itself out with the new anchors.
        pointView.layoutParams = params
    }

    // 将引导布局对齐到选项的左下角
    fun alignPointViewBottomLeft(alignView: View, pointView: View) {
        // Same cast requirement as the top-right version; this one sets the bottom and left
        // constraints.
        val params = pointView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomToBottom = alignView.id
        params.leftToLeft = alignView.id
        pointView.layoutParams = params
    }

    // 播放领取金币与元宝的红包动画
    private fun showFbRedPaper(money: Int, yuanbao: Int) {
        Log.d(logTag, "showFbRedPaperView() called with: money = $money, yuanbao = $yuanbao")

        //获取整个红包布局
        val fbRedPaperView = mDatabind.rewardFb
        fbRedPaperView.visible()
        mDatabind.rewardFb.setData(money, yuanbao)

        val rightTopRedBag = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)
        val rightTopRedBag1 = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red)
        val animContainer = mDatabind.flAnim

        val rl_add_gold = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)
        val rl_add_yb = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_yb)

        fbRedPaperView.playFlyAnim(RedPaperCountUtil.countForAmount(money),rightTopRedBag,rightTopRedBag1, animContainer,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    SoundPlayer.getInstance().playRedPaperSound()
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The animation can end after the fragment is gone, so nothing is touched once
                    // it has been destroyed.
                    if (isFragmentDestroyed()) return

                    // INVISIBLE keeps the view's space in the layout, unlike the GONE used by the
                    // single red paper.
                    fbRedPaperView.visibility = View.INVISIBLE
                    mViewModel.getCash()
                    playScaleAnimation(rl_add_gold)
                    playScaleAnimation(rl_add_yb)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
    }

    //单红包动画
    private fun showSmallRedPaper(money: Double, gold: String) {
        //获取整个红包布局
        val fbRedPaperView = mDatabind.rewardSmallRedpaper
        fbRedPaperView.visible()

        mDatabind.rewardSmallRedpaper.setData(money, gold)

        val rightTopRedBag = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)
        val animContainer = mDatabind.flAnim

        val rl_add_gold = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)


        fbRedPaperView.playFlyAnim(RedPaperCountUtil.countForMoney(money),rightTopRedBag,animContainer,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    Log.d("TAG+++", "onAnimationStart() 红包音效 called with: animation = $animator")
                    SoundPlayer.getInstance().playRedPaperSound()
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (isFragmentDestroyed()) return
                    fbRedPaperView.visibility = View.GONE
                    mViewModel.getCash()
                    playScaleAnimation(rl_add_gold)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
    }

    // 停止音效
    fun stopEffect() {
        SoundPlayer.getInstance().stopSound()
    }

    // 显示菜哥获得金币Dialog
    private fun showCaigeRewardDialog(bean: CaigeRedInfoBean) {

        Log.d("TAG+++", " " + "showCaigeRewardDialogFragment：${GsonUtils.toJson(bean)}" + "\n" + "${ToolQuizViewModel.redInfoKey}" + "\n" + "${bean.red_id}")
        if (rewardDialogFragment == null) {
            rewardDialogFragment = CaigeRewardDialogFragment()
        }
        rewardDialogFragment?.setOnClickTypeListener { type ->
            when (type) {
                1 -> {
                    Log.d("TAG+++", " " + "showCaigeRewardDialogFragment==type：${GsonUtils.toJson(bean)}" + "\n" + "${ToolQuizViewModel.redInfoKey}")
                    mViewModel.caigeRedLeave(
                        ToolQuizViewModel.redInfoKey ?: "",
                        ToolQuizViewModel.huiTuI ?: "",
                        ToolQuizViewModel.mdInfo
                    )
                }
            }
        }
        rewardDialogFragment?.showDialog(childFragmentManager, "首页短视频界面", bean)
    }

    // 播放激励视频
    fun showRewardVideo(codeId: Int, rewardType: Int) {
        val param = RewardVideoParam()
        param.position = codeId
        param.type = rewardType
        AppRouter.showRewardVideo(mActivity, param)
    }

    /**
     * Publishes a jump request on the app-wide view model: the type together with a fresh stamp
     * from StampHelper.
     */
    fun setRewardType(type: Int) {
        appViewModel.jumpType.value = type
        appViewModel.jumpStamp.value = StampHelper.newStamp()

    }

    /**
     * Registers for EventBus and either sets up the widget now or waits for onDPInitEvent if DPSdk
     * has not finished initialising. It also wires the top bar buttons: the money button sends
     * jump type 0 and the withdrawal button sends type 1.
     */
    override fun initView(savedInstanceState: Bundle?) {

        EventBus.getDefault().register(this)

        if (DPSdk.isInitSuccess()) {
            setupDrawWidget()
        } else {
            EventBus.getDefault().also {
                if (!it.isRegistered(this)) {
                    it.register(this)
                }
            }
        }

        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_btn).setOnClickListener {
            stopEffect()
            setRewardType(0)
        }

        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.tvWithdrawal).setOnClickListener {
            stopEffect()
            setRewardType(1)
        }

        setupListeners()
    }

    fun setupListeners() {}

    /**
     * Delivered on the main thread. Only a successful init builds the widget, and the attach guard
     * makes repeated success events harmless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isSuccess) {
            setupDrawWidget()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the widget, the red bag countdown and the finger delay, and stops event
        // delivery, including any late reward or init event.
        drawWidget?.destroy()
        cancelCountdown()
        cancelDelayedShowFinger()
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * Reward video results arrive here on the main thread; events are ignored once the activity is
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: DpRewardEvent?) {
        if (!mActivity.isDestroyed && event != null) {
            // Position 1090 comes from the red bag prompt. It stores the event extra, sets type 1,
            // turns the reward dialog on so the red info result opens it, joins the red bag and
            // calls showRewardAnswerWrong.
            if (event.position == 1090) {
                ToolQuizViewModel.canshu = event.extra
                ToolQuizViewModel.type = 1
                showRewardDialog = true
                mViewModel.caigeRedTakepart(
                    ToolQuizViewModel.huiTuI ?: "",
                )

                mViewModel.showRewardAnswerWrong()

            } else if (event.position == 1092) {
                ToolQuizViewModel.canshu = event.extra
                rewardEnabled = false
                showRewardDialog = false
                mViewModel.showRewardAnswerWrong()
                // 触发之前保存的点击事件
                pendingClickView?.performClick()
                mViewModel.caigeRedTakepart(
                    ToolQuizViewModel.huiTuI ?: "",
                )
            }

        }

    }

    /**
     * Reloads the cash balance on every resume, so the top bar reflects changes made on other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        Log.d("TAG+++", "onResume() called")
        ResumeHelper.onActivityResume(mActivity)
        mViewModel.getCash()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the superclass has written its state, replacing whatever was stored under
        // this key with null.
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * Debug output goes through LogHelper with the class's simple name as tag.
     */
    private fun logDebug(message: String) {
        LogHelper.d(logTag, message)
    }


}
