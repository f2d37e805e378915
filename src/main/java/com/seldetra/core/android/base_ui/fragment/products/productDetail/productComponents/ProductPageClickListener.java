/*
 * Click listener that sends the captured ProductPageListener and the clicked View to one of two
 * review handlers, chosen by kind.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import android.view.View;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;

public final class ProductPageClickListener implements View.OnClickListener {
    /**
     * 0 routes clicks to onReviewListClick; every other value routes them to onAddReviewClick.
     */
    public final int kind;
    public final ProductPageListener listener;

    public ProductPageClickListener(ProductPageListener productPageListener, int kind) {
        this.kind = kind;
        this.listener = productPageListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductReviewsUIKt.onReviewListClick(this.listener, view);
                return;
            default:
                ProductReviewsUIKt.onAddReviewClick(this.listener, view);
                return;
        }
    }
}
