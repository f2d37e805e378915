/*
 * Lists gift card codes, one row per GiftCardModel, each showing the code and a remove button.
 * Tapping the button sends the row position to GiftCardsListener.actionDeteleGiftCard. getCode
 * maps such a position back to its model. updateCodes replaces the list and redraws all rows.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.GiftCardsListener;
import com.seldetra.core.android.cart.model.GiftCardModel;
import com.seldetra.core.android.databinding.BaseRowGiftCardValueBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a general
 * holder and must cast it.
 */
public class BaseGiftCardsAdapter extends RecyclerView.Adapter {

    protected List<GiftCardModel> giftCards;
    protected GiftCardsListener giftCardsListener;

    public BaseGiftCardsAdapter(List<GiftCardModel> giftCards, GiftCardsListener giftCardsListener) {
        this.giftCards = giftCards;
        this.giftCardsListener = giftCardsListener;
        // A null list becomes an empty list, so getItemCount returns 0 instead of failing on first
        // layout.
        if(this.giftCards == null){
            this.giftCards = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowGiftCardValueBinding binding = BaseRowGiftCardValueBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new GiftCardCodeValueViewHolder(binding, giftCardsListener);
    }

    public static class GiftCardCodeValueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        BaseRowGiftCardValueBinding binding;
        private GiftCardsListener giftCardsListener;

        public GiftCardCodeValueViewHolder(BaseRowGiftCardValueBinding binding, GiftCardsListener giftCardsListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.giftCardsListener = giftCardsListener;

            // Only the remove button gets a click listener; tapping elsewhere in the row reports
            // nothing.
            binding.btnRemoveGiftCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            giftCardsListener.actionDeteleGiftCard(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds
        // GiftCardCodeValueViewHolder, so this check passes for every row the adapter creates.
        if (holder instanceof GiftCardCodeValueViewHolder)
        ((GiftCardCodeValueViewHolder) holder).binding.giftCardValue.setText(giftCards.get(position).getCode());
    }

    @Override
    public int getItemCount() {
        return this.giftCards.size();
    }

    /**
     * The given list is stored as it is, and the whole list is redrawn, not just the changed rows.
     */
    public void updateCodes(List<GiftCardModel> codes){
        this.giftCards = codes;
        notifyDataSetChanged();
    }

    public GiftCardModel getCode(int position){
        return this.giftCards.get(position);
    }
}
