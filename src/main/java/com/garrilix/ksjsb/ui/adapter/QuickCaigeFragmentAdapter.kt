/*
 * Backs a ViewPager with a fragment list supplied by the caller. The page count and page lookup
 * both read that list directly.
 */
package com.garrilix.ksjsb.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class QuickCaigeFragmentAdapter(
    private val fragments : ArrayList<Fragment>, fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(
    fm, behavior) {
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The position must lie between 0 and fragments.size - 1, or ArrayList indexing throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
