/*
 * Offsets are set for each item from its adapter position alone.
 */
package com.seldetra.core.android.utils.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts horizontalSpacing between neighbouring items and verticalSpacing below each item.
 */
class SeldetraSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no left gap, so the first item starts flush. A view with no adapter
        // position (-1) gets none either.
        if (position > 0) outRect.left = horizontalSpacing
        outRect.bottom = verticalSpacing
    }
}
