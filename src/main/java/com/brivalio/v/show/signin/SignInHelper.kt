/*
 * Shows one sign-in dialog at a time inside a fragment and reports how it ended. showSignIn
 * refuses to stack a second dialog or to show on a finishing activity. It hands the bean to a
 * SignInDialog and relays the dialog's result code from its onDestroy. The relay fires only while
 * the fragment given to init is still added, so init must be called on the shared instance first.
 */
package com.brivalio.v.show.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brivalio.v.show.R
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestCallback
import unnamed.ToastHelper
import java.lang.ref.WeakReference

/**
 * Shows the new user's seven-day sign-in. The result is 1 when the seventh day is signed (the entry
 * goes away) and 3 when the dialog closes otherwise.
 */
class SignInHelper private constructor() {
    private var host: WeakReference<Fragment>? = null

    fun init(fragment: Fragment) {
        host = WeakReference(fragment)
    }

    fun showSignIn(activity: AppCompatActivity, fragment: Fragment, bean: NewerSevenSignInBean, cancelable: Boolean, callback: (result: Int) -> Unit) {
        if (activity.isFinishing || !fragment.isAdded || fragment.childFragmentManager.findFragmentByTag(TAG) != null) return
        val dialog = SignInDialog()
        dialog.bean = bean
        dialog.isCancelable = cancelable
        // If init was never called or its fragment is gone, host?.get() is null and the result is
        // dropped.
        dialog.onResult = { result -> if (host?.get()?.isAdded == true && !activity.isFinishing) callback(result) }
        // showNow commits at once, so a repeat call finds the tag and returns.
        dialog.showNow(fragment.childFragmentManager, TAG)
    }

    class SignInDialog : DialogFragment() {
        var bean = NewerSevenSignInBean()
        var onResult: (Int) -> Unit = {}
        /**
         * A sign reply whose finished is not 1 still closes the dialog but leaves the result at 3.
         */
        private var result = 3

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_drama_sign_in, container, false).apply {
                findViewById<TextView>(R.id.tvDays).text = "已签到${bean.sign_day}/7天 " + bean.money_list.joinToString(" ")
                findViewById<View>(R.id.btnClose).setOnClickListener { dismissAllowingStateLoss() }
                findViewById<View>(R.id.btnSign).setOnClickListener { sign() }
            }

        private fun sign() {
            ApiClient.post<NewerSevenSignInBean>("api/drama/sign", emptyMap(), RequestCallback({
                if (it.finished == 1) result = 1
                if (isAdded) dismissAllowingStateLoss()
            }, { ToastHelper.show(it.errorMessage) }))
        }

        override fun onDestroy() {
            super.onDestroy()
            // Reporting here covers every way out: the close button, a back press when cancelable,
            // or the dismiss after signing.
            onResult(result)
        }
    }

    companion object {
        private const val TAG = "sign_in"
        private val instance = SignInHelper()
        fun instance(): SignInHelper? = instance
    }
}
