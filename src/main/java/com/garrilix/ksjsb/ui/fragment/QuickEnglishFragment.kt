/*
 * Shows one English sentence at a time, with its analysis hidden behind a button. initData sends
 * the first request, the observer binds each result, btnNext requests another, and lookAnalysis
 * reveals the note.
 */
package com.garrilix.ksjsb.ui.fragment

import android.os.Bundle
import android.view.View
import com.garrilix.ksjsb.R
import com.garrilix.ksjsb.bean.DayEnglishBean
import com.garrilix.ksjsb.databinding.ToolFragmentQuickEnglishBinding
import com.garrilix.ksjsb.viewmodel.QuickEnglishViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class QuickEnglishFragment :
    BaseVmDbFragment<QuickEnglishViewModel, ToolFragmentQuickEnglishBinding>(),
    View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.tool_fragment_quick_english
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btnNext.setOnClickListener(this)
        mDatabind.lookAnalysis.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mViewModel.requestEnglish()
    }

    override fun createObserver() {
        mViewModel.englishLiveData.observe(this@QuickEnglishFragment) {
            bindEnglishBean(it)
        }
    }

    //绑定英语数据层
    private fun bindEnglishBean(bean: DayEnglishBean) {
        // Each new sentence hides the analysis again and brings back the reveal button, so a note
        // is never shown ahead of its sentence.
        with(bean.data_list) {
            mDatabind.apply {
                englishText.text = content
                layoutAnalysis.gone()
                lookAnalysis.visible()
                analysisText.text =
                    note
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clicks are routed by view id, since the fragment itself is the listener for both buttons.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                mViewModel.requestEnglish()
            }

            R.id.lookAnalysis -> {
                mDatabind.apply {
                    layoutAnalysis.visible()
                    lookAnalysis.gone()
                }
            }
        }
    }

}
