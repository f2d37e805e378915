/*
 * Fills RecyclerView rows from a list of store-locator entries, showing address, name, today's
 * open status and hours, distance, an image and store pick-up controls. The adapter keeps the list
 * it is given by reference, and updateList clears and refills that same list before redrawing.
 * Each row holder sends taps on the row background or the pick-store button to the shared
 * listener, along with the row's current adapter position. Whether pick-up controls can appear is
 * read from UserStore once, when the adapter is built.
 */
package com.seldetra.android.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.android.R;
import com.seldetra.android.databinding.SeldetraRowStoreLocatorItemBinding;
import com.seldetra.core.android.base_ui.listener.StoreLocatorListClickListener;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.StateConverterUtil;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

public class SeldetraStoreLocatorItemsAdapter extends RecyclerView.Adapter {
    private ArrayList<StoreLocatorItems> mList;
    /**
     * One placeholder serves both Glide loads, and the same drawable is set directly when a row
     * has no image at all.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.test_image_store);
    StoreLocatorListClickListener listener;
    boolean isUseStorePickUp = false;

    public SeldetraStoreLocatorItemsAdapter(ArrayList<StoreLocatorItems> mList, StoreLocatorListClickListener listener) {
        this.mList = mList;
        this.listener = listener;
        // Read only here, so a later change to the setting has no effect until a new adapter is
        // created.
        isUseStorePickUp = UserStore.getInfoPickUpEnabledStoreLocator();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeldetraRowStoreLocatorItemBinding binding = SeldetraRowStoreLocatorItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderStoreLocatorItem(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderStoreLocatorItem.
        onBindViewHolderStoreLocatorItem((ViewHolderStoreLocatorItem) holder, position);

    }

    private void onBindViewHolderStoreLocatorItem(ViewHolderStoreLocatorItem holderItem, int position) {
        StoreLocatorItems item = mList.get(position);
        SeldetraRowStoreLocatorItemBinding binding = holderItem.binding;
        StateConverterUtil stateConverterUtil = new StateConverterUtil();
        String stateConvert = stateConverterUtil.getState(item.getState());
        // The city is joined with the state value returned by StateConverterUtil.getState, for
        // example "City, ST".
        String addressText = item.getCity() + ", " + stateConvert;
        binding.rowLocatorAddress.setText(addressText);

        binding.rowLocatorName.setText(item.getStoreName());
        String timeDesc = "";
        String openHourText = item.getOpeningHour().getTodayHoursText();
        SpannableString descSpan = null;
        if (item.getOpeningHour().isOpen()) {
            timeDesc = "Open Now ";
            String tempDesc = timeDesc + openHourText;
            descSpan = new SpannableString(tempDesc);
            // Only the prefix is coloured: index 9 is the length of "Open Now " including its
            // trailing space, so changing this text means changing the end index too.
            descSpan.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            timeDesc = "Closed Now ";
            String tempDesc = timeDesc + openHourText;
            descSpan = new SpannableString(tempDesc);
            // 11 is the length of "Closed Now ", so only that prefix turns red and the hours text
            // keeps its default colour.
            descSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.rowLocatorTime.setText(descSpan);

        // A distance of 0 is treated as unknown and the text is blanked. Otherwise meters are
        // divided by 1609.344, so 3218.688 m gives 2 miles before rounding to one decimal.
        if (item.getDistanceByUser() != 0) {
            // meters to miles
            String distance = UtilFunction.roundTo(item.getDistanceByUser() / 1609.344, 1) + " Mi";
            binding.rowLocatorDistance.setText(distance);
        } else {
            binding.rowLocatorDistance.setText("");
        }

        String imageUrl = item.getBaseImageMedium();
        // An empty string or the literal "false" counts as having no medium image, and the base
        // image is tried instead.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("") && !imageUrl.equalsIgnoreCase("false")) {
            Glide.with(binding.getRoot().getContext())
                    .load(item.getBaseImageMedium())
                    .apply(imageOptions)
                    .into(binding.rowLocatorStoreImage);
        } else {
            if (item.getBaseImage().isEmpty()) {
                // Clearing stops any Glide load still pending for this recycled view, so an
                // earlier row's image cannot replace the placeholder.
                Glide.with(binding.getRoot().getContext()).clear(binding.rowLocatorStoreImage);
                binding.rowLocatorStoreImage.setImageResource(R.drawable.test_image_store);
            } else {
                Glide.with(binding.getRoot().getContext())
                        .load(item.getBaseImage())
                        .apply(imageOptions)
                        .into(binding.rowLocatorStoreImage);
            }
        }

        // Holders are recycled, so all three views are reset to hidden first. When pick-up is
        // disabled they stay hidden.
        binding.iconMyStore.setVisibility(View.GONE);
        binding.textPickYourStore.setVisibility(View.GONE);
        binding.btnPickYourStore.setVisibility(View.GONE);

        if (isUseStorePickUp) {
            // A favourite store shows the my-store icon and text. Any other store shows the button
            // for choosing it instead.
            if (item.isFavorite()) {
                binding.iconMyStore.setVisibility(View.VISIBLE);
                binding.textPickYourStore.setVisibility(View.VISIBLE);
                binding.btnPickYourStore.setVisibility(View.GONE);
            } else {
                binding.iconMyStore.setVisibility(View.GONE);
                binding.textPickYourStore.setVisibility(View.GONE);
                binding.btnPickYourStore.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public StoreLocatorItems getItem(int index) {
        return mList.get(index);
    }

    public void refreshList() {
        // A null list skips the notify.
        if (mList != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * The adapter's own list object is emptied and refilled, so the list passed to the constructor
     * changes as well.
     */
    public void updateList(List<StoreLocatorItems> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }


    /**
     * Keeps the row binding so binding a row needs no view lookups, and handles clicks for the two
     * views registered in the constructor.
     */
    public static class ViewHolderStoreLocatorItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        SeldetraRowStoreLocatorItemBinding binding;
        StoreLocatorListClickListener listener;

        public ViewHolderStoreLocatorItem(SeldetraRowStoreLocatorItemBinding binding, StoreLocatorListClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.rowBg.setOnClickListener(this);
            binding.btnPickYourStore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.row_bg) {
                // The position is read when the click happens, so it reflects any moves since the
                // row was bound. It is RecyclerView.NO_POSITION while the holder has no data
                // position.
                this.listener.openShowDetails(getAdapterPosition());
            } else if (id == R.id.btn_pick_your_store) {
                this.listener.actionChangeMyStore(getAdapterPosition());
            }
        }
    }
}
