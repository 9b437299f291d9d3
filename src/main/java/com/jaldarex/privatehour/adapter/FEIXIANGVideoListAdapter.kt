/*
 * Binds each VideoBean to an amateur row, showing vedioName and vedioInfo. Unlike the other
 * adapters it does not return on a null item; it binds empty text instead, so a null row clears
 * both fields.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.VideoBean

/**
 * The amateur list: one row per video of the backend's list.
 */
class FEIXIANGVideoListAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_amateur, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        holder.setText(R.id.nameAmateurTv, item?.vedioName.orEmpty())
        holder.setText(R.id.timeTv, item?.vedioInfo.orEmpty())
    }
}
