package com.seldetra.core.android.utils.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for lists that sit inside scrolling parents: the list measures to its
 * content instead of filling the parent.
 */
class LinearLayoutManagerWrapContent(
    recyclerView: RecyclerView,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(recyclerView.context, orientation, reverseLayout) {

    override fun isAutoMeasureEnabled(): Boolean = true
}
