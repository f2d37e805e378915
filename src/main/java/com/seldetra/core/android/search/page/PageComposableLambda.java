/*
 * Two-argument callback that forwards a stored index to a preview composable: kind 0 uses
 * SPComponentsKt and any other kind uses SPSearchPageKt.
 */
package com.seldetra.core.android.search.page;

import M0.m;

import kotlin.jvm.functions.Function2;

public final class PageComposableLambda implements Function2 {
    public final int kind;
    public final int index;

    /**
     * The first parameter becomes the index and the second the kind, the reverse of the field
     * order.
     */
    public PageComposableLambda(int n, int n2) {
        this.kind = n2;
        this.index = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        m composer = (m)object;
        // The second argument must be a boxed Integer; unboxing a null throws.
        int changed = (Integer)object2;
        switch (kind) {
            case 0: {
                return SPComponentsKt.previewBridge(this.index, composer, changed);
            }
            default: {
                return SPSearchPageKt.invokePreview(this.index, composer, changed);
            }
        }
    }
}
