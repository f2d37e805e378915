package com.seldetra.core.android.raffle.model

/** How the sales token banner under the toolbar is shown. */
enum class SalesTokenBannerState {
    HIDDEN,
    SHOW_SMALL_BANNER,
    SHOW_LARGE_BANNER
}
