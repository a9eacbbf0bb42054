/*
 * Settings screen whose layout binds the view model directly, so initData assigns it before asking
 * the view model to load its values with a context. initView makes the status and navigation bars
 * transparent, sizes a top spacer to the status bar height, and wires the back, clear-cache,
 * account-destroy and authorization-recall actions. Each resume applies the yellow title bar style
 * again.
 */
package com.garrilix.ksjsb.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle

import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.destroy.RecallAuthDialog
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.ToolFragmentSettingBinding
import com.garrilix.ksjsb.viewmodel.ToolSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import unnamed.getStatusBarHeight
import unnamed.onClick
import unnamed.setTransparentStatusAndNavigation
import unnamed.setViewHeight
import unnamed.yellowTextTitleBar

/**
 *    desc   : 设置 fragment
 */
class ToolSettingFragment : BaseDbFragment<ToolSettingViewModel, ToolFragmentSettingBinding>() {

    override fun layoutId(): Int {
        return R.layout.tool_fragment_setting
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
    }

    override fun initData() {
        mDatabind.mViewModel = mViewModel
        mViewModel.initData(requireContext())
    }

    override fun initView(bundle: Bundle?) {
        initTranslucentBar()
        initEvent()
    }

    private fun initEvent() {
        mDatabind.TitleBar.leftView.onClick {
            activity?.finish()
        }
        //清除缓存
        mDatabind.tvTitleClearCache.onClick {
            mViewModel.clearCache(requireContext())
        }
        //注销账号
        mDatabind.tvTitleDestroyAccount.onClick {
            // Opens LogOutFragment inside a separate host activity rather than inside this screen.
            BaseReplaceFragmentActivity.start(LogOutFragment(), activity)
        }
        //注销授权
        mDatabind.tvTitleRecallAuth.onClick {
            // Shows the recall dialog over this screen without leaving it.
            RecallAuthDialog.show(requireContext())
        }
    }

    private fun initTranslucentBar() {
        setTransparentStatusAndNavigation(activity)
        // The spacer takes the status bar height so content stays below the now-transparent bar.
        mDatabind.flTranslucent.setViewHeight(getStatusBarHeight(activity))
    }

    override fun onResume() {
        super.onResume()
        yellowTextTitleBar(activity)
    }

}
