/*
 * Callbacks the release timer view fires for refresh, keyboard, notify analytics, info.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

interface ReleaseTimerListener {

    fun actionRefreshPage()
    fun actionHideKeyboard()
    fun actionNotifyAnalytics(email: String?)
    fun actionNotifyAnalytics()
    fun actionOpenReleaseInfo()
}
