/*
 * Routes a click to one of two static handlers on PopularProductsViewHolder, chosen by an int
 * action fixed at construction. An action of 0 calls onShopNowClick, and any other value calls
 * onRootClick; both handlers receive the stored holder and the clicked view.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.View;

public final class PopularProductsClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder holder;

    public PopularProductsClickListener(BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder popularProductsViewHolder, int action) {
        this.action = action;
        this.holder = popularProductsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder.onShopNowClick(this.holder, view);
                return;
            default:
                BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder.onRootClick(this.holder, view);
                return;
        }
    }
}
