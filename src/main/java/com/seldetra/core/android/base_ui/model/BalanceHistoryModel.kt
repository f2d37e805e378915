/*
 * Pairs a balance text with a nullable list of BalanceHistoryItem entries.
 */
package com.seldetra.core.android.base_ui.model

data class BalanceHistoryModel(
    var balanceAmountText: String? = null,
    var balanceHistoryItems:  List<BalanceHistoryItem>? = null
)
