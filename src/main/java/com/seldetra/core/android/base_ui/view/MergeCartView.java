package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.ShoppingCart;

/**
 * The host of the guest-cart merge after sign-in, and of the version check.
 */
public interface MergeCartView extends BaseLoadDataView {
    void showSuccessfulMerge(ShoppingCart cart);

    void showCartMergeError();

    void showSuccesfullMergeMyStore(boolean isSuccesfull);

    void showSuccesfullLoadVersionInfo(boolean isChanged);
}
