/*
 * Packages the arguments of an address composable into a two-argument function that takes a
 * Composer and an Integer. invoke() unpacks those two values and forwards every captured field to
 * CheckoutUIKt. Only kind 0 reaches billingAddress; any other value, including negatives, reaches
 * shippingAddress.
 */
package com.seldetra.core.android.checkout;

import ui.Modifier;

import app.runtime.Composer;

import com.seldetra.core.android.addressBook.model.AddressBookItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind selects which address composable invoke() calls with the captured arguments.
public final class AddressBookItemLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final AddressBookItem item;
    public final Function0 action;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    /**
     * kind is stored exactly as passed, with no range check, so an unexpected value quietly
     * renders the shipping variant.
     */
    public AddressBookItemLambda(Modifier modifier, AddressBookItem addressBookItem, Function0 action, boolean selected, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.item = addressBookItem;
        this.action = action;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a boxed Integer: null throws NullPointerException and any other type throws
        // ClassCastException before anything is rendered.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                return CheckoutUIKt.billingAddress(this.modifier, this.item, this.action, this.selected, this.changed, this.defaults, composer, intValue);
            default:
                return CheckoutUIKt.shippingAddress(this.modifier, this.item, this.action, this.selected, this.changed, this.defaults, composer, intValue);
        }
    }
}
