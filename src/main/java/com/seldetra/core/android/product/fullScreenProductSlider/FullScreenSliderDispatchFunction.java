/*
 * One Function0 type stands for three no-argument callbacks: the int chosen at construction picks
 * which static helper invoke() calls, and target is cast to the type that helper expects.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import kotlin.jvm.functions.Function0;

import state.ContentHolder;

public final class FullScreenSliderDispatchFunction implements Function0 {
    public final int i;
    public final Object target;

    public FullScreenSliderDispatchFunction(Object obj, int i) {
        this.i = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Case 0 needs a FullScreenSliderFragment, case 1 a ContentHolder, and any other value a
        // Function0; a mismatched target throws ClassCastException only when invoke() runs.
        switch (this.i) {
            case 0:
                return FullScreenSliderFragment$onCreateView$1$1$1.invoke$dismissFragment((FullScreenSliderFragment) this.target);
            case 1:
                return FullScreenSliderPageKt$ProductVideoSliderFullScreen$2$1.ProductVideoSliderFullScreen$lambda$2$lambda$1$lambda$0((ContentHolder) this.target);
            default:
                return FullScreenSliderPageKt.FullScreenSlider$lambda$12$lambda$11((Function0) this.target);
        }
    }
}
