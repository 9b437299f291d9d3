/*
 * Removes a tapped evidence item from the feedback form by copying the view model's current
 * evidence list, dropping that item and passing the new list back through refreshEvidenceListView.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGFeedBackEvidenceAdapter
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean

class EvidenceItemRemoveListener(val adapter:FEIXIANGFeedBackEvidenceAdapter,val fragment:FEIXIANGFeedbackFormFragment):BaseQuickAdapter.OnItemChildClickListener<FeedbackEvidenceItemBean>{

    override fun onItemClick(adapter: BaseQuickAdapter<FeedbackEvidenceItemBean, *>, view: View, position: Int) {
        // The item is read from the adapter given to the constructor, not the callback's adapter
        // argument, and a null item leaves the list unchanged.
        val item = this.adapter.getItem(position)
        item?.let {
            val evidenceList = fragment.viewModel.evidenceListView
            val list = evidenceList.value?.toMutableList() ?: mutableListOf()
            // remove drops only the first element equal to the item.
            list.remove(it)
            fragment.viewModel.refreshEvidenceListView(list)
        }
    }
}
