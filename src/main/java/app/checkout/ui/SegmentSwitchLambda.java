/*
 * Repeats one of three composables that take a label and a click callback, chosen by kind. Invoke
 * casts its first argument to M0.m, then either calls ActionRow or ActionLink with a flag value
 * derived from changed, or hands everything to TestScreenFragmentKt.recomposeTestScreenItem.
 */
package app.checkout.ui;

import compose.ActionLinkKt;
import compose.ActionRowKt;

import com.seldetra.core.android.profile.TestScreenFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by several composables that take a label and a click handler.
 */
public final class SegmentSwitchLambda implements Function2 {
    public final int kind; // 0 = ActionRow, 1 = ActionLink, otherwise TestScreenFragmentKt
    public final String label;
    public final Function0 onClick;
    public final int changed;

    public SegmentSwitchLambda(String label, Function0 onClick, int changed, int kind) {
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Any kind other than 0 or 1, including negative values, takes the default branch.
        switch (kind) {
            case 0: {
                M0.m c = (M0.m) a;
                ((Number) (Object) b).intValue();
                ActionRowKt.ActionRow(label, onClick, c, M0.b_2.m(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                M0.m c = (M0.m) a;
                ((Number) (Object) b).intValue();
                ActionLinkKt.ActionLink(label, onClick, c, M0.b_2.m(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                M0.m c = (M0.m) a;
                // Only this branch passes changed unmodified, along with the int from the second
                // argument. It returns whatever recomposeTestScreenItem returns instead of
                // Unit.INSTANCE.
                int i = ((Number) (Object) b).intValue();
                return TestScreenFragmentKt.recomposeTestScreenItem(label, onClick, changed, c, i);
            }
        }
    }
}
