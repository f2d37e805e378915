/*
 * Routes three one-argument callbacks of NewReleasesMainV2Fragment through one Function1 class,
 * choosing by the index set at construction and casting the argument to what the chosen handler
 * takes.
 */
package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

public final class NewReleasesToolbarLambda implements Function1 {
    public final int index;
    public final NewReleasesMainV2Fragment fragment;

    public NewReleasesToolbarLambda(final NewReleasesMainV2Fragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // Case order does not matter in a switch: index 0 sets up the toolbar from an SSToolbar, 1
        // opens product detail, and any other index, for example 2 with a BaseProduct, runs
        // onProductAction.
        switch (this.index) {
            default: {
                return NewReleasesMainV2Fragment$onCreateView$1$1$1.onProductAction(this.fragment, (BaseProduct) o);
            }
            case 1: {
                return NewReleasesMainV2Fragment$onCreateView$1$1$1.openProductDetail(this.fragment, (BaseProduct) o);
            }
            case 0: {
                return NewReleasesMainV2Fragment$onCreateView$1$1$1.setupToolbar(this.fragment, (SSToolbar) o);
            }
        }
    }
}
