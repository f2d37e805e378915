/*
 * Four callbacks with no default bodies, so each implementer must handle home, menu and both
 * sales-token calls.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.raffle.model.SalesTokenBannerState

/** Toolbar actions handled by the host activity. */
interface ToolbarListener {
    fun actionOpenHomePage()
    fun actionOpenMenu()
    fun handleSalesTokenBannerState(salesTokenBannerState: SalesTokenBannerState, isBannerClicked: Boolean)
    fun removeSalesToken(fromUser: Boolean)
}
