/*
 * Routes thirteen kinds of single-value updates to static handlers on the legacy cart fragment,
 * using one Function1 class for all of them. Each instance holds the fragment it updates and an id
 * fixed at construction, and the id alone decides how the incoming value is cast and which handler
 * receives it.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CartFragmentCallback implements Function1 {

    public final int lambdaId;

    public final CartFragmentLegacy fragment;

    public CartFragmentCallback(CartFragmentLegacy fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast differently per id. Ids 2, 5 and 6 expect an Integer and id 3 a
        // Boolean, and these are unboxed, so a null there throws NullPointerException. The String,
        // List and model cases pass null straight through to the handler.
        switch (this.lambdaId) {
            case 0:
                return CartFragmentLegacy.onErrorMessage(this.fragment, (String) value);
            case 1:
                return CartFragmentLegacy.onCartTotalChanged(this.fragment, (CartTotal) value);
            case 2:
                return CartFragmentLegacy.onItemCountChanged(this.fragment, ((Integer) value).intValue());
            case 3:
                return CartFragmentLegacy.onLoadingChanged(this.fragment, ((Boolean) value).booleanValue());
            case 4:
                return CartFragmentLegacy.onCartItemsChanged(this.fragment, (List) value);
            case 5:
                return CartFragmentLegacy.onRemoveItem(this.fragment, ((Integer) value).intValue());
            case 6:
                return CartFragmentLegacy.onItemSelected(this.fragment, ((Integer) value).intValue());
            case 7:
                return CartFragmentLegacy.onRecommendationsChanged(this.fragment, (List) value);
            case 8:
                return CartFragmentLegacy.onShippingMethodsChanged(this.fragment, (List) value);
            case 9:
                return CartFragmentLegacy.onPickUpInventoryLoaded(this.fragment, (MagentoPickUpInventoryByProductsDTO) value);
            case 10:
                return CartFragmentLegacy.onStoreSelected(this.fragment, (StoreLocator) value);
            case 11:
                return CartFragmentLegacy.onAddressesChanged(this.fragment, (List) value);
            // Id 12 and any unlisted id land here and treat the value as the coupon list.
            default:
                return CartFragmentLegacy.onCouponsChanged(this.fragment, (List) value);
        }
    }
}
