/*
 * Flattens reward data into one ordered list of typed display rows. A caller sets the mutable
 * fields and then calls generateResultItemsList, which writes resultItems. Until that call,
 * resultItems stays null. Rows come in this order: a header, mapped pending-history rows, legacy
 * pending rows, then balance history.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.base_ui.mapper.RewardPointPendingItemMapper
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO

data class RewardHistoryModel(
    var rewardBalanceAmount: String?=null,
    var rulesText: String?=null,
    var rewardsHistoryItems: List<RewardsHistoryItem>?= null,
    var pendingText: String?=null,
    var pendingHistoryItems: List<MagentoRewardInfoPendingHistoryDTO>? = null,
    var resultItems: List<RewardsHistoryItem>? = null
  ){

    /**
     * These are the itemType codes stamped on each row; TYPE_BALANCE_HISTORY_HEADER also marks the
     * legacy pending section header.
     */
    companion object {
        const val TYPE_REWARDS_HEADER = 0
        const val TYPE_REWARDS_ROW = 1
        const val TYPE_PENDING_HEADER = 2
        const val TYPE_PENDING_ROW = 3
        const val TYPE_BALANCE_HISTORY_HEADER = 4
    }

    /**
     * The list is rebuilt from scratch on each call, so a repeat call after changing fields
     * replaces resultItems instead of appending to it.
     */
    fun generateResultItemsList() {
        val finalList = mutableListOf<RewardsHistoryItem>()

        // Header
        val headerItem = RewardsHistoryItem(
            itemType = TYPE_REWARDS_HEADER,
            balanceText = rewardBalanceAmount,
            title = rulesText
        )
        finalList.add(headerItem)

        // Pending
        if (!pendingHistoryItems.isNullOrEmpty()) {
            // When pendingText is blank, the pending header is dropped but the pending rows are
            // still added.
            if (!pendingText.isNullOrBlank()) {
                val pendingHeader = RewardsHistoryItem(
                    itemType = TYPE_PENDING_HEADER,
                    title = pendingText
                )
                finalList.add(pendingHeader)
            }

            // If the mapper throws, no pending rows are added, but a pending header added above
            // stays in the list.
            try {
                val transformer = RewardPointPendingItemMapper()
                val mappedPendingItems = transformer.apply(pendingHistoryItems ?: emptyList())
                val pendingRows: List<RewardsHistoryItem> = mappedPendingItems.map { it.copy(itemType = TYPE_PENDING_ROW) }
                finalList.addAll(pendingRows)
            } catch (e: Exception) {
                // Mapping failures are ignored
            }
        }

        // Separate regular pending items
        val hasRegularPending = rewardsHistoryItems?.any {
            // A null isPendingExpire counts as not expiring, so isPending=true with
            // isPendingExpire=null lands here rather than in balance history.
            it.isPending == true && it.isPendingExpire != true
        } == true

        // Only show "Pending Legacy Reward Points" if there are items
        if (hasRegularPending) {
            val regularPendingHeader = RewardsHistoryItem(
                itemType = TYPE_BALANCE_HISTORY_HEADER,
                title = "Pending Legacy Reward Points"
            )
            finalList.add(regularPendingHeader)

            rewardsHistoryItems?.filter {
                it.isPending == true && it.isPendingExpire != true
            }?.forEach { item ->
                finalList.add(item.copy(itemType = TYPE_PENDING_ROW))
            }
        }

        // Balance history
        val historyItems = mutableListOf<RewardsHistoryItem>()
        if (!rewardsHistoryItems.isNullOrEmpty()) {
            historyItems.add(
                RewardsHistoryItem(
                    itemType = TYPE_BALANCE_HISTORY_HEADER,
                    title = "Balance History"
                )
            )

            rewardsHistoryItems?.forEach {
                // This condition is the exact complement of the legacy pending filter, so each
                // input item appears in only one of the two sections.
                if (it.isPending != true || it.isPendingExpire == true) {
                    historyItems.add(it.copy(itemType = TYPE_REWARDS_ROW))
                }
            }

            finalList.addAll(historyItems)
        }

        resultItems = finalList.toList()
    }

}
