/*
 * Routes two-argument callbacks from the product detail screen to handlers bound to one
 * ProductDetailFragment. Kinds 0 through 7 receive a ProductItem together with an event value: a
 * customer photo, an image list, a color string, a size, a related product (for both click and
 * wish-list), a rating or a gift-card description. The default branch instead handles a fragment
 * result key and Bundle.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import android.os.Bundle;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.product.model.CustomerPhoto;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.product.model.RelatedProductMV;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProductDetailItemFunction implements Function2 {
    public final ProductDetailFragment fragment;
    public final int kind;

    public ProductDetailItemFunction(ProductDetailFragment productDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = productDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The casts happen inside each case, so the argument types invoke expects depend on kind;
        // a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ProductDetailFragment$onCreateView$1$1.onCustomerPhotoClick(this.fragment, (ProductItem) first, (CustomerPhoto) second);
            case 1:
                // The list is passed unchecked; its element type is not verified here.
                return ProductDetailFragment$onCreateView$1$1.onImagesClick(this.fragment, (ProductItem) first, (List) second);
            case 2:
                return ProductDetailFragment$onCreateView$1$1.onColorSelected(this.fragment, (ProductItem) first, (String) second);
            case 3:
                return ProductDetailFragment$onCreateView$1$1.onSizeSelected(this.fragment, (ProductItem) first, (ProductSize) second);
            case 4:
                return ProductDetailFragment$onCreateView$1$1.onRelatedProductClick(this.fragment, (ProductItem) first, (RelatedProductMV) second);
            case 5:
                return ProductDetailFragment$onCreateView$1$1.onRelatedProductWishListClick(this.fragment, (ProductItem) first, (RelatedProductMV) second);
            case 6:
                // The rating arrives boxed as a Float; a null second argument throws
                // NullPointerException when it is unboxed.
                return ProductDetailFragment$onCreateView$1$1.onRatingChanged(this.fragment, (ProductItem) first, ((Float) second).floatValue());
            case 7:
                return ProductDetailFragment$onCreateView$1$1.onGiftCardDescriptionChanged(this.fragment, (ProductItem) first, (GiftCardDescriptionMV) second);
            default:
                // Kind 8 and any other unmatched value end up here, and the first argument is
                // treated as a String result key rather than a ProductItem.
                return ProductDetailFragment.onFragmentResult(this.fragment, (String) first, (Bundle) second);
        }
    }
}
