/*
 * Shows product detail entries of two kinds: plain info messages and HTML descriptions. Each
 * model's getType value serves directly as the RecyclerView view type. onCreateViewHolder and
 * onBindViewHolder switch on the same two ProductDetailInfoModel constants to build and fill the
 * matching row. Description rows pass the stored ClickableHtmlTextViewListener into the custom
 * HTML text view.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel;
import com.seldetra.core.android.databinding.RowBaseProductDescriptionBinding;
import com.seldetra.core.android.databinding.RowBaseProductInfoViewIdBinding;

import java.util.List;

public class BaseProductDetailInformationAdapter extends RecyclerView.Adapter {

    protected List<ProductDetailInfoModel> productDetailInfoModels;
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;

    public BaseProductDetailInformationAdapter(List<ProductDetailInfoModel> productDetailInfoModels, ClickableHtmlTextViewListener clickableHtmlTextViewListener) {
        this.productDetailInfoModels = productDetailInfoModels;
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
    }

    @Override
    public int getItemCount() {
        return productDetailInfoModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model supplies the view type unchanged. TYPE_INFO_MESSAGE and TYPE_DESCRIPTION are
        // the only types for which this adapter builds or binds rows.
        return productDetailInfoModels.get(position).getType();
    }

    public void onBindProductDetailInfoMessagesViewHolder(ProductDetailInfoMessagesViewHolder holder, int position) {
        String infoMessages = productDetailInfoModels.get(position).getInfo();
        if (infoMessages == null) {
            // A null message is cleared to empty text so that a recycled row does not keep the
            // previous item's text.
            holder.binding.descriptionText.setText("");
        } else {
            holder.binding.descriptionText.setText(infoMessages);
        }
    }


    public void onBindProductDetailInformationViewHolder(ProductDetailInformationViewHolder holder, int position) {
        String description = productDetailInfoModels.get(position).getInfo();
        if (description == null) {
            holder.binding.descriptionText.setText("");
        } else {
            // The description goes to setTextHTML along with the click listener and the
            // R.color.black resource id. A null description is cleared to empty text instead.
            holder.binding.descriptionText.setTextHTML(description, clickableHtmlTextViewListener, R.color.black);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ProductDetailInfoModel.TYPE_INFO_MESSAGE:
                onBindProductDetailInfoMessagesViewHolder((ProductDetailInfoMessagesViewHolder) holder, position);
                break;
            case ProductDetailInfoModel.TYPE_DESCRIPTION:
                onBindProductDetailInformationViewHolder((ProductDetailInformationViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than the two constants.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ProductDetailInfoModel.TYPE_INFO_MESSAGE:
                RowBaseProductInfoViewIdBinding binding = RowBaseProductInfoViewIdBinding.inflate(inflater, parent, false);
                viewHolder = new ProductDetailInfoMessagesViewHolder(binding);
                break;
            case ProductDetailInfoModel.TYPE_DESCRIPTION:
                RowBaseProductDescriptionBinding descriptionBinding = RowBaseProductDescriptionBinding.inflate(inflater, parent, false);
                viewHolder = new ProductDetailInformationViewHolder(descriptionBinding);
                break;
        }
        return viewHolder;
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public class ProductDetailInfoMessagesViewHolder extends RecyclerView.ViewHolder {
        RowBaseProductInfoViewIdBinding binding;

        public ProductDetailInfoMessagesViewHolder(RowBaseProductInfoViewIdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductDetailInformationViewHolder extends RecyclerView.ViewHolder {
        RowBaseProductDescriptionBinding binding;

        public ProductDetailInformationViewHolder(RowBaseProductDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
