/*
 * Keeps the quiz feed's state while videos scroll and talks to the quiz server through a private
 * post helper that sends every error to toastMessage. Answers update a wrong-answer streak, and
 * rewardAnswerKey compares it with the threshold taken from the quiz home. Collecting cash either
 * publishes the cash to animate or reloads the home, which also sets the finger timings and that
 * threshold. The red round trip keeps its key, id and hui_tui in companion fields shared by every
 * instance. Leaving a round resets type and checks for cash again.
 */
package com.brivalio.v.show.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.caige.CaigeHomePageBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.caige.QuizCashBean
import com.garrilix.common.bean.caige.QuizDataBean
import com.garrilix.common.bean.caige.QuizReportBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.DataCallback
import com.garrilix.common.network.RequestError
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The quiz feed's state: each video's quiz view and answer cache by group id, the finger and red-bag
 * settings from the quiz home, the red take-part/leave round trip and the cash that is still to be
 * collected.
 */
class ToolQuizViewModel : BaseViewModel() {
    val toastMessage = MutableLiveData<String>()
    val smallRedLiveData = MutableLiveData<QuizReportBean>()
    val caigeCaigeRedInfoBeanLiveData = MutableLiveData<CaigeRedInfoBean>()
    val cashLiveData = MutableLiveData<QuizCashBean>()
    val caigeHomePageBeanLiveData = MutableLiveData<CaigeHomePageBean?>()

    /**
     * Keyed by group id; getViewMap() returns this same map object, so changes made through it
     * show up here.
     */
    private val viewMap = mutableMapOf<Long, View>()
    /**
     * Same keying as viewMap; userAnswer only updates entries that are already present.
     */
    private val questionCacheMap = mutableMapOf<Long, DatiCache>()
    val hiddenSet = mutableSetOf<String>()
    val passedGroups = mutableSetOf<Long>()
    /**
     * The group picked by playGuoAnimation; startGuoAnimation then adds it to passedGroups, so the
     * two must be called in that order.
     */
    private var guoGroupId = 0L
    private var wrongCount = 0

    var currentGroupId = 0L
    var currentRedBagNext = 0
    var shouzhiShow = 3
    var shouzhiDelay = 6
    /**
     * Int.MAX_VALUE until the quiz home loads, so rewardAnswerKey stays off before then.
     */
    private var rewardAnswerWrong = Int.MAX_VALUE

    /** On once as many wrong answers in a row as the quiz home asks for; a reward video turns it off. */
    val rewardAnswerKey: Boolean get() = wrongCount >= rewardAnswerWrong

    init {
        fetchQuizData()
    }

    fun getQuestionCache(groupId: Long): DatiCache? = questionCacheMap[groupId]
    fun getViewMap(groupId: Long): View? = viewMap[groupId]
    fun getViewMap(): MutableMap<Long, View> = viewMap
    fun getQuestionCacheMap(): MutableMap<Long, DatiCache> = questionCacheMap

    /**
     * Stores the picked index only if the group already has a cache entry; currentGroupId is set
     * either way.
     */
    fun userAnswer(groupId: Long, index: Int) {
        questionCacheMap[groupId]?.lastAnswer = index
        currentGroupId = groupId
    }

    fun playGuoAnimation(groupId: Long) {
        guoGroupId = groupId
    }

    fun startGuoAnimation() {
        passedGroups.add(guoGroupId)
    }

    fun showRewardAnswerWrong() {
        wrongCount = 0
    }

    fun reportQuizResult(correct: Boolean, groupId: String) {
        // The streak changes before the request is sent and whatever the request returns. With a
        // threshold of 3, the answers wrong, wrong, right, wrong leave it at 1.
        wrongCount = if (correct) 0 else wrongCount + 1
        post<QuizReportBean?>("api/quiz/result", mapOf("group_id" to groupId, "correct" to if (correct) 1 else 0)) {
            // Only a positive red amount publishes the small red packet; a null answer or 0.0
            // shows nothing.
            if (it != null && it.red > 0) smallRedLiveData.value = it
        }
    }

    fun fetchQuizData() {
        // A null answer resets the next red bag count to 0.
        post<QuizDataBean?>("api/quiz/data", emptyMap()) { currentRedBagNext = it?.red_bag_next ?: 0 }
    }

    /** Cash still to collect plays its animation; with none left the top bar is refreshed. */
    fun getCash() {
        post<QuizCashBean?>("api/quiz/cash", emptyMap()) {
            if (it != null && (it.gold > 0 || it.yb > 0)) cashLiveData.value = it else fetchHome()
        }
    }

    private fun fetchHome() {
        post<CaigeHomePageBean?>("api/quiz/home", emptyMap()) { bean ->
            bean?.let {
                // The settings are copied into fields that outlast the LiveData value; a null bean
                // keeps the previous ones but is still posted.
                huiTuI = it.hui_tui
                shouzhiShow = it.red_bag.shouzhi_show
                shouzhiDelay = it.red_bag.shouzhi_delay
                rewardAnswerWrong = it.red_bag.reward_answer_wrong
            }
            caigeHomePageBeanLiveData.value = bean
        }
    }

    fun caigeRedTakepart(huiTuI: String) {
        post<CaigeRedInfoBean?>("api/quiz/red/takepart", mapOf("hui_tui" to huiTuI, "type" to type, "canshu" to canshu)) {
            if (it != null) {
                // The returned key and id are kept in the companion so that a later caigeRedLeave
                // call can send them back.
                redInfoKey = it.red_key
                mdInfo = it.red_id
                caigeCaigeRedInfoBeanLiveData.value = it
            }
        }
    }

    fun caigeRedLeave(redInfoKey: String, huiTuI: String, mdInfo: String) {
        post<Any?>("api/quiz/red/leave", mapOf("red_key" to redInfoKey, "hui_tui" to huiTuI, "md_info" to mdInfo)) {
            // Resets the shared type only after leaving succeeds, then checks for cash, which may
            // reload the home.
            type = 0
            getCash()
        }
    }

    /**
     * done is crossinline because it is called from inside the anonymous DataCallback, not
     * directly in this body.
     */
    private inline fun <reified T> post(path: String, params: Map<String, Any?>, crossinline done: (T) -> Unit) {
        ApiClient.post(path, params, object : DataCallback<T> {
            override fun onSuccess(data: T) = done(data)
            override fun onError(error: RequestError) {
                toastMessage.value = error.errorMessage
            }
        })
    }

    /**
     * Shared by all instances of the view model: caigeRedTakepart writes redInfoKey and mdInfo,
     * fetchHome writes huiTuI, and caigeRedLeave resets type.
     */
    companion object {
        var redInfoKey: String? = null
        var huiTuI: String? = null
        var mdInfo: String = ""
        var canshu: String = ""
        var type: Int = 0
    }
}
