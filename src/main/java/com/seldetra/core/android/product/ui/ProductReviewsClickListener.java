/*
 * Click handler for the product reviews fragment whose kind decides whether a tap opens the
 * add-review screen or the review list for the fragment's product.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

import com.seldetra.core.android.base_ui.activity.BaseActivity;

public final class ProductReviewsClickListener implements View.OnClickListener {
    public final ProductDetailPageReviewsFragment fragment;
    public final int kind;

    public ProductReviewsClickListener(ProductDetailPageReviewsFragment productDetailPageReviewsFragment, int kind) {
        this.kind = kind;
        this.fragment = productDetailPageReviewsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The same navigator calls as the fragment's initClickListener; nothing opens before
        // onCreateView has set the fragment's activity.
        BaseActivity baseActivity = this.fragment.getBaseActivity();
        // A fragment with no base activity ignores the tap instead of failing.
        if (baseActivity == null) return;
        switch (this.kind) {
            // Kind 0 opens the add-review screen; every other kind falls to the review list.
            case 0:
                baseActivity.getNavigation().openAddNewReviewFragment(baseActivity, this.fragment.getProductId());
                return;
            default:
                baseActivity.getNavigation().openReviewListFragment(baseActivity, this.fragment.getProductId());
                return;
        }
    }
}
