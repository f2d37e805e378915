/*
 * Abstract base for a paged product list that mixes three kinds of items in one list: products,
 * category banners, and a CMS block placed at the top. getItemViewType tells them apart by
 * checking, in order, for a banner, then a CMS item, and otherwise treats the item as a product.
 * addNewItemToProductList appends one page at a time, using currentPage as the number of the next
 * page it accepts, and inserts banners at their own 1-based positions inside that page. Subclasses
 * supply view creation, binding and getPreloadRequestBuilder.
 */
package com.seldetra.core.android.base_ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.base_ui.listener.ProductClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.model.product.CategoryBanner;
import com.seldetra.core.android.product.repo.model.WishListShort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseProductsMainListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_PRODUCT = 10;
    public static final int TYPE_CATEGORY_BANNER = 11;
    public static final int TYPE_CMS_ITEMS_TOP = 12;
    protected Boolean isFromSearch = false;

    /**
     * This class creates the list only in addCMSItems. Otherwise it must be set before
     * getItemCount, addNewItemToProductList or clearList is called.
     */
    protected List<ProductItem> magentoProducts;
    protected List<WishListShort> wishListShorts;
    protected ProductClickListener productClickListener;
    /**
     * Number of the next page that addNewItemToProductList accepts. It starts at 1, goes up by one
     * per accepted page, and goes back to 1 in clearList.
     */
    protected int currentPage = 1;

    public void addCMSItems(List<CMSBlockListItem> cmsTopItems) {
        ProductItem productItem = new ProductItem();
        productItem.setCmsTopItem(cmsTopItems);
        if (magentoProducts == null) {
            magentoProducts = new ArrayList<>();
        }
        // Always inserted at index 0, so each call puts its block above everything already listed,
        // including earlier CMS blocks.
        magentoProducts.add(0, productItem);
        notifyDataSetChanged();
    }

    public void addNewItemToProductList(ArrayList<ProductItem> products, ArrayList<CategoryBanner> banners, int page) {
        if (banners == null)
            banners = new ArrayList<>();
        // A page whose number is not currentPage is dropped entirely. Repeated or out-of-order
        // page results therefore add nothing.
        if (currentPage == page) {
            int lastIndex = magentoProducts.size();
            magentoProducts.addAll(products);

            if (!banners.isEmpty()) {
                for (CategoryBanner banner : banners) {
                    ProductItem bannerItem = new ProductItem();
                    bannerItem.setCategoryBanner(banner);
                    if (banner.getPosition() != null) {
                        // A 1-based banner position becomes an index and is used only if it falls
                        // strictly inside the newly added range. With 20 old items and 20 new
                        // ones, position 25 goes in at index 24, while position 21 (index 20) is
                        // skipped. Each insertion shifts later items and grows the size checked
                        // for the next banner.
                        int bannerInsertPosition = banner.getPosition() - 1;
                        if (bannerInsertPosition > lastIndex && bannerInsertPosition < magentoProducts.size()) {
                            magentoProducts.add(bannerInsertPosition, bannerItem);
                        }
                    }
                }
            }
            currentPage++;
            // The inserted range covers both products and banners, counted from the old end to the
            // new size.
            notifyItemRangeInserted(lastIndex, magentoProducts.size() - lastIndex);
        }
    }

    public void applyWishListItem(String id, boolean isAddToWishList) {
        int index = -1;
        try {
            for (int i = 0; i < magentoProducts.size(); i++) {
                // The id is parsed on every comparison, and only the first matching item is
                // updated.
                if (magentoProducts.get(i).getId() == Integer.parseInt(id)) {
                    magentoProducts.get(i).setInWishList(isAddToWishList);
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void clearList() {
        magentoProducts.clear();
        currentPage = 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return magentoProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The banner check comes before the CMS check, so an item holding both is drawn as a
        // banner.
        if (magentoProducts.get(position).getCategoryBanner() != null)
            return TYPE_CATEGORY_BANNER;
        else if (magentoProducts.get(position).getCmsTopItem() != null)
            return TYPE_CMS_ITEMS_TOP;
        else
            return TYPE_PRODUCT;
    }

    public List<ProductItem> getPreloadItems(int position) {
        // Returns a one-element list holding just the item at this position.
        return Collections.singletonList(magentoProducts.get(position));
    }

    public abstract RequestBuilder getPreloadRequestBuilder(@NonNull Object item);

    public ProductItem getProductItem(int position) {
        return magentoProducts.get(position);
    }

    public void updateWishListShort(List<WishListShort> wishListShorts) {
        this.wishListShorts = wishListShorts;
        // The stored list replaces any earlier one, and every row is redrawn.
        notifyDataSetChanged();
    }
}
