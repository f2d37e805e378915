/*
 * Selects the raffle banner's color style, green or gray.
 */
package com.seldetra.core.android.base_ui.customView.raffle

enum class BGMode {
    GREEN,
    GRAY
}
