/*
 * Callback contract of three no-argument actions, each left to the implementing class.
 */
package com.seldetra.core.android.base_ui.customView.raffle

interface RaffleSalesTokenMessageListener {
    fun actionCloseSalesTokenMessage()
    fun actionCloseTimer()
    fun actionOpenCartWithToken()
}
