/*
 * Shows the won amount with two buttons and passes the chosen type to a listener. showDialog
 * stores the bean before showing, because onCreateView reads it, and skips showing when the
 * fragment is already added.
 */
package com.brivalio.v.show.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalio.v.show.R
import com.garrilix.common.bean.caige.CaigeRedInfoBean

/** The red won in the draw: type 1 takes it, type 0 closes. */
class CaigeRewardDialogFragment : DialogFragment() {
    private var listener: ((type: Int) -> Unit)? = null
    private var bean: CaigeRedInfoBean? = null

    fun setOnClickTypeListener(listener: (type: Int) -> Unit) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager, tag: String, bean: CaigeRedInfoBean) {
        this.bean = bean
        // showNow adds the fragment at once, so isAdded is true on any repeat call.
        if (!isAdded) showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_quiz_choice, container, false).apply {
            findViewById<TextView>(R.id.tvContent).text = "恭喜获得${bean?.money}元"
            choice(R.id.btnFirst, "开心收下", 1)
            choice(R.id.btnSecond, "关闭", 0)
        }

    private fun View.choice(id: Int, label: String, type: Int) {
        findViewById<TextView>(id).apply {
            text = label
            setOnClickListener {
                dismissAllowingStateLoss()
                // The dialog is dismissed before the listener runs; with no listener set, a tap
                // only closes it.
                listener?.invoke(type)
            }
        }
    }
}
