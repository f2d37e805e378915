/*
 * Fills a RecyclerView of products by inflating and binding rows of view type 10 itself and
 * passing every other view type to the base adapter. Before indexing the product list, binding
 * subtracts the CMS banner count from the adapter position. It then sets the row's labels, name,
 * brand, prices, image and looped-in badge. Images load through one Glide request builder that is
 * built in the constructor and cloned per item, and preloading uses the same URL rule. Row taps
 * report the raw adapter position to the click listener.
 */
package com.seldetra.core.android.base_ui.adapter.catalog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter;
import com.seldetra.core.android.base_ui.listener.ProductClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.cmsmodule.BaseCMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.RowProductItemWithCellRlBinding;

import e8.DiskCacheStrategy;

import java.util.List;

/**
 * Product adapter that binds its own product rows and leaves the other row types to the base
 * adapter.
 */
@Deprecated
public class ProductsMainListAdapter extends BaseProductsMainListAdapter {

  /**
   * Shared base request, configured once in the constructor with HIGH priority, a disk cache
   * strategy and the configured placeholder. Each use clones it first, so per-item URLs never land
   * on this shared instance.
   */
  private RequestBuilder requestBuilder;

  /**
   * These assignments fill fields inherited from the base adapter, which the bind and create
   * methods later read.
   */
  public ProductsMainListAdapter(UIConfig seldetraUIConfig, List<ProductItem> items,
      ProductClickListener productClickListener, Fragment pF, Boolean isFromSearch,
      BaseCMSPageInterface seldetraCMSPageInterface) {
    super(seldetraCMSPageInterface, pF, seldetraUIConfig);

    this.isFromSearch = isFromSearch;
    this.magentoProducts = items;
    this.productClickListener = productClickListener;

    requestBuilder = Glide.with(pF)
        .a()
        .f()
        .d(DiskCacheStrategy.a)
        .o(Priority.HIGH)
        .m(seldetraUIConfig.getPlaceHolder());
  }

  /**
   * This entry point takes untyped items and casts them to ProductItem, so any other type fails
   * with ClassCastException.
   */
  @Override
  public RequestBuilder getPreloadRequestBuilder(Object item) {
    return getPreloadRequestBuilder((ProductItem) item);
  }

  public RequestBuilder getPreloadRequestBuilder(ProductItem item) {
    String url;
    if (!item.getImageMedium().contains("http")) {
      url = "https:" + item.getImageMedium();
    } else {
      url = item.getImageMedium();
    }
    return requestBuilder.clone().G(url);
  }





  private void onBindViewHolderProduct(ViewHolderProductItem holder, int position) {

    // Rows before the products belong to CMS banners. With 2 banners, adapter position 5 reads
    // product index 3.
    position = position - getCMSBannerSize();

    // Recycled holders keep their old label state, so every label is hidden first and only this
    // item's tags turn them back on.
    holder.binding.labelLastPair.setVisibility(View.GONE);
    holder.binding.labelNew.setVisibility(View.GONE);
    holder.binding.labelComingSoon.setVisibility(View.GONE);
    holder.binding.labelSeldetraExclusive.setVisibility(View.GONE);

    if (this.magentoProducts != null && this.magentoProducts.get(position) != null) {
      ProductItem item = this.magentoProducts.get(position);

      if (item.getLabels() != null && !item.getLabels().isEmpty()) {
        for (String tag : item.getLabels()) {
          if (tag.equalsIgnoreCase("last_pair")) {
            holder.binding.labelLastPair.setVisibility(View.VISIBLE);
            holder.binding.labelLastPair.setText("LAST PAIR");
          }

          if (tag.equalsIgnoreCase("new")) {
            holder.binding.labelNew.setVisibility(View.VISIBLE);
          }

          // "sold_out" reuses the last-pair label. If both tags are present, the text from
          // whichever tag comes later in the list wins.
          if (tag.equalsIgnoreCase("sold_out")) {
            holder.binding.labelLastPair.setVisibility(View.VISIBLE);
            holder.binding.labelLastPair.setText("SOLD OUT");
          }

          if (tag.equalsIgnoreCase("seldetra_exclusive")) {
            holder.binding.labelSeldetraExclusive.setVisibility(View.VISIBLE);
            holder.binding.labelSeldetraExclusive.setText("EXCLUSIVE");
            holder.binding.labelSeldetraExclusive.setCompoundDrawablesWithIntrinsicBounds(
                uiConfig.getExclusiveIcon(), 0, 0, 0);
          }


          if (tag.equalsIgnoreCase("coming_soon")) {
            holder.binding.labelComingSoon.setVisibility(View.VISIBLE);
            holder.binding.labelComingSoon.setText("COMING SOON");
          }
        }
      }

      holder.binding.rowProductName.setText(item.getName());

      if (item.getBrand() != null) {
        holder.binding.rowBrand.setText(item.getBrand());
      } else {
        holder.binding.rowBrand.setText("");
      }

      // With a MAP price, both numeric price views are hidden and only the MAP text is shown.
      if (item.isShowMapPrice()) {
        holder.binding.rowNewReleasePrice.setVisibility(View.GONE);
        holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);

        holder.binding.rowMapText.setVisibility(View.VISIBLE);
        holder.binding.rowMapText.setText(item.getMapPriceText());

      } else {
        holder.binding.rowNewReleasePrice.setVisibility(View.VISIBLE);
        holder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
        holder.binding.rowMapText.setVisibility(View.GONE);

        if (item.getPriceText() != null) {
          String price = "$" + item.getPriceText();
          holder.binding.rowNewReleasePrice.setText(price);
        } else {
          holder.binding.rowNewReleasePrice.setText("");
        }

        // A sale shows only when the min price is non-zero and differs from the regular price. For
        // price "120.00" and min "90.00", the special view shows a struck-through grey "$120.00"
        // at 0.9 size, and the release view shows "$90.00".
        if (item.getMinPrice() != null && !item.getMinPriceText().equalsIgnoreCase("0.00")
            && !item.getMinPriceText()
            .equalsIgnoreCase(item.getPriceText())) {
          holder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
          String price = "$" + item.getPriceText();
          String priceSale = "$" + item.getMinPriceText();

          Spannable spannable = new SpannableString(price);
          spannable.setSpan(new StrikethroughSpan(), 0, price.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannable.setSpan(new RelativeSizeSpan(0.9f), 0, price.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, price.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          holder.binding.rowNewSpecialPrice.setText(spannable);
          holder.binding.rowNewReleasePrice.setText(priceSale);
        } else {
          holder.binding.rowNewSpecialPrice.setText("");
          holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
        }
      }


      boolean showFav = item.isInWishList() | isFromSearch;
      // A null or empty image falls back to the placeholder resource, so a recycled row never
      // keeps the previous item's picture.
      if (item.getImageMedium() != null && !item.getImageMedium().equals("")) {

        String url;
        if (!item.getImageMedium().contains("http")) {
          url = "https:" + item.getImageMedium();
        } else {
          url = item.getImageMedium();
        }
        requestBuilder.clone().G(url)
            .e()
            .E(holder.binding.rowProductImage);
      } else {
        holder.binding.rowProductImage.setImageResource(uiConfig.getPlaceHolder());
      }

      // A null looped-in flag counts as false. The badge also needs the feature enabled in the UI
      // config.
      if (uiConfig.getLoopedInEnabled() && item.getLoopedIn() != null && item.getLoopedIn()) {
        holder.binding.loopedInImage.setVisibility(View.VISIBLE);
      } else {
        holder.binding.loopedInImage.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Only type 10 is a product row. The cast below depends on onCreateViewHolder returning
    // ViewHolderProductItem for that same type.
    int viewType = getItemViewType(position);

    switch (viewType) {
      case 10:
        ViewHolderProductItem viewHolderProductItem = (ViewHolderProductItem) holder;
        onBindViewHolderProduct(viewHolderProductItem, position);
        break;
      default:
        super.onBindViewHolder(holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    switch (viewType) {
      case 10:
        RowProductItemWithCellRlBinding rowProductBinding = RowProductItemWithCellRlBinding
            .inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductsMainListAdapter.ViewHolderProductItem(rowProductBinding,
            this.productClickListener);
      default:
        return super.onCreateViewHolder(parent, viewType);
    }
  }


  /**
   * Holds the row binding and wires the click listeners once per holder, not on every bind.
   */
  public static class ViewHolderProductItem extends RecyclerView.ViewHolder {

    RowProductItemWithCellRlBinding binding;

    private ProductClickListener listener;

    public ViewHolderProductItem(RowProductItemWithCellRlBinding binding,
        ProductClickListener productClickListener) {
      super(binding.getRoot());

      this.binding = binding;
      this.listener = productClickListener;

      this.binding.rowNewReleaseMain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This is the adapter position, which still includes any banner rows, not the
          // product-list index that binding uses.
          listener.openProduct(getAdapterPosition());
        }
      });

      this.binding.btnAddToWishItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Wishlist clicks are intentionally ignored here.
        }
      });
    }
  }
}
