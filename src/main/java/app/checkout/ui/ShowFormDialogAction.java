/*
 * Reads the current value of the zipcode state and wraps it in a FormDialogData for $onSubmit. It
 * then calls $onDismiss and returns Unit.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowFormDialogAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSubmit;
    public final Function0 $onDismiss;
    public final M0.c0_2 $zipcode$delegate;

    public ShowFormDialogAction(Function1 $onSubmit, Function0 $onDismiss, M0.c0_2 $zipcode$delegate, int classId) {
        this.$r8$classId = classId;
        this.$onSubmit = $onSubmit;
        this.$onDismiss = $onDismiss;
        this.$zipcode$delegate = $zipcode$delegate;
    }

    @Override
    public final Object invoke() {
        // Both merged lambda bodies do the same work.
        switch (this.$r8$classId) {
            case 0:
                {
                    Function1 $onSubmit = this.$onSubmit;
                    // The state is read when the action runs, not when it is built, so the value
                    // current at that moment is submitted. A non-String value in the state makes
                    // the cast throw, while null passes through into FormDialogData.
                    $onSubmit.invoke(new FormDialogData((String) this.$zipcode$delegate.getValue()));
                    // Dismiss runs only after submit returns; an exception from $onSubmit means it
                    // is skipped.
                    this.$onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 $onSubmit = this.$onSubmit;
                    $onSubmit.invoke(new FormDialogData((String) this.$zipcode$delegate.getValue()));
                    this.$onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
