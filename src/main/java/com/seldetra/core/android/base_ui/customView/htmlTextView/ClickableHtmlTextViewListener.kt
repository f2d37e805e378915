/*
 * Declares optional callbacks for link clicks in HTML text views; every method defaults to doing
 * nothing.
 */
package com.seldetra.core.android.base_ui.customView.htmlTextView

interface ClickableHtmlTextViewListener {
    fun openTextViewUrl(url: String?) {}

    fun openUrlInExternalBrowser(url: String?) {}

    fun openSunbitLink(url: String?, isCfp: Boolean?) {}
}
