/*
 * Maps each pending reward row to a history item flagged pending, keeping the message as the
 * reason and passing the pending time through unchanged as its date text.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts the pending reward rows of the customer's reward info into list items marked pending.
 */
public class RewardPointPendingItemMapper implements Function<List<MagentoRewardInfoPendingHistoryDTO>, List<RewardsHistoryItem>> {

    @Override
    public List<RewardsHistoryItem> apply(List<MagentoRewardInfoPendingHistoryDTO> dtos) {
        List<RewardsHistoryItem> items = new ArrayList<>();
        for (MagentoRewardInfoPendingHistoryDTO dto : dtos) {
            RewardsHistoryItem item = new RewardsHistoryItem();
            if (dto.getSumDelta() != null) {
                // Only gains get a sign: 25 gives "+25", -10 gives "-10" and 0 gives "0". A null
                // delta leaves the points text unset.
                item.setPointsText((dto.getSumDelta() > 0 ? "+" : "") + dto.getSumDelta());
            }
            item.setReason(dto.getMessage());
            item.setPendingDateText(dto.getPendingAt());
            item.setPending(true);
            items.add(item);
        }
        return items;
    }
}
