/*
 * Holds three raffle error texts, which CommonModule provides as one singleton.
 */
package com.seldetra.core.android.common.config

data class RaffleConfig(
    val errorInvalidCode: String,
    val errorAlreadyRegistered: String,
    val networkError: String
)
