/*
 * Packages the arguments of one of two composables into a Composer-taking function, and the
 * constructor signature fixes which one is used. The constructor that takes a content Function2
 * and a second Function0 sets kind 1, which renders TopBarKt.ssTopBarRecomposed. The constructor
 * that takes a ClickableHtmlTextViewListener and a CartTotal sets kind 0, which renders
 * CheckoutUIKt.placeOrder. Two fields are typed as Object so they can hold either kind's values,
 * and invoke() casts them back to the types that kind stored.
 */
package com.seldetra.core.android.checkout;

import ui.Modifier;

import app.runtime.Composer;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.consignment.ui.TopBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind selects which composable invoke() calls with the captured arguments.
public final class CheckoutContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a ClickableHtmlTextViewListener for kind 0 and a Function2 content slot for kind 1.
     */
    public final Object listenerOrContent;
    /**
     * Holds a CartTotal for kind 0 and the second Function0 for kind 1; the shared action field is
     * always the first Function0.
     */
    public final Object totalOrSecondAction;
    public final String text;
    public final Function0 action;
    public final boolean enabled;
    public final boolean loading;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind to 1; both Function0 parameters are kept apart, so swapping action and
     * secondAction here swaps which top-bar callback fires.
     */
    public CheckoutContentLambda(Modifier modifier, boolean enabled, boolean loading, Function2 content, Function0 action, Function0 secondAction, String text, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.listenerOrContent = content;
        this.action = action;
        this.totalOrSecondAction = secondAction;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // kind is final and set only by the two constructors (0 or 1), so the default branch
        // handles exactly kind 1.
        switch (this.kind) {
            case 0:
                ClickableHtmlTextViewListener clickableHtmlTextViewListener = (ClickableHtmlTextViewListener) this.listenerOrContent;
                // Argument order differs from the constructor's: text and action come before
                // enabled and loading, matching placeOrder's parameter list.
                return CheckoutUIKt.placeOrder(this.modifier, clickableHtmlTextViewListener, (CartTotal) this.totalOrSecondAction, this.text, this.action, this.enabled, this.loading, this.changed, this.defaults, composer, intValue);
            default:
                Function0 secondAction = (Function0) this.totalOrSecondAction;
                return TopBarKt.ssTopBarRecomposed(this.modifier, this.enabled, this.loading, (Function2) this.listenerOrContent, this.action, secondAction, this.text, this.changed, this.defaults, composer, intValue);
        }
    }

    /**
     * Fixes kind to 0, so invoke() later treats listenerOrContent as the listener and
     * totalOrSecondAction as the cart total.
     */
    public CheckoutContentLambda(Modifier modifier, ClickableHtmlTextViewListener clickableHtmlTextViewListener, CartTotal cartTotal, String text, Function0 action, boolean enabled, boolean loading, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.listenerOrContent = clickableHtmlTextViewListener;
        this.totalOrSecondAction = cartTotal;
        this.text = text;
        this.action = action;
        this.enabled = enabled;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }
}
