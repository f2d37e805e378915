package com.seldetra.core.android.base_ui.customView.imageSlider

import android.view.View
import android.view.ViewTreeObserver

/** Layout helpers of the product image slider. */
object ViewUtilities {

    /** Runs block once, after the view's next layout pass. */
    @JvmStatic
    fun waitForLayout(view: View, block: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        })
    }
}
