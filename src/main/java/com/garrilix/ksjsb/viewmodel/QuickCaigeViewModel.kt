/*
 * Keeps an in-memory set of collected group ids for this view model's lifetime; marking an id
 * twice changes nothing.
 */
package com.garrilix.ksjsb.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class QuickCaigeViewModel : BaseViewModel() {
    /** Groups whose quiz was answered right. */
    private val collected = HashSet<Long>()

    fun isCollected(groupId: Long) = groupId in collected

    fun markCollected(groupId: Long) {
        collected.add(groupId)
    }
}
