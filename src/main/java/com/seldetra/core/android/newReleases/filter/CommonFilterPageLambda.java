/*
 * Turns a captured Function0 block into a page callback: index 0 passes it to invokeApplyCallback
 * and any other index to invokeResetCallback.
 */
package com.seldetra.core.android.newReleases.filter;

import kotlin.jvm.functions.Function0;

public final class CommonFilterPageLambda implements Function0 {
    public final int index;
    public final Function0 block;

    public CommonFilterPageLambda(final int index, final Function0 block) {
        this.index = index;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // The block itself is handed to the helper rather than run here; the helper's result is
        // returned unchanged.
        switch (this.index) {
            case 0: {
                return CommonFilterDialogPageKt.invokeApplyCallback(this.block);
            }
            default: {
                return CommonFilterDialogPageKt.invokeResetCallback(this.block);
            }
        }
    }
}
