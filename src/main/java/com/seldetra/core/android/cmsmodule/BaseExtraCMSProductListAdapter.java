/*
 * RecyclerView adapter that lists CMS product entries, followed by one extra "show more" row when
 * a show-more link is given. Each product row turns its DTO into a ProductItem and fills labels,
 * brand, price (struck through when a lower minimum price applies) and an image loaded with Glide.
 * Both holder types get the page callback and this list's position on the page at creation.
 * Product clicks report that list position plus the row index to actionOpenProductDetail, and the
 * show-more button reports it to openCategories. Product rows always come first, so a product's
 * row index is also its index in productItems.
 */
package com.seldetra.core.android.cmsmodule;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.RowCmsExtraProductItemInListBinding;
import com.seldetra.core.android.databinding.RowCmsProductListShowMoreBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseExtraCMSProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Positions below productItems.size() use TYPE_PRODUCT, and the single trailing row uses
     * TYPE_SHOW_MORE.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_SHOW_MORE = 2;

    /**
     * Clicks on both the whole row and rowNewReleaseMain go to the same handler, so either one
     * opens the product.
     */
    public static class ProductListProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowCmsExtraProductItemInListBinding binding;
        private BaseCMSPageInterface listener;
        /**
         * Index of this product list within the CMS page, fixed when the holder is created and
         * reported as the first argument on click.
         */
        int listPosition;

        public ProductListProductsViewHolder(RowCmsExtraProductItemInListBinding binding, BaseCMSPageInterface listener, int listPosition) {
            super(binding.getRoot());
            this.binding = binding;


            this.listPosition = listPosition;
            this.listener = listener;

            itemView.setOnClickListener(this);
            binding.rowNewReleaseMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position doubles as the index into productItems because product rows
            // precede the show-more row.
            listener.actionOpenProductDetail(listPosition, getAdapterPosition());
        }
    }

    /**
     * Only the button forwards clicks, and it reports just listPosition to openCategories.
     */
    public static class ProductListShowMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowCmsProductListShowMoreBinding binding;
        int listPosition;
        String showMoreLinks;
        private BaseCMSPageInterface listener;

        public ProductListShowMoreViewHolder(RowCmsProductListShowMoreBinding binding, BaseCMSPageInterface listener, int listPosition, String showMoreLinks) {
            super(binding.getRoot());
            this.binding = binding;
            this.showMoreLinks = showMoreLinks;
            this.listener = listener;
            this.listPosition = listPosition;

            binding.btnShowMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.openCategories(listPosition);
        }
    }

    /**
     * Never null after construction, so size() can be called without a check.
     */
    protected List<MagentoBlueFootDTO> productItems;
    /**
     * A non-null value adds the show-more row to the count.
     */
    protected String showMoreLinks = null;
    protected String categoryId = null;
    protected UIConfig uiConfig;
    protected int listPosition;
    protected BaseCMSPageInterface baseCMSPageInterface;

    public BaseExtraCMSProductListAdapter(List<MagentoBlueFootDTO> productItems, BaseCMSPageInterface baseCMSPageInterface, int listPosition, String showMoreLinks, String categoryID, UIConfig uiConfig) {
        this.productItems = productItems;
        // A null list becomes empty, so getItemCount and getItemViewType can always call size().
        if (this.productItems == null) {
            this.productItems = new ArrayList<>();
        }
        this.showMoreLinks = showMoreLinks;
        this.categoryId = categoryID;
        this.uiConfig = uiConfig;
        this.listPosition = listPosition;
        this.baseCMSPageInterface = baseCMSPageInterface;
    }


    /**
     * Nothing to bind per position, because the show-more holder wires its click handler in its
     * constructor.
     */
    private void onBindProductListShowMoreViewHolder(ProductListShowMoreViewHolder holder, int position) {

    }

    private void onBindProductListProductsViewHolder(ProductListProductsViewHolder holder, int position) {
        MagentoBlueFootDTO current = productItems.get(position);

        // Holders are recycled, so every label is hidden first and only those in the current
        // item's label list are shown again.
        holder.binding.labelLastPair.setVisibility(View.GONE);
        holder.binding.labelNew.setVisibility(View.GONE);
        holder.binding.labelComingSoon.setVisibility(View.GONE);
        holder.binding.labelSeldetraExclusive.setVisibility(View.GONE);

        if (current != null) {
            ProductItem productItem = ProductItem.createProductFromBluefoot(current);

            if (productItem.getLabels() != null && !productItem.getLabels().isEmpty()) {
                // Labels match case-insensitively. "last_pair" and "sold_out" share labelLastPair,
                // so the one later in the list sets the text: ["sold_out", "last_pair"] shows
                // "LAST PAIR".
                for (String label : productItem.getLabels()) {

                    if (label.equalsIgnoreCase("last_pair")) {
                        holder.binding.labelLastPair.setVisibility(View.VISIBLE);
                        holder.binding.labelLastPair.setText("LAST PAIR");
                    }
                    if(label.equalsIgnoreCase("new"))
                        holder.binding.labelNew.setVisibility(View.VISIBLE);
                    if(label.equalsIgnoreCase("sold_out")) {
                        holder.binding.labelLastPair.setVisibility(View.VISIBLE);
                        holder.binding.labelLastPair.setText("SOLD OUT");
                    }
                    if(label.equalsIgnoreCase("seldetra_exclusive")) {
                        holder.binding.labelSeldetraExclusive.setVisibility(View.VISIBLE);
                        holder.binding.labelSeldetraExclusive.setText("EXCLUSIVE");
                        // Draws uiConfig's exclusive icon at the start of the label, with no
                        // drawables on the other sides.
                        holder.binding.labelSeldetraExclusive.setCompoundDrawablesWithIntrinsicBounds(uiConfig.getExclusiveIcon(), 0, 0, 0);
                    }
                    if(label.equalsIgnoreCase("coming_soon")) {
                        holder.binding.labelComingSoon.setVisibility(View.VISIBLE);
                        holder.binding.labelComingSoon.setText("COMING SOON");
                    }
                }
            }
            holder.binding.rowProductName.setText(productItem.getName());

            if(productItem.getBrand() != null)
                holder.binding.rowBrand.setText(productItem.getBrand());
            else holder.binding.rowBrand.setText("");

            // For example, priceText "120.00" shows "$120.00". A null price clears the text so a
            // recycled row shows no old price.
            if(productItem.getPriceText() != null) {
                String mainPrice = "$" + productItem.getPriceText();
                holder.binding.rowNewReleasePrice.setText(mainPrice);
            } else {
                holder.binding.rowNewReleasePrice.setText("");
            }

            // A minimum price that exists, is not "0.00" and differs from the regular price text
            // counts as a special price. With price "150.00" and minimum "120.00",
            // rowNewSpecialPrice shows a gray, 90%-size, struck-through "$150.00", and
            // rowNewReleasePrice is overwritten with "$120.00".
            if (productItem.getMinPrice() != null && !productItem.getMinPriceText().equalsIgnoreCase("0.00") && !productItem.getMinPriceText().equalsIgnoreCase(productItem.getPriceText())) {
                holder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
                String mainPrice = "$" + productItem.getPriceText();
                String minPrice = "$" + productItem.getMinPriceText();
                SpannableString struckPrice = new SpannableString(mainPrice);
                struckPrice.setSpan(new StrikethroughSpan(), 0, mainPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                struckPrice.setSpan(new RelativeSizeSpan(0.9f), 0, mainPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                struckPrice.setSpan(new ForegroundColorSpan(Color.GRAY), 0, mainPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.binding.rowNewSpecialPrice.setText(struckPrice);
                holder.binding.rowNewReleasePrice.setText(minPrice);
            } else {
                holder.binding.rowNewSpecialPrice.setText("");
                holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
            }

            String rowImageUrl = null;

            if (productItem.getImageMedium() != null && !productItem.getImageMedium().equals("")) {
                String mediumImageUrl = productItem.getImageMedium();

                // A value without "http" is treated as scheme-relative and gets "https:"
                // prepended, so a value beginning with two slashes becomes an https URL.
                if (!mediumImageUrl.contains("http")) {
                    rowImageUrl = "https:" + productItem.getImageMedium();
                } else rowImageUrl = mediumImageUrl;

                Glide.with(holder.itemView.getContext())
                        .load(rowImageUrl)
                        .dontAnimate()
                        .into(holder.binding.rowProductImage);
            } else {
                // Clearing the view cancels any pending load from a previous binding before the
                // colorPrimary fill is shown, so a late image cannot land on this row.
                Glide.with(holder.itemView.getContext()).clear(holder.binding.rowProductImage);
                holder.binding.rowProductImage.setImageResource(R.color.colorPrimary);
            }
        }

    }


    @Override
    public int getItemCount() {
        // For example, 5 products with a show-more link give 6 rows, and the last one is
        // show-more. Without a link there are 5.
        return productItems.size() + (showMoreLinks != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past productItems.size() is the show-more row.
        int viewType = TYPE_SHOW_MORE;
        if (position < productItems.size())
            viewType = TYPE_PRODUCT;
        return viewType;
    }

    /**
     * Reads the list directly with no offset, since products occupy the first positions.
     */
    public MagentoBlueFootDTO getProducts(int position) {
        return productItems.get(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each cast matches the holder that onCreateViewHolder creates for the same view type.
        switch (getItemViewType(position)) {
            case TYPE_PRODUCT:
                onBindProductListProductsViewHolder((ProductListProductsViewHolder) holder, position);
                break;
            case TYPE_SHOW_MORE:
                onBindProductListShowMoreViewHolder((ProductListShowMoreViewHolder) holder, position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both holders receive the page callback and listPosition so their clicks can say which
        // list on the page they came from.
        switch (viewType) {
            case TYPE_PRODUCT:
                RowCmsExtraProductItemInListBinding itemBinding = RowCmsExtraProductItemInListBinding.inflate(layoutInflater, parent, false);
                return new ProductListProductsViewHolder(itemBinding, baseCMSPageInterface, listPosition);
            case TYPE_SHOW_MORE:
                RowCmsProductListShowMoreBinding bindingShowMore = RowCmsProductListShowMoreBinding.inflate(layoutInflater, parent, false);
                return new ProductListShowMoreViewHolder(bindingShowMore, baseCMSPageInterface, listPosition, showMoreLinks);
        }
        return null;
    }

}
