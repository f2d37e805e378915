/*
 * Captures every argument of one DialogsKt.ConfirmDialog call, including two changed masks, and
 * repeats that call with the composer passed to invoke. Returns Unit each time.
 */
package app.checkout.ui;

import app.checkout.compose.DialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentCardFormHost implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $hint;
    public final String $value;
    public final String $error;
    public final boolean $enabled;
    public final Function0 $onSubmit;
    public final Function1 $onValueChange;
    public final boolean $readOnly;
    /**
     * This mask is forwarded after bit 0 is OR-ed in; invoke never changes the stored value
     * itself.
     */
    public final int $$changed;
    public final int $$changed1;

    public PaymentCardFormHost(String title, String subtitle, String hint, String value, String error, boolean enabled, Function0 onSubmit, Function1 onValueChange, boolean readOnly, int changed, int changed1) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$value = value;
        this.$error = error;
        this.$enabled = enabled;
        this.$onSubmit = onSubmit;
        this.$onValueChange = onValueChange;
        this.$readOnly = readOnly;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // Bit 0 is set on the stored mask before M0.b_2.m runs, so a stored 4 becomes 5. The
        // second mask, $$changed1, is passed through untouched, and the changedArg given to invoke
        // is not read.
        int $changed = M0.b_2.m(this.$$changed | 1);
        DialogsKt.ConfirmDialog(this.$title, this.$subtitle, this.$hint, this.$value, this.$error, this.$enabled, this.$onSubmit, this.$onValueChange, this.$readOnly, $composer, $changed, this.$$changed1);
        return Unit.INSTANCE;
    }
}
