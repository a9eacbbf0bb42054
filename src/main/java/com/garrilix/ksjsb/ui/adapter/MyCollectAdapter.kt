/*
 * Declares a RecyclerView adapter typed on the generic RecyclerView.ViewHolder, so it can return
 * rows of any holder subclass, and gives it a nullable context field.
 */
package com.garrilix.ksjsb.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MyCollectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }
}
