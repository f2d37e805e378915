/*
 * Draws one of two fixed pieces of content in a given color, picked by $r8$classId. A value of 0
 * calls I0.h1_2.b with the description "Close", and any other value draws the label "Street
 * Address First Line *" through AddressFormKt.FieldLabel.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormLabelContent implements Function2 {
    public final int $r8$classId;
    public final long $requiredColor;

    public FormLabelContent(int classId, long requiredColor) {
        this.$r8$classId = classId;
        this.$requiredColor = requiredColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                {
                    M0.m $composer = (M0.m) composerArg;
                    M0.p_2 skippingComposer;
                    // Drawing is skipped only when the low two bits of changedArg equal 2 and B()
                    // on the composer returns true. For example, changedArg 6 gives 6 & 3 = 2 and
                    // may skip, while 3 gives 3 and always draws.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (M0.p_2) $composer).B()) {
                        skippingComposer.R();
                    } else {
                        I0.h1_2.b(A8.g3_2.a(), "Close", null, this.$requiredColor, $composer, 48, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    M0.m $composer = (M0.m) composerArg;
                    M0.p_2 skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (M0.p_2) $composer).B()) {
                        skippingComposer.R();
                    } else {
                        AddressFormKt.FieldLabel("Street Address First Line *", this.$requiredColor, $composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
