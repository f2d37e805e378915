/*
 * Holds a single reward description string in an immutable data class.
 */
package com.seldetra.core.android.common.config

data class RewardsConfig(
    val rewardDescription: String
)
