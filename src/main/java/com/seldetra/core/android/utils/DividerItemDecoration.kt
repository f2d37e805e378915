/*
 * The divider drawable is read from the theme once, at construction, and is then painted in
 * onDrawOver, which runs after the rows are drawn, so it lies on top of them.
 */
package com.seldetra.core.android.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider below every row but the last.
 */
class DividerItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    /**
     * With a null context, or a theme without listDivider, divider stays null and onDrawOver
     * returns at once. The typed array is recycled right after the read.
     */
    private val divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Only visible children are counted, and childCount - 1 leaves out the last one. For
        // example, with 4 children on screen, dividers go under children 0, 1 and 2.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
