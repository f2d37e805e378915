/*
 * Zero-argument callback that opens the full-screen slider for a media list at a given position,
 * passing along the stored two-argument callback.
 */
package com.seldetra.core.android.product.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductVideoSliderAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final List items;
    public final int index;

    public ProductVideoSliderAction(Function2 function2, List list, int index, int kind) {
        this.kind = kind;
        this.callback = function2;
        this.items = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 opens it from an image, and every other kind opens it from a video; both pass
            // the same list and index unchanged.
            case 0: {
                List items = this.items;
                int index = this.index;
                return ProductsUIKt$ProductVideoSlider$1$1.invokeFullScreenSliderFromImage(callback, items, index);
            }
            default: {
                List items = this.items;
                int index = this.index;
                return ProductsUIKt$ProductVideoSlider$1$1.invokeFullScreenSliderFromVideo(callback, items, index);
            }
        }
    }
}
