/*
 * Adds five aliases that all return isPageInvalid. It also adds navigateTo, which starts
 * BaseReplaceFragmentActivity with the given fragment's class and arguments and does nothing while
 * this fragment has no activity.
 */
package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

abstract class BaseDbFragment<VM : ViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    fun isViewDestroyed() = isPageInvalid()
    fun isActivityInvalid() = isPageInvalid()
    fun isPageGone() = isPageInvalid()
    fun isUiGone() = isPageInvalid()
    fun isFragmentDestroyed() = isPageInvalid()

    /** Opens the fragment in its own BaseReplaceFragmentActivity. */
    fun navigateTo(fragment: Fragment) = BaseReplaceFragmentActivity.start(fragment, activity)
}
