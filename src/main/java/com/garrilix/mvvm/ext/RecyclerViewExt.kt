/*
 * Sets a RecyclerView's layout manager and adapter in one call and can add a vertical
 * DividerItemDecoration; setupRecycler delegates to bindRecyclerView.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.bindRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isNeedDivider: Boolean
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // Each call with true adds one more decoration, and earlier ones are kept.
    if (isNeedDivider) addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    return this
}

fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isNeedDivider: Boolean
) = bindRecyclerView(layoutManager, adapter, isNeedDivider)
