/*
 * RecyclerView adapter for a balance screen. Position 0 is always a header that shows the balance
 * text and toggles the history label. Positions 1 to n show the n BalanceHistoryItem entries,
 * taken from list index position - 1. Both parts live in one BalanceHistoryModel, which the
 * constructor seeds with an empty amount and an empty list so the header can bind before any data
 * arrives. Each update method changes one part of the model and redraws every row.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.model.BalanceHistoryModel;
import com.seldetra.core.android.databinding.BaseRowBalanceHistoryBinding;
import com.seldetra.core.android.databinding.BaseRowBalanceHistoryHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseBalanceHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_BALANCE_HEADER = 0;
    private static final int TYPE_HISTORY_ROW = 1;
    protected BalanceHistoryModel balanceHistoryModel;

    public static final class BalanceHistoryHeaderViewHolder extends RecyclerView.ViewHolder {
        BaseRowBalanceHistoryHeaderBinding binding;

        public BalanceHistoryHeaderViewHolder(BaseRowBalanceHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class BalanceHistoryRowViewHolder extends RecyclerView.ViewHolder {
        BaseRowBalanceHistoryBinding binding;

        public BalanceHistoryRowViewHolder(BaseRowBalanceHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BaseBalanceHistoryAdapter() {
        this.balanceHistoryModel = new BalanceHistoryModel();
        this.balanceHistoryModel.setBalanceAmountText("");
        this.balanceHistoryModel.setBalanceHistoryItems(new ArrayList<>());
    }

    private void onBindBalanceHistoryHeaderViewHolder(BalanceHistoryHeaderViewHolder balanceHistoryHeaderViewHolder, int position) {
        // An empty amount is shown as "-". equalsIgnoreCase is called on the stored text, so it
        // must be non-null when the header binds.
        if (this.balanceHistoryModel.getBalanceAmountText().equalsIgnoreCase("")) {
            balanceHistoryHeaderViewHolder.binding.storeCreditValue.setText("-");
        } else {
            balanceHistoryHeaderViewHolder.binding.storeCreditValue.setText(this.balanceHistoryModel.getBalanceAmountText());
        }
        // The history label hides when there are no entries. isEmpty is called directly, so the
        // list must be non-null at bind time.
        if (this.balanceHistoryModel.getBalanceHistoryItems().isEmpty()) {
            balanceHistoryHeaderViewHolder.binding.storeCreditHistory.setVisibility(View.GONE);
        } else {
            balanceHistoryHeaderViewHolder.binding.storeCreditHistory.setVisibility(View.VISIBLE);
        }
    }

    private void onBindBalanceHistoryRowViewHolder(BalanceHistoryRowViewHolder balanceHistoryRowViewHolder, int position) {
        // position 0 is the header row, so history items start at index position - 1
        BalanceHistoryItem balanceHistoryItem = this.balanceHistoryModel.getBalanceHistoryItems().get(position - 1);
        balanceHistoryRowViewHolder.binding.actionValue.setText(balanceHistoryItem.getActionText());
        balanceHistoryRowViewHolder.binding.balanceChangedValue.setText(balanceHistoryItem.getBalanceChangeText());
        balanceHistoryRowViewHolder.binding.balanceValue.setText(balanceHistoryItem.getBalanceText());
        balanceHistoryRowViewHolder.binding.dateValue.setText(balanceHistoryItem.getDateText());
    }

    @Override
    public int getItemCount() {
        // Always at least 1, for the header. Null or empty history gives 1, and three entries give
        // 4.
        return (this.balanceHistoryModel.getBalanceHistoryItems() == null || this.balanceHistoryModel.getBalanceHistoryItems().isEmpty()) ? 1 : this.balanceHistoryModel.getBalanceHistoryItems().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position is a history row.
        return position == 0 ? TYPE_BALANCE_HEADER : TYPE_HISTORY_ROW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_BALANCE_HEADER) {
            onBindBalanceHistoryHeaderViewHolder((BalanceHistoryHeaderViewHolder) holder, position);
        } else if (itemViewType == TYPE_HISTORY_ROW) {
            onBindBalanceHistoryRowViewHolder((BalanceHistoryRowViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType yields only 0 or 1, so the header binding is inflated for 0 and the row
        // binding for 1.
        if (viewType != TYPE_BALANCE_HEADER) {
            if (viewType != TYPE_HISTORY_ROW) {
                return null;
            }
            return new BalanceHistoryRowViewHolder(BaseRowBalanceHistoryBinding.inflate(inflater, viewGroup, false));
        }
        return new BalanceHistoryHeaderViewHolder(BaseRowBalanceHistoryHeaderBinding.inflate(inflater, viewGroup, false));
    }

    /**
     * Redraws every row because only the header shows the amount, and notifyDataSetChanged is the
     * only refresh used here.
     */
    public void updateBalanceAmount(String amountText) {
        this.balanceHistoryModel.setBalanceAmountText(amountText);
        notifyDataSetChanged();
    }

    /**
     * Stores the list object itself in the model. The header is redrawn too, because its history
     * label depends on whether the list is empty.
     */
    public void updateBalanceHistoryItems(List<BalanceHistoryItem> list) {
        this.balanceHistoryModel.setBalanceHistoryItems(list);
        notifyDataSetChanged();
    }
}
