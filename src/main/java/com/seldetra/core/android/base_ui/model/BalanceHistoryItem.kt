/*
 * Holds the text for one balance history entry; every field is nullable and defaults to null.
 */
package com.seldetra.core.android.base_ui.model

data class BalanceHistoryItem(
    var actionText: String? = null,
    var balanceChangeText: String? = null,
    var balanceText: String? = null,
    var dateText: String? = null
)
