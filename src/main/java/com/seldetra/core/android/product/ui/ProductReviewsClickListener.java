package com.seldetra.core.android.product.ui;

import android.view.View;

/**
 * One listener type shared by the two review actions of a single fragment.
 */
public final class ProductReviewsClickListener implements View.OnClickListener {
    public final ProductDetailPageReviewsFragment fragment;
    public final int kind;

    public ProductReviewsClickListener(ProductDetailPageReviewsFragment productDetailPageReviewsFragment, int kind) {
        this.kind = kind;
        this.fragment = productDetailPageReviewsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductDetailPageReviewsFragment.onAddReviewClick(this.fragment, view);
                return;
            // Only kind 0 adds a review; every other value opens all reviews.
            default:
                ProductDetailPageReviewsFragment.onViewAllReviewsClick(this.fragment, view);
                return;
        }
    }
}
