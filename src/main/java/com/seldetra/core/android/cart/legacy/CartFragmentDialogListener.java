/*
 * Dialog button listener for the legacy cart fragment's coupon and gift card dialogs. It passes
 * the captured text field, the fragment, the dialog and the pressed button to a static handler.
 */
package com.seldetra.core.android.cart.legacy;

import android.content.DialogInterface;
import android.widget.EditText;

public final class CartFragmentDialogListener implements DialogInterface.OnClickListener {

    public final int lambdaId;

    public final EditText editText;

    public final CartFragmentLegacy fragment;

    /**
     * Argument order selects the behavior. Text field first gives id 0, the coupon handler, while
     * the fragment-first constructor below gives id 1, the gift card handler.
     */
    public CartFragmentDialogListener(EditText editText, CartFragmentLegacy fragment) {
        this.lambdaId = 0;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.lambdaId) {
            case 0:
                CartFragmentLegacy.onCouponDialogClick(this.editText, this.fragment, dialogInterface, which);
                break;
            default:
                CartFragmentLegacy.onGiftCardDialogClick(this.editText, this.fragment, dialogInterface, which);
                break;
        }
    }

    public CartFragmentDialogListener(CartFragmentLegacy fragment, EditText editText) {
        this.lambdaId = 1;
        this.fragment = fragment;
        this.editText = editText;
    }
}
