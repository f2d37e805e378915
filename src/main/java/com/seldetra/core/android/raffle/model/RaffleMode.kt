/*
 * Lists three raffle modes as plain constants with no attached values.
 */
package com.seldetra.core.android.raffle.model

enum class RaffleMode {
    USUAL,
    ONLINE,
    SALES_TOKEN
}
