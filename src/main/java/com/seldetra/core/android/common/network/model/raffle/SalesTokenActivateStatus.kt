/*
 * Pairs an activation state code with an optional error message text.
 */
package com.seldetra.core.android.common.network.model.raffle

data class SalesTokenActivateStatus(
    val stateCode: SalesTokenActivateStatusCode,
    val errorMessage: String? = ""
)
