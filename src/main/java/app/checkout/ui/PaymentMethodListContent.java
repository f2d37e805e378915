/*
 * Keeps the arguments of one TermsCheckboxKt.CheckboxWithLinkText call and repeats the call for
 * the composer given to invoke. These cover the checkbox text and checked state, a link text with
 * its own enabled flag and click callback, and a required flag.
 */
package app.checkout.ui;

import app.checkout.compose.TermsCheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodListContent implements Function2 {
    public final String $text;
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Z0.s_2 $modifier;
    public final boolean $enabled;
    public final String $linkText;
    public final boolean $linkEnabled;
    public final Function1 $onLinkClick;
    public final boolean $required;
    public final int $$changed;
    /**
     * Forwarded unchanged as the last argument of CheckboxWithLinkText, after the composer and the
     * adjusted changed mask.
     */
    public final int $$default;

    public PaymentMethodListContent(String text, boolean checked, Function1 onCheckedChange, Z0.s_2 modifier, boolean enabled, String linkText, boolean linkEnabled, Function1 onLinkClick, boolean required, int changed, int default1) {
        this.$text = text;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$linkText = linkText;
        this.$linkEnabled = linkEnabled;
        this.$onLinkClick = onLinkClick;
        this.$required = required;
        this.$$changed = changed;
        this.$$default = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // The stored mask gets bit 0 set before M0.b_2.m, so 0 becomes 1 and 2 becomes 3. The
        // changedArg given to invoke is not read.
        int $changed = M0.b_2.m(this.$$changed | 1);
        TermsCheckboxKt.CheckboxWithLinkText(this.$text, this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$linkText, this.$linkEnabled, this.$onLinkClick, this.$required, $composer, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
