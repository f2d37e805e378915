/*
 * A no-argument action that hands a stored int to a callback. $r8$classId decides where the
 * callback comes from and what is returned.
 */
package app.checkout.ui;

import M0.P0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProvideValueAction implements Function0 {
    public final int $r8$classId;
    /**
     * Holds a Function1 when classId is 0 or 1, and an ItemClickHandler for any other classId. The
     * casts in invoke throw ClassCastException if the object does not match the classId.
     */
    public final Object $onCodeChanged;
    public final int $value;

    public ProvideValueAction(int value, int classId, Object $onCodeChanged) {
        this.$r8$classId = classId;
        this.$onCodeChanged = $onCodeChanged;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    ((Function1) this.$onCodeChanged).invoke(this.$value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function1) this.$onCodeChanged).invoke(this.$value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The callback is read from the handler's current state.
                    ((Function1) ((P0_2) ((ItemClickHandler) this.$onCodeChanged).currentCallback).getValue()).invoke(this.$value);
                    // This branch returns Boolean.TRUE, while classId 0 and 1 return Unit. In
                    // every branch the int is boxed before it reaches the callback.
                    return Boolean.TRUE;
                }
        }
    }
}
