package com.seldetra.core.android.product.adapter;

import android.view.View;

/**
 * One listener class serves two click targets of the same view holder. The int fixed at
 * construction picks which handler runs.
 */
public final class AlsoAvailableClickListener implements View.OnClickListener {
    public final int i;
    public final BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem;

    public AlsoAvailableClickListener(BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem, int i) {
        this.i = i;
        this.viewHolderAlsoAvailableItem = viewHolderAlsoAvailableItem;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 goes to the image-click handler. Every other value, negatives included, falls to
        // the bind handler.
        switch (this.i) {
            case 0:
                BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem.onProductImageClick$lambda$0(this.viewHolderAlsoAvailableItem, view);
                return;
            default:
                BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem.bind$lambda$1(this.viewHolderAlsoAvailableItem, view);
                return;
        }
    }
}
