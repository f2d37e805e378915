/*
 * Packages the arguments of a labelled, selectable control into a Composer-taking function. The
 * six-argument constructor always sets kind 0, which renders CheckoutUIKt.button. The
 * seven-argument constructor accepts any kind: 0 gives button, 1 gives addressCheckbox, and every
 * other value gives GroupProductFilterPageKt.optionItemContent. All three targets take the same
 * argument list.
 */
package com.seldetra.core.android.checkout;

import ui.Modifier;

import app.runtime.Composer;

import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind selects which composable invoke() calls with the captured arguments.
public final class ProductFilterLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Function0 action;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order is (action, selected), the reverse of the seven-argument constructor's
     * (selected, action).
     */
    public ProductFilterLambda(Modifier modifier, String str, Function0 action, boolean selected, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = str;
        this.action = action;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                return CheckoutUIKt.button(this.modifier, this.text, this.action, this.selected, this.changed, this.defaults, composer, intValue);
            case 1:
                return CheckoutUIKt.addressCheckbox(this.modifier, this.text, this.action, this.selected, this.changed, this.defaults, composer, intValue);
            // Reached by kind 2 and by any other unexpected value, since the constructor does not
            // check kind.
            default:
                return GroupProductFilterPageKt.optionItemContent(this.modifier, this.text, this.action, this.selected, this.changed, this.defaults, composer, intValue);
        }
    }

    /**
     * Passing kind 0 here also renders button, just as the six-argument constructor does.
     */
    public ProductFilterLambda(Modifier modifier, String str, boolean selected, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = str;
        this.selected = selected;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
