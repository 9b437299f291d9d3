/*
 * Spacing of a linear list's items: a top offset, a right offset and a bottom offset.
 */
package com.jaldarex.privatehour.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a linear list (px); edgeType 2: the first item also gets spaceTop, 3: horizontal chips. */
class LinearDecoration(
    private val spaceTop: Int,
    private val spaceRight: Int,
    private val spaceBottom: Int,
    private val edgeType: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the first item differs, getting 0 on top unless edgeType is 2. With spaceTop 8 and
        // edgeType 0, item 0 gets top 0 and item 1 gets top 8.
        outRect.top = if (position == 0 && edgeType != 2) 0 else spaceTop
        // Right and bottom are the same for every item, whatever edgeType is.
        outRect.right = spaceRight
        outRect.bottom = spaceBottom
    }
}
