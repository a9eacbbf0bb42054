/*
 * Hosts the quiz tabs in a ViewPager under a MagicIndicator title bar. initView first rebuilds
 * tabTitles and tabFragments from RuntimeInfo.caige_tab_list, and only then builds the navigator
 * and pager, because both adapters read those two lists. Bean id 1 maps to QuickCaigeFragment, id
 * 2 to QuickMusicFragment, and any other id is dropped. A null or unmatched list leaves no tabs at
 * all.
 */
package com.garrilix.ksjsb.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.databinding.ToolFragmentQuickCaigeHomeBinding
import com.garrilix.ksjsb.ui.adapter.QuickCaigeFragmentAdapter
import com.garrilix.mvvm.base.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.DensityUtils
import unnamed.DisplayUtils
import unnamed.RuntimeInfo

class QuickCaigeHomeFragment :
    BaseVmDbFragment<BaseViewModel, ToolFragmentQuickCaigeHomeBinding>() {

    override fun layoutId(): Int {
        return R.layout.tool_fragment_quick_caige_home
    }

    /**
     * Titles and fragments are matched by index and must stay the same length. initView overwrites
     * both defaults through updateTabs.
     */
    private var tabTitles: List<String> = listOf("猜歌模式", "听歌模式")
    private var tabFragments: ArrayList<Fragment> = arrayListOf(
        QuickCaigeFragment(),
        QuickMusicFragment()
    )

    /**
     * Assigned in initMagicIndicator, which initView runs before anything reads it.
     */
    lateinit var commonNavigator: CommonNavigator

    override fun initView(savedInstanceState: Bundle?) {
        val navigatorList = RuntimeInfo.caige_tab_list
        updateTabs(navigatorList)
        initMagicIndicator()
        initViewPager()
    }

    override fun createObserver() {
    }

    private fun initMagicIndicator() {
        // The title count and texts come from tabTitles, so updateTabs must already have run.
        commonNavigator = CommonNavigator(context)
        val navigatorAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount() =
                    tabTitles.size

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator =
                        LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at lineWidth, 21dp here, instead of the width of
                    // the title text.
                    indicator.mode =
                        LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight =
                        DisplayUtils.dp2px(
                            requireContext(),
                            5f
                        ).toFloat()
                    indicator.lineWidth =
                        DisplayUtils.dp2px(
                            requireContext(),
                            21f
                        ).toFloat()
                    indicator.roundRadius =
                        DisplayUtils.dp2px(
                            requireContext(),
                            2.5f
                        ).toFloat()
                    indicator.yOffset =
                        DensityUtils.dip2px(context, 3.0)
                            .toFloat()
                    indicator.setColors(
                        Color.parseColor("#FC3666")
                    )
                    return indicator
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView? {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.text =
                        tabTitles[index]
                    simplePagerTitleView.normalColor = Color.parseColor("#999999")
                    simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                    simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                    simplePagerTitleView.textSize = 18f
                    // Tapping a title selects the page with the same index; ViewPagerHelper.bind
                    // syncs the indicator back when pages are swiped.
                    simplePagerTitleView.setOnClickListener {
                        mDatabind.viewPager.currentItem =
                            index
                    }
                    return simplePagerTitleView
                }
            }
        commonNavigator.adapter = navigatorAdapter
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        mDatabind.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(
            mDatabind.magicIndicator,
            mDatabind.viewPager
        )
    }

    private fun initViewPager() {
        val adapter =
            QuickCaigeFragmentAdapter(
                tabFragments,
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            )
        mDatabind.viewPager.adapter = adapter
    }

    /**
     * Order follows the input. For example, ids [2, 3, 1] give the titles and fragments for 2 and
     * 1, in that order, and duplicate ids give separate tabs with new fragment instances.
     */
    private fun updateTabs(list: List<TabBean>?) {
        val newTitles: MutableList<String> = arrayListOf<String>()
        val newFragments = arrayListOf<Fragment>()
        list?.forEach {
            val tabData = createTabData(it)
            if (tabData != null) {
                newTitles.add(tabData.title)
                // createTabData sets content on every TabData it returns, which is what the
                // non-null assertion relies on.
                newFragments.add(tabData.content!!)
            }
        }
        tabTitles = newTitles
        tabFragments = newFragments
    }

    private fun createTabData(bean: TabBean): TabData? {
        return when (bean.id) {
            1 -> {

                TabData(0, bean.id).apply {
                    title = bean.name
                    content = QuickCaigeFragment()
                }
            }
            2 -> {

                TabData(0, bean.id).apply {
                    title = bean.name
                    content = QuickMusicFragment()
                }
            }

            else -> null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
