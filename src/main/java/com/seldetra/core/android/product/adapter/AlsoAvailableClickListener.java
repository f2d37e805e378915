/*
 * Click handler for one row of BaseProductAlsoAvailableAdapter. It keeps the row's holder and an
 * int code, and on click reads the holder's listener, ids and positions at that moment to report
 * the choice.
 */
package com.seldetra.core.android.product.adapter;

import android.view.View;

public final class AlsoAvailableClickListener implements View.OnClickListener {
    public final int i;
    public final BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem;

    /**
     * The holder is stored rather than its positions, so onClick reads getBindingAdapterPosition()
     * at click time; a holder later rebound to another row reports that new row.
     */
    public AlsoAvailableClickListener(BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem viewHolderAlsoAvailableItem, int i) {
        this.i = i;
        this.viewHolderAlsoAvailableItem = viewHolderAlsoAvailableItem;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is the image click. Every other value, negatives included, is the row click. Both
        // make the same two listener calls as the holder's bind, selectAvailableProduct first.
        BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem holder = this.viewHolderAlsoAvailableItem;
        switch (this.i) {
            case 0:
                holder.getListener().selectAvailableProduct(holder.getBindingAdapterPosition());
                // Section id, product id and section position come from the holder's getters at
                // click time, and the same binding position passed to selectAvailableProduct is
                // passed again here.
                holder.getListener().selectBundleProductOption(holder.getSectionId(), holder.getProductId(), holder.getSectionPosition(), holder.getBindingAdapterPosition());
                return;
            default:
                holder.getListener().selectAvailableProduct(holder.getBindingAdapterPosition());
                holder.getListener().selectBundleProductOption(holder.getSectionId(), holder.getProductId(), holder.getSectionPosition(), holder.getBindingAdapterPosition());
                return;
        }
    }
}
