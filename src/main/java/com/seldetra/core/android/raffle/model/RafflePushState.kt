/*
 * Two push states, carried in parcels by their constant name.
 */
package com.seldetra.core.android.raffle.model

enum class RafflePushState {
    IN_PROCESSING,
    CONFIRMED
}
