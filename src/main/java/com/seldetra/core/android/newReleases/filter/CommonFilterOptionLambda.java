/*
 * Wraps a view model and one ProductFilterOption into a no-argument callback that toggles that
 * option, with the index choosing which of two page-level toggle routines runs.
 */
package com.seldetra.core.android.newReleases.filter;

import com.seldetra.core.android.groupProduct.model.ProductFilterOption;

import kotlin.jvm.functions.Function0;

public final class CommonFilterOptionLambda implements Function0 {
    public final int index;
    public final CommonFilterDialogViewModel viewModel;
    public final ProductFilterOption filterOption;

    public CommonFilterOptionLambda(final CommonFilterDialogViewModel viewModel, final ProductFilterOption filterOption, final int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.filterOption = filterOption;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to the first helper and every other index to the second; both get the view
        // model and option captured at construction, so one instance always acts on the same
        // option.
        switch (this.index) {
            case 0: {
                return CommonFilterDialogPageKt$CommonFilterDialogPage$1$1.toggleFilterOption(this.viewModel, this.filterOption);
            }
            default: {
                return CommonFilterDialogPageKt$CommonFilterDialogPage$1$2.toggleFilterOption(this.viewModel, this.filterOption);
            }
        }
    }
}
