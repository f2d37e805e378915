package com.seldetra.core.android.raffle.model

enum class SalesTokenBannerState {
    HIDDEN,
    SHOW_SMALL_BANNER,
    SHOW_LARGE_BANNER
}
