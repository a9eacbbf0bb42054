/*
 * Shows a user profile header and a list of menu entries that ToolUserViewModel supplies. onResume
 * requests user info once, and createObserver routes userLiveData and updateLiveData into handlers
 * that fill the binding and the shared adapter. Tapping an item does one of three things: it
 * requests account cancellation, opens one of three fragments through navigateTo, or opens
 * WebActivity with the item's url and text. Each update result looks up the position of the item
 * with id 7 and stores it in noticePosition, which setNoticeState then uses to turn that item's
 * notice flag on or off.
 */
package com.garrilix.ksjsb.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebActivity
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.FragmentToolUsersBinding
import com.garrilix.ksjsb.ui.adapter.ToolUserAdapter
import com.garrilix.ksjsb.viewmodel.ToolUserViewModel
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.AppUtils
import unnamed.ClickUtil
import unnamed.RouterManager
import unnamed.SpUtil
import unnamed.StatusBarUtil
import unnamed.ToastUtil
import unnamed.UpdateHelper

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, FragmentToolUsersBinding>(), RetryListener {

    /**
     * Makes onResume request user info only on the first resume of this instance; after that,
     * retry() is the only reload path here.
     */
    private var loaded = false
    /**
     * One adapter instance serves the RecyclerView, the click handling and the notice updates.
     */
    private val toolUserAdapter: ToolUserAdapter by lazy { ToolUserAdapter() }

    private fun initStatusBar() {
        StatusBarUtil.setTranslucent(activity)
    }

    private fun loadUserInfo() {
        mViewModel.requestUserInfo()
    }

    private fun onUserInfoChanged(result: ApiResult<ToolUserBean?>?) {
        // The result goes to the binding before any check, so loading and error states reach it
        // even when data is null.
        mDatabind.loadResult = result
        // Stops before touching views or the adapter once isViewDestroyed reports true.
        if (isViewDestroyed()) {
            return
        }
        if (result?.data == null) {
            return
        }
        val bean = result.data
        when (result.status) {
            Status.SUCCESS -> {
                // The same zx_url is stored under two keys, with an empty string when it is
                // missing.
                SpUtil.put("注销", bean?.zx_url ?: "")
                SpUtil.put("KEY_DESTROY_ACCOUNT_LINK", bean?.zx_url ?: "")
                mDatabind.avatarUrl = bean?.user_img
                // Falls back to a fixed placeholder name when name is null.
                mDatabind.nameText.text = bean?.name ?: "游客"
                // setList replaces the list that onUpdateInfoChanged later searches for id 7.
                toolUserAdapter.setList(bean?.aboutList)
            }
            else -> {

            }
        }
    }

    /**
     * -1 means no item with id 7 was found, and setNoticeState ignores that value.
     */
    private var noticePosition = -1

    /**
     * 处理版本更新信息
     */
    private fun onUpdateInfoChanged(bean: UpdateInfoBean?) {
        if (isViewDestroyed()) {
            return
        }
        // This is recomputed on every update result because setList may have replaced the list; if
        // the id-7 item is third, it becomes 2.
        noticePosition = toolUserAdapter.data.indexOfFirst { it.id == 7 }
        if (bean == null) {
            setNoticeState(false)
            ToastUtil.show("当前已是最新版本")
            return
        }
        // Any version that differs from the local code counts as an update. For example, 12
        // against a local 11 turns the badge on and shows UpdateHelper, while equal versions turn
        // it off and show a toast.
        if (bean.version != AppUtils.getVersionCode()) {
            setNoticeState(true)
            UpdateHelper().show(this@ToolUserFragment, bean)
        } else {
            setNoticeState(false)
            ToastUtil.show("当前已是最新版本")
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps rejected by ClickUtil.check for this key and the 800 interval are dropped.
        if (!ClickUtil.check("click_item", 800)) return
        val item = toolUserAdapter.getItem(position)
        when(item.id) {
            18 -> {
                // Sends the version code as a string along with "3", then returns before the
                // fragment or web fallback runs.
                mViewModel.cancelAccount(""+AppUtils.getVersionCode(),"3")
                return
            }
        }
        val fragment = when (item.id) {
            // 设置
            12 -> ToolSettingFragment()
            // 关于我们
            11 -> RouterManager.getInstance().build("/b_video_show/AboutUsFragment").navigation() as Fragment
            // 音乐收藏
            23 -> ToolMusicCollectFragment()
            else -> null
        }
        if (fragment != null) {
            navigateTo(fragment)
        } else {
            // Every id not matched above opens WebActivity with the item's url and text passed as
            // web_url and web_title.
            startActivity(Intent(context, WebActivity::class.java).apply {
                putExtras(bundleOf(
                    "web_url" to item.url,
                    "web_title" to item.text
                ))
            })
        }
    }

    private fun initItemClick() {
        toolUserAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun setNoticeState(isNotice: Boolean) {
        // Guards against -1 and against an index past a shorter list that replaced the one the
        // index came from.
        if (noticePosition != -1 && noticePosition < toolUserAdapter.data.size) {
            (toolUserAdapter.data[noticePosition]).notice = isNotice
            toolUserAdapter.notifyItemChanged(noticePosition)
        }
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = toolUserAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Both LiveData are observed with the fragment as owner, and each handler checks
        // isViewDestroyed itself.
        mViewModel.userLiveData.observe(this) { result ->
            onUserInfoChanged(result)
        }
        mViewModel.updateLiveData.observe(this) {
            onUpdateInfoChanged(it)
        }
    }

    override fun initData() {
        // Gives the fragment, which is a RetryListener, to the binding as pageConfig, so retry()
        // can be reached from there.
        mDatabind.pageConfig = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initItemClick()
    }

    override fun layoutId() = R.layout.fragment_tool_users

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, while translucency is set once in initView.
        StatusBarUtil.setLightStatus(activity)
        if (!loaded) {
            loaded = true
            loadUserInfo()
        }
    }

    /**
     * Skips the loaded flag and always sends a fresh request.
     */
    override fun retry() {
        loadUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
