/*
 * Maps the integer sales-token states to named constants.
 */
package com.seldetra.core.android.raffle.model

enum class OnlineProductState(val state: Int) {
    WAITING(0),
    SALES_TOKEN_RECEIVED(1),
    SALES_TOKEN_PURCHASED(2),
    SALES_TOKEN_EXPIRED(3);

    companion object {
        /**
         * Any unmatched value, such as 7, yields WAITING rather than null.
         */
        fun fromValueOrNull(value: Int) = values().find { it.state == value } ?: WAITING
    }
}
