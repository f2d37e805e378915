package com.seldetra.core.android.raffle.model

/**
 * How the sales-token timer banner is shown; stored in UserStore by its name.
 */
enum class SalesTokenBannerState {
    HIDDEN,
    SHOW_SMALL_BANNER,
    SHOW_LARGE_BANNER
}
