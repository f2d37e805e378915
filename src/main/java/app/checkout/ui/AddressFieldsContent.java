/*
 * Holds the options, current selection, selection callback, modifier, label, hint and flags for
 * one DropdownField call, and repeats that call with whatever composer is passed to invoke.
 * Returns Unit each time.
 */
package app.checkout.ui;

import app.checkout.compose.DropdownFieldsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFieldsContent implements Function2 {
    public final List $options;
    public final String $selected;
    public final Function1 $onSelected;
    public final Z0.s_2 $modifier;
    public final String $label;
    public final boolean $enabled;
    public final String $hint;
    public final boolean $required;

    /**
     * The trailing $changed parameter is accepted but not stored, so it has no effect on later
     * calls.
     */
    public AddressFieldsContent(List options, String selected, Function1 onSelected, Z0.s_2 modifier, String label, boolean enabled, String hint, boolean required, int $changed) {
        this.$options = options;
        this.$selected = selected;
        this.$onSelected = onSelected;
        this.$modifier = modifier;
        this.$label = label;
        this.$enabled = enabled;
        this.$hint = hint;
        this.$required = required;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // The second invoke argument is not read. The changed value passed on comes from M0.b_2.m
        // applied to a fixed constant, not from any captured field.
        int $changed = M0.b_2.m(24577);
        DropdownFieldsKt.DropdownField(this.$options, this.$selected, this.$onSelected, this.$modifier, this.$label, this.$enabled, this.$hint, this.$required, $composer, $changed);
        return Unit.INSTANCE;
    }
}
