/*
 * Captures a text and a color and draws them, when invoked, with one of two composables chosen by
 * $r8$classId. A value of 0 calls DropdownFieldsKt.ErrorMessage, and any other value calls
 * AddressFormKt.FieldLabel.
 */
package app.checkout.ui;

import app.checkout.compose.DropdownFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextContent implements Function2 {
    public final int $r8$classId;
    public final long $errorColor;
    public final String $errorText;

    /**
     * The $changed argument is not kept. Each branch derives its changed value from the constant 1
     * instead.
     */
    public ErrorTextContent(long errorColor, String errorText, int $changed, int classId) {
        this.$r8$classId = classId;
        this.$errorColor = errorColor;
        this.$errorText = errorText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        M0.m $composer = (M0.m) composerArg;
        switch (classId) {
            case 0:
                {
                    int $changed = M0.b_2.m(1);
                    DropdownFieldsKt.ErrorMessage(this.$errorText, this.$errorColor, $composer, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch passes $errorText as the label text and $errorColor as the label
                    // color.
                    int $changed = M0.b_2.m(1);
                    AddressFormKt.FieldLabel(this.$errorText, this.$errorColor, $composer, $changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
