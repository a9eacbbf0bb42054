/*
 * Offers two buttons on the shared choice layout and reports the picked index to onSelect after
 * dismissing itself.
 */
package com.brivalio.v.show.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivalio.v.show.R

/** The draw offered after an answer interval: index 0 takes part in the red draw, 1 goes to withdrawal. */
class NineLotteryFragment(private val onSelect: (index: Int) -> Unit) : DialogFragment() {

    /**
     * False once removal has started, so a dialog that is being dismissed does not count as shown.
     */
    fun isShowing(): Boolean = isAdded && !isRemoving

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_quiz_choice, container, false).apply {
            findViewById<TextView>(R.id.tvContent).text = "答题抽红包"
            choice(R.id.btnFirst, "立即抽奖", 0)
            choice(R.id.btnSecond, "去提现", 1)
        }

    /**
     * Shared by both buttons: sets the label, and makes a tap close the dialog and then pass index
     * to onSelect.
     */
    private fun View.choice(id: Int, label: String, index: Int) {
        findViewById<TextView>(id).apply {
            text = label
            setOnClickListener {
                dismissAllowingStateLoss()
                onSelect(index)
            }
        }
    }
}
