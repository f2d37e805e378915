package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;

import java.util.List;

/**
 * Screens that load, add and remove wish list items through the wish list presenter.
 */
public interface WishListView extends BaseLoadDataView {
    void setTotalCount(long totalCount);

    void showLoadedWishList(List<WishListDTO> wishListProducts);

    void confirmAddedProductToWishList(WishListResponseDTO dto);

    void confirmDeleteProductFromWishListByProductId(WishListResponseDTO dto);

    void confirmDeleteProductFromWishListByItemId(WishListResponseDTO dto);

    void openLogin();
}
