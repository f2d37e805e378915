/*
 * Shows wishlist products in a RecyclerView using one row layout: matched product labels, the
 * first image or a placeholder, the first brand, the name, and either a MAP text or a price pair.
 * The adapter owns a mutable list of WishListDTO; updateWishListProducts appends to it or clears
 * it on null, and deleteItemByWishListId removes one entry and animates the removal. Row and
 * remove-button clicks go to the WishListListener with the holder's adapter position, which
 * callers can map back to an item through getWishListProduct.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.ProductLabelView;
import com.seldetra.core.android.base_ui.listener.WishListListener;
import com.seldetra.core.android.common.UtilsKtKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCProductLabels;
import com.seldetra.core.android.databinding.RowWishlistItemBinding;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListProductDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseWishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  protected WishListListener wishListListener;
  protected List<WishListDTO> wishListProducts;
  /**
   * Cloned on every bind so each image load starts from the shared options without altering this
   * builder.
   */
  private RequestBuilder requestBuilder;
  private UIConfig uiConfig;
  private List<RCProductLabels> productLabelsConfig;

  public BaseWishListAdapter(WishListListener wishListListener, RequestBuilder requestBuilder, UIConfig uiConfig,
                             List<RCProductLabels> productLabels) {
    this.wishListListener = wishListListener;
    this.wishListProducts = new ArrayList<>();
    this.requestBuilder = requestBuilder;
    this.uiConfig = uiConfig;
    this.productLabelsConfig = productLabels;
  }


  @Override
  public int getItemCount() {
    return wishListProducts.size();
  }

  public WishListDTO getWishListProduct(int position) {
    return wishListProducts.get(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    RowWishlistItemBinding wishListItemBinding = RowWishlistItemBinding.inflate(inflater, parent, false);
    RecyclerView.ViewHolder holder = new ViewHolderWishListProduct(wishListItemBinding, wishListListener);

    return holder;
  }

  @Override
  public void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder holder,
      int position) {

    if (holder instanceof ViewHolderWishListProduct) {

      ViewHolderWishListProduct productHolder = (ViewHolderWishListProduct) holder;

      // Cleared first because a recycled holder still contains label views added for the item it
      // showed before.
      productHolder.binding.llBadge.removeAllViews();

      WishListProductDTO productDTO = wishListProducts.get(position).getProduct();

      // Only labels whose match is found in productLabelsConfig are drawn as badges.
      List<RCProductLabels> appliedLabels = UtilsKtKt.getMatchingLabels(productDTO.getLabels(),productLabelsConfig);

      if (!appliedLabels.isEmpty()){
        // One LayoutParams instance, with the top margin taken from a dimension resource, is
        // shared by every label view in this row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = productHolder.binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.margin_product_label_top);
        for (RCProductLabels labels : appliedLabels){
          // Null entries in the matched list are skipped instead of producing an empty badge.
          if (labels == null){
            continue;
          }

          ProductLabelView labelView = new ProductLabelView(productHolder.binding.getRoot().getContext());
          labelView.setLayoutParams(params);
          labelView.setData(labels);
          productHolder.binding.llBadge.addView(labelView);
        }
      }
      // Only the first image's medium URL is loaded; with no images the placeholder resource from
      // UIConfig is shown.
      if (productDTO.getImages().size() > 0) {
        this.requestBuilder.clone().load(productDTO.getImages().get(0).getMediumUrl()).into(productHolder.binding.rowProductImage);

      } else {
        productHolder.binding.rowProductImage.setImageResource(uiConfig.getPlaceHolder());
      }

      if (productDTO.getBrand().size() > 0) {
        productHolder.binding.rowBrand.setText(productDTO.getBrand().get(0).getValue());
      } else {
        // Reset to empty so a recycled row does not keep the previous product's brand.
        productHolder.binding.rowBrand.setText("");
      }
      productHolder.binding.rowProductName.setText(productDTO.getName());

      // When the MAP price applies, both price views are hidden and only the MAP text is shown.
      if (productDTO.showMapPrice()) {
        productHolder.binding.rowNewReleasePrice.setVisibility(View.GONE);
        productHolder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
        productHolder.binding.rowMapText.setVisibility(View.VISIBLE);
        productHolder.binding.rowMapText.setText(productDTO.showMapText());
      } else {

        productHolder.binding.rowNewReleasePrice.setVisibility(View.VISIBLE);
        productHolder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
        productHolder.binding.rowMapText.setVisibility(View.GONE);

        // Null and "0.00" both count as no price; for example, "19.99" shows as "$19.99", while
        // "0.00" clears the field.
        if (productDTO.getPriceText() != null && !productDTO.getPriceText().equalsIgnoreCase("0.00")) {
          String priceStr = "$" + productDTO.getPriceText();
          productHolder.binding.rowNewReleasePrice.setText(priceStr);
        } else {
          productHolder.binding.rowNewReleasePrice.setText("");
        }

        // Strings are compared ignoring case. With price "50.00" and minimum "40.00", the special
        // view shows "$50.00" struck through and the release view is overwritten with "$40.00".
        // When both are "50.00", the special view is hidden and the release view keeps "$50.00".
        if (productDTO.getMinPriceText() != null && !productDTO.getMinPriceText().equalsIgnoreCase("0.00") && !productDTO.getMinPriceText().equalsIgnoreCase(productDTO.getPriceText())) {
          productHolder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);

          String oldPriceStr = "$" + productDTO.getPriceText();
          String minPriceStr = "$" + productDTO.getMinPriceText();
          SpannableString spannableString = new SpannableString(oldPriceStr);
          StrikethroughSpan span = new StrikethroughSpan();
          spannableString.setSpan(span, 0, oldPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

          productHolder.binding.rowNewSpecialPrice.setText(spannableString);
          productHolder.binding.rowNewReleasePrice.setText(minPriceStr);


        } else {
          productHolder.binding.rowNewSpecialPrice.setText("");
          productHolder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Returns the number of items left rather than the removed position, so a caller can tell when
   * the list became empty; for example, with three items it returns 2 after a match and 3 when no
   * match is found.
   */
  public int deleteItemByWishListId(String wishListId) {
    int position = -1;

    try {
      for (int i = 0; i < wishListProducts.size(); i++) {
        if (wishListProducts.get(i).getWishlistItemId() == Integer.parseInt(wishListId)) {
          position = i;
          break;
        }
      }
    } catch (Exception e) {
      // unparsable id or missing item id: nothing is removed
      position = -1;
    }

    if (position != -1) {
      wishListProducts.remove(position);
      // Only the one row is removed with animation; the rows after it shift up without a full
      // refresh.
      this.notifyItemRemoved(position);
    }

    return wishListProducts.size();
  }

  /**
   * A non-null list is appended to the current items rather than replacing them, while null
   * replaces the list with an empty one.
   */
  public void updateWishListProducts(List<WishListDTO> products) {

    if (products == null) {
      wishListProducts = new ArrayList<>();
    } else {
      wishListProducts.addAll(products);
    }
    notifyDataSetChanged();
  }

  public static class ViewHolderWishListProduct extends RecyclerView.ViewHolder implements View.OnClickListener {
    RowWishlistItemBinding binding;
    private WishListListener wishListListener;

    public ViewHolderWishListProduct(RowWishlistItemBinding binding, WishListListener wishListListener) {
      super(binding.getRoot());
      this.binding = binding;
      this.wishListListener = wishListListener;

      binding.rowNewReleaseMain.setOnClickListener(this);
      binding.btnRemoveWishItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

      // One listener serves both the row and the remove button, so the clicked view's id selects
      // the action.
      int id = v.getId();
      if (id == R.id.row_new_release_main) {
        wishListListener.actionOpenProductFromWishList(this.getAdapterPosition());
      } else if (id == R.id.btn_remove_wish_item) {
        wishListListener.actionDeleteFromWishList(this.getAdapterPosition());
      }
    }
  }

}
