/*
 * Outcome passed to the completion callback of HSBotDefender.handleResponse: solved or cancelled.
 */
package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep

@Keep
public enum class HSBotDefenderChallengeResult {
    SOLVED,
    CANCELLED
}
