/*
 * Seven named raffle states, declared as plain constants without data.
 */
package com.seldetra.core.android.raffle.model

enum class RaffleState {
    REGISTERED,
    CONFIRM_IN_PROCESSING,
    CONFIRM_COMPLETED,
    WIN_IN_PROCESSING,
    WIN_COMPLETED,
    EXPIRED,
    REMOVED
}
