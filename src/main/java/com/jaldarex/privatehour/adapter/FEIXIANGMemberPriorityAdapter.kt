/*
 * Shows each benefit string as a bare TextView made in code, with no layout file, coloured with
 * pay_text. The bound text is set as it comes, so a null item shows empty text.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R

/** The member benefits of a paywall (one line each); style is the page style it serves. */
class FEIXIANGMemberPriorityAdapter(val style: Int) : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val text = TextView(context)
        text.setTextColor(context.getColor(R.color.pay_text))
        return QuickViewHolder(text)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        (holder.itemView as TextView).text = item
    }
}
