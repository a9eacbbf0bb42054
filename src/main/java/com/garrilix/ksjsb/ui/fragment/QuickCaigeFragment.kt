/*
 * Plays a full-screen video feed from DPSdk in which each video carries a two-option guessing
 * quiz. It attaches the feed once the SDK is ready: at once if it is already initialized,
 * otherwise after a successful DPInitEvent arrives over EventBus. The draw listener records the
 * feed position and binds each quiz. A tap reports the chosen index to the SDK, and a correct
 * answer marks the video's group id collected in the view model. When a collected video finishes
 * playing, the feed moves on by one page.
 */
package com.garrilix.ksjsb.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.ToolFragmentQuickCaigeBinding
import com.garrilix.ksjsb.viewmodel.QuickCaigeViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.DPInitEvent
import unnamed.DPWidgetFactory
import unnamed.ToastHelper

class QuickCaigeFragment : BaseVmDbFragment<QuickCaigeViewModel, ToolFragmentQuickCaigeBinding>() {
    /**
     * 是否添加了widgetFragment
     */
    private var widgetAttached: Boolean = false

    private val tag = "QuickCaigeFragment"

    private var dpWidget: IDPWidget? = null
    /**
     * Kept up to date by both page-change callbacks, so onDPVideoCompletion knows which page to
     * step forward from.
     */
    private var currentPage: Int = 0
    private var widgetFragment: Fragment? = null
    private fun createWidget() {
        // Each call builds a new widget and replaces dpWidget; attachWidgetFragment makes it again
        // only while widgetAttached is still false.
        dpWidget = DPWidgetFactory.getInstance().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .quizMode(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    // attachToRoot is false, so the inflated quiz view is returned without being
                    // added to container here.
                    override fun onCreateQuizView(container: ViewGroup): View {
                        return LayoutInflater.from(container.context)
                            .inflate(R.layout.layout_caige_quiz, container, false)
                    }

                    override fun onDPPageChange(position: Int) {
                        super.onDPPageChange(position)
                        currentPage = position
                    }

                    // A null params map is ignored and leaves currentPage unchanged; the
                    // single-argument overload updates it without that check.
                    override fun onDPPageChange(position: Int, params: Map<String, Any>?) {
                        if (params == null) return
                        currentPage = position
                    }


                    override fun onDPVideoCompletion(params: MutableMap<String, Any>?) {
                        Log.d(tag, "onDPVideoCompletion() called with: p0 = $params")
                        super.onDPVideoCompletion(params)
                        // A missing group_id falls back to 0L. If the video was answered correctly
                        // earlier, for example while on page 4, the feed jumps to page 5.
                        val groupId = (params?.get("group_id") as Long?) ?: 0L
                        if (mViewModel.isCollected(groupId)) {
                            dpWidget?.setCurrentPage(currentPage + 1)
                        }
                    }

                    override fun onQuizBindData(
                        view: View,
                        options: List<String>,
                        answer: Int,
                        mode: Int,
                        quizHandler: IDPQuizHandler,
                        feedParamsForCallback: Map<String, Any>
                    ) {

                        val option0 = view.findViewById<ShapeTextView>(R.id.quiz_option0)
                        val option1 = view.findViewById<ShapeTextView>(R.id.quiz_option1)
                        val resultIv0 = view.findViewById<ImageView>(R.id.quiz_result_iv0)
                        val resultIv1 = view.findViewById<ImageView>(R.id.quiz_result_iv1)
                        val tvTitle = view.findViewById<TextView>(R.id.title)
                        // Index i pairs option i, result icon i and the options[i] text, so
                        // options needs at least two entries.
                        val optionsList = arrayListOf<ShapeTextView>()
                        optionsList.add(option0)
                        optionsList.add(option1)
                        val resultIvList = arrayListOf<ImageView>()
                        resultIvList.add(resultIv0)
                        resultIvList.add(resultIv1)
                        val captionTag = view.findViewById<TextView>(R.id.cap)
                        // An is_cap of 1 shows the subtitled tag; any other value, or none,
                        // shows the unsubtitled one.
                        val isCap = feedParamsForCallback["is_cap"] as Int?
                        captionTag.text = if (isCap == 1) "#有字幕 " else "#无字幕 "
                        val groupId = (feedParamsForCallback["group_id"] as Long?) ?: 0L
                        // The quiz is hidden only when mode is not -1 and equals answer. For
                        // example, answer 1 with mode 1 hides it, while mode -1 always shows it.
                        if (mode != -1 && mode == answer) {
                            //元素消失
                            view.gone()
                        } else {
                            view.visible()
                            // Every pass resets the button style and gives the button its own
                            // listener that captures its index, result icon and correct flag.
                            for (i in optionsList.indices) {
                                val correct = answer == i
                                val resultIv = resultIvList[i]
                                val button = optionsList[i]
                                button.text = options[i]
                                button.setBackgroundResource(R.drawable.bg_btn_caige_answer_normal)
                                button.setTextColor(Color.parseColor("#ffffff"))
                                button.setOnClickListener {
                                    if (correct) {
                                        showAnswerToast(correct)
                                        view.gone()
                                    } else {
                                        showAnswerToast(correct)
                                    }
                                    // All icons are hidden first, so after a tap only the tapped
                                    // option's icon shows.
                                    resultIvList.forEach { it.invisible() }
                                    if (correct) {
                                        // Recording the group id is what later lets
                                        // onDPVideoCompletion skip past this video.
                                        mViewModel.markCollected(groupId)
                                        button.setBackgroundResource(R.drawable.bg_btn_caige_answer_dadui)
                                        resultIv.setImageResource(R.drawable.icon_dadui)
                                    } else {
                                        button.setBackgroundResource(R.drawable.bg_btn_caige_answer_dacuo)
                                        resultIv.setImageResource(R.drawable.icon_dacuo)
                                        // 答错后恢复选项的初始样式
                                        button.postDelayed({
                                            optionsList.forEach {
                                                it.setBackgroundResource(R.drawable.bg_btn_caige_answer_normal)
                                                it.setTextColor(Color.parseColor("#ffffff"))
                                            }
                                            resultIvList.forEach {
                                                it.gone()
                                            }
                                        }, 300L)
                                    }
                                    button.setTextColor(Color.parseColor("#FFFFFF"))
                                    resultIv.visible()
                                    // The tapped index is reported whether or not it was correct.
                                    quizHandler.reportResult(i)
                                }
                                // Icons start invisible, so they keep their layout space until a
                                // tap reveals one.
                                resultIv.invisible()
                            }

                        }

                    }
                })
        )
    }

    private fun showAnswerToast(correct: Boolean) {
        // No toast is built when isPageInvalid() is true; requireContext and requireActivity are
        // reached only otherwise.
        if (isPageInvalid()) {
            return
        }
        // The view is inflated with no parent because ToastHelper displays it, not this fragment's
        // hierarchy.
        val toastView = LayoutInflater.from(requireContext())
            .inflate(R.layout.toast_layout_caige_quiz, null, false)
        val resultIv = toastView.findViewById<ImageView>(R.id.lottie)
        val resultTv = toastView.findViewById<TextView>(R.id.toastTv)
        if (correct) {
            resultIv.setImageResource(R.drawable.pic_right)
            resultTv.text = "回答正确"
        } else {
            resultIv.setImageResource(R.drawable.pic_wrong)
            resultTv.text = "回答错误"
        }
        ToastHelper.showView(requireActivity(), toastView)
    }


    override fun layoutId(): Int {
        return R.layout.tool_fragment_quick_caige
    }

    override fun initView(savedInstanceState: Bundle?) {

        ActivityHelper.prepare(requireActivity())

        if (DPSdk.isInitSuccess()) {
            attachWidgetFragment()
        } else {
            // The registration check keeps a recreated view from registering the same subscriber
            // twice.
            EventBus.getDefault().takeIf { !it.isRegistered(this) }?.register(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        // Failed init events are ignored, and the subscriber stays registered until onDestroyView.
        if (event.isSdkInit) {
            //sdk初始化成功
            attachWidgetFragment()
        }
    }

    private fun attachWidgetFragment() {
        if (widgetAttached) {
            return
        }

        createWidget()
        widgetFragment = dpWidget?.fragment
        // If the widget or its fragment is null, widgetAttached stays false, so a later init event
        // can try again. commitAllowingStateLoss keeps the commit from throwing when the event
        // arrives after state has been saved.
        if (widgetFragment != null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, widgetFragment!!)
                .commitAllowingStateLoss()
            widgetAttached = true
        }
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view made again registers again in initView.
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

}
