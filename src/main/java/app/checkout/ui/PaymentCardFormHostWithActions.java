/*
 * Stores every argument of one DialogsKt.InputDialog call, including callbacks for value change,
 * confirm, dismiss and cancel, and repeats that call when invoked with a composer. Only the
 * composer argument of invoke is read; changedArg is ignored and Unit is returned.
 */
package app.checkout.ui;

import app.checkout.compose.DialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentCardFormHostWithActions implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $hint;
    public final String $value;
    public final String $error;
    public final boolean $enabled;
    public final String $actionLabel;
    public final Function1 $onValueChange;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onCancel;
    public final boolean $readOnly;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed to InputDialog as its final argument without going through M0.b_2.m, unlike the two
     * changed masks.
     */
    public final int $$default;

    public PaymentCardFormHostWithActions(String title, String subtitle, String hint, String value, String error, boolean enabled, String actionLabel, Function1 onValueChange, Function0 onConfirm, Function0 onDismiss, Function0 onCancel, boolean readOnly, int changed, int changed1, int default1) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$value = value;
        this.$error = error;
        this.$enabled = enabled;
        this.$actionLabel = actionLabel;
        this.$onValueChange = onValueChange;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$onCancel = onCancel;
        this.$readOnly = readOnly;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // Only the first mask gets bit 0 OR-ed in, so a stored 8 becomes 9. The second mask goes
        // through M0.b_2.m as stored, so its bit 0 stays as it was given.
        int $changed = M0.b_2.m(this.$$changed | 1);
        int $changed1 = M0.b_2.m(this.$$changed1);
        DialogsKt.InputDialog(this.$title, this.$subtitle, this.$hint, this.$value, this.$error, this.$enabled, this.$actionLabel, this.$onValueChange, this.$onConfirm, this.$onDismiss, this.$onCancel, this.$readOnly, $composer, $changed, $changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
