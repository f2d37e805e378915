package com.seldetra.core.android.product.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One listener type for several click targets. The kind decides both the handler and the type
 * target is cast to.
 */
public final class ProductUiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProductUiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target type must match the kind, or the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                CustomerPhotosViewerFragment.onCloseClick((CustomerPhotosViewerFragment) this.target, view);
                return;
            case 1:
                ProductSelectSizeDialogFragment.onCloseClick((ProductSelectSizeDialogFragment) this.target, view);
                return;
            case 2:
                ProductSelectSizeDialogWithProductFragment.onAddToCartClicked((ProductSelectSizeDialogWithProductFragment) this.target, view);
                return;
            case 3:
                ProductsUIKt.runClickAction((Function0) this.target, view);
                return;
            // Kind 4 and any unknown value treat target as a SectionProductRewardsPointViewHolder.
            default:
                SectionProductRewardsPointViewHolder.onLoginClick((SectionProductRewardsPointViewHolder) this.target, view);
                return;
        }
    }
}
