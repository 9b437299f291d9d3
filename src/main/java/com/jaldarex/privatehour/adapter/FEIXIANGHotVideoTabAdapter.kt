/*
 * Shows hot-video tabs whose items are indexes into the home_hot_video_types string array.
 * selectType stores the chosen index and redraws every tab, so only the tab whose item equals
 * selectedType is marked.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R

/** Home's hot-video type tabs, one for each catalogue type; the chosen type is marked. */
class FEIXIANGHotVideoTabAdapter : BaseQuickAdapter<Int, QuickViewHolder>() {
    var selectedType = 0

    fun selectType(type: Int) {
        selectedType = type
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_hot_video_tab, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
        item ?: return
        // An item outside the array's range throws here, so items must run from 0 to the array
        // size minus one.
        holder.setText(R.id.hotVideoTabTv, holder.itemView.resources.getStringArray(R.array.home_hot_video_types)[item])
        holder.itemView.isSelected = item == selectedType
    }
}
