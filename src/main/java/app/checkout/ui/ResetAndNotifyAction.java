/*
 * Passes the captured code to $onChange, then writes false into $confirmExpanded$delegate and
 * returns Unit.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetAndNotifyAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onChange;
    public final String $code;
    /**
     * State holder written through setValue; the only value written to it here is false.
     */
    public final M0.c0_2 $confirmExpanded$delegate;

    public ResetAndNotifyAction(Function1 $onChange, String $code, M0.c0_2 $confirmExpanded$delegate, int classId) {
        this.$r8$classId = classId;
        this.$onChange = $onChange;
        this.$code = $code;
        this.$confirmExpanded$delegate = $confirmExpanded$delegate;
    }

    @Override
    public final Object invoke() {
        // Both merged lambda bodies do the same work.
        switch (this.$r8$classId) {
            case 0:
                {
                    Function1 $onChange = this.$onChange;
                    $onChange.invoke(this.$code);
                    // Runs after the callback, so the callback still sees the earlier state value
                    // while it runs. If the callback throws, the state is left unchanged.
                    this.$confirmExpanded$delegate.setValue(false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 $onChange = this.$onChange;
                    $onChange.invoke(this.$code);
                    this.$confirmExpanded$delegate.setValue(false);
                    return Unit.INSTANCE;
                }
        }
    }
}
