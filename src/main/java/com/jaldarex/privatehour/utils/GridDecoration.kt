/*
 * Grid spacing: each cell gets half-gaps between columns, a fixed top and bottom, and edge on the
 * outer columns.
 */
package com.jaldarex.privatehour.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of a grid (px): space between columns, top of each row, outer edge. */
class GridDecoration(private val space: Int, private val top: Int, private val edge: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout that is not a grid counts as one column, so both sides get edge.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // For example, with 3 spans, position 4 is in column 1.
        val column = parent.getChildAdapterPosition(view) % spanCount
        // Inner sides each get half the space, so two neighbours add up to one full gap.
        outRect.left = if (column == 0) edge else space / 2
        outRect.right = if (column == spanCount - 1) edge else space / 2
        outRect.top = top
        // Rows are separated by space plus top.
        outRect.bottom = space
    }
}
