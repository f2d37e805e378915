/*
 * Maps integer raffle state codes to enum constants. For example, 2 gives STATE_PAUSE, while an
 * unlisted 7 gives STATE_UNKNOWN rather than null.
 */
package com.seldetra.core.android.common.network.model.raffle

enum class OnlineRaffleState(val state: Int) {
    STATE_STOP(0),
    STATE_IN_PROCESS(1),
    STATE_PAUSE(2),
    STATE_FINISHED(3),
    STATE_UNKNOWN(999);

    companion object {
        fun fromValueOrNull(value: Int): OnlineRaffleState =
            values().firstOrNull { it.state == value} ?: STATE_UNKNOWN
    }
}
