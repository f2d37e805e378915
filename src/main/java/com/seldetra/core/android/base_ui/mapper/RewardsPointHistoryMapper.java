/*
 * Maps each history row to one item in input order. The points delta gets a sign, the balance and
 * currency delta are copied as text, and each timestamp is cut to its date part by datePart.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.networks.magento.model.RewardsHistoryItemDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts reward, green-point and Sunbit history rows into list items. The points text carries
 * its sign ("+10", "-5"); the date texts keep the server's date part.
 */
public class RewardsPointHistoryMapper implements Function<List<RewardsHistoryItemDTO>, List<RewardsHistoryItem>> {

    @Override
    public List<RewardsHistoryItem> apply(List<RewardsHistoryItemDTO> dtos) {
        List<RewardsHistoryItem> items = new ArrayList<>();
        for (RewardsHistoryItemDTO dto : dtos) {
            RewardsHistoryItem item = new RewardsHistoryItem();
            if (dto.getPointsDelta() != null) {
                item.setPointsText((dto.getPointsDelta() > 0 ? "+" : "") + dto.getPointsDelta());
            }
            if (dto.getPointsBalance() != null) {
                item.setBalanceText(String.valueOf(dto.getPointsBalance()));
            }
            if (dto.getCurrencyDelta() != null) {
                item.setAmountText(String.valueOf(dto.getCurrencyDelta()));
            }
            item.setReason(dto.getMessage());
            item.setStartDateText(datePart(dto.getCreatedAt()));
            item.setExpiresDateText(datePart(dto.getExpiresAt()));
            item.setPendingDateText(datePart(dto.getPendingAt()));
            // A row counts as pending whenever it has a pending time. It counts as pending-expired
            // only when isExpired is exactly 1; null or any other value gives false.
            item.setPending(dto.getPendingAt() != null);
            item.setPendingExpire(dto.isExpired() != null && dto.isExpired() == 1);
            item.setCouponCode(dto.getCouponCode());
            items.add(item);
        }
        return items;
    }

    private static String datePart(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Cuts at the first space: a value whose first space is at index 10 keeps its first 10
        // characters, while a value with no space, or with a space at index 0, is returned whole.
        int space = dateTime.indexOf(' ');
        return space > 0 ? dateTime.substring(0, space) : dateTime;
    }
}
