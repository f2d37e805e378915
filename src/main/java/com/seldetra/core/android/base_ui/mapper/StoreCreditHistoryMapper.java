package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts store credit history rows into balance history items: the action code as its name,
 * the change with its sign and the balance as dollar amounts, the date part of the update time.
 */
public class StoreCreditHistoryMapper implements Function<List<StoreCreditHistoryItemDTO>, List<BalanceHistoryItem>> {

    private static final String[] ACTIONS = {"", "Updated", "Created", "Used", "Refunded", "Reverted"};

    @Override
    public List<BalanceHistoryItem> apply(List<StoreCreditHistoryItemDTO> dtos) {
        List<BalanceHistoryItem> items = new ArrayList<>();
        for (StoreCreditHistoryItemDTO dto : dtos) {
            BalanceHistoryItem item = new BalanceHistoryItem();
            Integer action = dto.getAction();
            item.setActionText(action != null && action > 0 && action < ACTIONS.length ? ACTIONS[action] : dto.getAdditionalInfo());
            if (dto.getBalanceDelta() != null) {
                double delta = dto.getBalanceDelta();
                item.setBalanceChangeText((delta < 0 ? "-" : "+") + String.format(Locale.US, "$%.2f", Math.abs(delta)));
            }
            if (dto.getBalanceAmount() != null) {
                item.setBalanceText(String.format(Locale.US, "$%.2f", dto.getBalanceAmount()));
            }
            String date = dto.getUpdatedAt();
            item.setDateText(date != null && date.indexOf(' ') > 0 ? date.substring(0, date.indexOf(' ')) : date);
            items.add(item);
        }
        return items;
    }
}
