/*
 * An autocomplete field that shows its suggestion list as soon as it gains focus, before anything
 * is typed. Filtering is always allowed, and on focus the list is filtered with the current text
 * and the drop-down is opened, retrying once via post if the window isn't yet visible.
 */
package com.seldetra.core.android.common.customView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InstantAutoComplete(context: Context) :
    AppCompatAutoCompleteTextView(context, null) {

    /**
     * Returning true lets filtering run even on an empty field, so every adapter item can show.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && adapter != null) {
            if (!maybeShowSuggestions()) {
                post {
                    maybeShowSuggestions()
                }
            }
        }
    }

    /**
     * Returns false and does nothing while the window isn't visible, which tells onFocusChanged to
     * retry.
     */
    private fun maybeShowSuggestions(): Boolean {
        return if (windowVisibility == View.VISIBLE) {
            performFiltering(text, 0)
            showDropDown()
            true
        } else {
            false
        }
    }
}
