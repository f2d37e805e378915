package com.seldetra.core.android.utils.bottombar

import android.content.res.ColorStateList
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewHelper {

    /**
     * Tints the bottom bar's icons and labels: checkedColor for the selected item, color for the
     * others.
     */
    @JvmStatic
    fun changeMenuItemCheckedStateColor(bottomNavigationView: BottomNavigationView, color: Int, checkedColor: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = ColorStateList(states, intArrayOf(checkedColor, color))
        bottomNavigationView.itemIconTintList = colors
        bottomNavigationView.itemTextColor = colors
    }
}
