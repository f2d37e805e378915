/*
 * Routes one-argument callbacks either to actions on a ProductDetailFragment or, for the default
 * kind, to a toolbar setup function applied to an SSToolbar. The type of the target depends on
 * kind: kinds 0 to 8 expect a ProductDetailFragment, and every other kind expects a Function1.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.model.ProductItem;

import kotlin.jvm.functions.Function1;

public final class ProductDetailToolbarFunction implements Function1 {
    public final int kind;
    /**
     * Held as Object because the default kind stores a Function1 here instead of a fragment. A
     * target of the wrong type for its kind throws ClassCastException on invoke.
     */
    public final Object target;

    public ProductDetailToolbarFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Kind 0 receives the toolbar and kind 1 a link String; kinds 2 to 8 each receive
                // a ProductItem.
                return ProductDetailFragment$onCreateView$1$1.setupToolbar((ProductDetailFragment) this.target, (SSToolbar) arg);
            case 1:
                return ProductDetailFragment$onCreateView$1$1.onLinkClick((ProductDetailFragment) this.target, (String) arg);
            case 2:
                return ProductDetailFragment$onCreateView$1$1.onAddToCartClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 3:
                return ProductDetailFragment$onCreateView$1$1.onAddToWishListClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 4:
                return ProductDetailFragment$onCreateView$1$1.onShareClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 5:
                return ProductDetailFragment$onCreateView$1$1.onNotifyMeClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 6:
                return ProductDetailFragment$onCreateView$1$1.onWriteReviewClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 7:
                return ProductDetailFragment$onCreateView$1$1.onPickupInStoreClick((ProductDetailFragment) this.target, (ProductItem) arg);
            case 8:
                return ProductDetailFragment$onCreateView$1$1.onRaffleEnterClick((ProductDetailFragment) this.target, (ProductItem) arg);
            default:
                // For example, kind 9 casts the target to Function1 and passes it along with the
                // toolbar to applyToolbarSetup.
                return ProductDetailPageKt$ProductDetailPage$1.applyToolbarSetup((Function1) this.target, (SSToolbar) arg);
        }
    }
}
