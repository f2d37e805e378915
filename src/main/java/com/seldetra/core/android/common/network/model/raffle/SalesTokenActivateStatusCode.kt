/*
 * Lists two activation outcomes and four error states, six values that callers can match
 * exhaustively.
 */
package com.seldetra.core.android.common.network.model.raffle

enum class SalesTokenActivateStatusCode {
    ACTIVATE_STATUS_YES,
    ACTIVATE_STATUS_NO,
    ERROR_STATE_401,
    ERROR_STATE_400,
    ERROR_STATE_410,
    ERROR_STATE_411
}
