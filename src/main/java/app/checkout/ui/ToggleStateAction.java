/*
 * Updates one Boolean state holder when invoked, with $r8$classId choosing the update. Values 0,
 * 3, 7, 9 and 12 flip the current value, 2 sets it to true, and 1, 4, 5, 6, 8, 10, 11, 13, 14 and
 * any other value set it to false. Every branch returns Unit.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int $r8$classId;
    /**
     * Must hold a Boolean for the flipping branches, since they cast getValue to Boolean and
     * negate it. A null value makes the unboxing throw.
     */
    public final M0.c0_2 $showNeedSomeHelp$delegate;

    /**
     * The arguments come as state first and classId second, the reverse of the field order.
     */
    public ToggleStateAction(M0.c0_2 showNeedSomeHelp$delegate, int classId) {
        this.$r8$classId = classId;
        this.$showNeedSomeHelp$delegate = showNeedSomeHelp$delegate;
    }

    @Override
    public final Object invoke() {
        // Each merged lambda either flips the flag or sets it to a fixed value.
        switch (this.$r8$classId) {
            case 0:
                {
                    M0.c0_2 state = this.$showNeedSomeHelp$delegate;
                    // Reads and then writes in two separate steps, so a stored true becomes false
                    // and a second invoke turns it back to true.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 1:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                {
                    M0.c0_2 state = this.$showNeedSomeHelp$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 4:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                {
                    M0.c0_2 state = this.$showNeedSomeHelp$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 8:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                {
                    M0.c0_2 state = this.$showNeedSomeHelp$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 10:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                {
                    M0.c0_2 state = this.$showNeedSomeHelp$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 13:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any classId outside 0 to 14, including negative ones, lands here and clears the
            // flag, so an unknown id behaves like 1.
            default:
                this.$showNeedSomeHelp$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
