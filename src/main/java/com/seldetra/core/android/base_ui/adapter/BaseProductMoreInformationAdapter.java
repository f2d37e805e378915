/*
 * Shows product attributes as field/value rows in a RecyclerView, one row per MoreInformationModel
 * in the list given to the constructor. On each bind, the value text view is also passed to
 * TextViewUtils.setupCopyWithFeedback.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.model.MoreInformationModel;
import com.seldetra.core.android.databinding.BaseRowProductMoreInformationBinding;
import com.seldetra.core.android.utils.composeUtils.TextViewUtils;

import java.util.ArrayList;

public class BaseProductMoreInformationAdapter extends RecyclerView.Adapter {

    /**
     * Held as the list passed in; getItemCount reads its size directly, so it must be non-null.
     */
    ArrayList<MoreInformationModel> moreInformations;

    public BaseProductMoreInformationAdapter(ArrayList<MoreInformationModel> moreInformations) {
        this.moreInformations = moreInformations;
    }

    @Override
    public int getItemCount() {
        return moreInformations.size();
    }

    private void onBindProductInformationViewHolder(ProductMoreInformationViewHolder holder, int position) {
        MoreInformationModel item = moreInformations.get(position);
        holder.binding.field.setText(item.getField());
        holder.binding.value.setText(item.getValue());


        // This runs on every bind, so the setup is applied again each time a recycled row shows a
        // new item. The arguments passed are the value view, its context, null and true.
        TextViewUtils.setupCopyWithFeedback(holder.binding.value,
                holder.binding.value.getContext(),
                null,
                true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindProductInformationViewHolder((ProductMoreInformationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseRowProductMoreInformationBinding binding = BaseRowProductMoreInformationBinding.inflate(inflater, parent, false);
        // Only one row layout exists, so viewType is ignored.
        viewHolder = new ProductMoreInformationViewHolder(binding);
        return viewHolder;
    }

    public static class ProductMoreInformationViewHolder extends RecyclerView.ViewHolder {
        BaseRowProductMoreInformationBinding binding;

        public ProductMoreInformationViewHolder(BaseRowProductMoreInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
