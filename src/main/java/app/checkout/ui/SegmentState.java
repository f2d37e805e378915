package app.checkout.ui;

import M0.P0_2;

import dimens.Spacing;
import app.tasks.PointerHandlerLambda;

/**
 * Observable state of a segmented control.
 */
public final class SegmentState {
    public final M0.c0_2 activeIndex;
    public final M0.c0_2 selectedIndex;
    public final M0.c0_2 padding;
    public final M0.c0_2 pressedIndex;
    public final M0.c0_2 scale;
    public final M0.c0_2 colors;
    public final Z0.s_2 derivedState;

    public SegmentState() {
        this.activeIndex = androidx.compose.runtime.d_2.i(0);
        this.selectedIndex = androidx.compose.runtime.d_2.i(0);
        this.padding = androidx.compose.runtime.d_2.i(new Spacing(16));
        // pressedIndex starts at -1, unlike activeIndex and selectedIndex, which start at 0.
        this.pressedIndex = androidx.compose.runtime.d_2.i(-1);
        this.scale = androidx.compose.runtime.d_2.i(1.0f);
        // The inactive and active backgrounds differ, while both text colors share one value.
        long inactiveBg = g1.I_2.d(0xFFEEEEEFL);
        long activeBg = g1.I_2.d(0xFFFFFFFFL);
        long text = g1.q_2.b;
        this.colors = androidx.compose.runtime.d_2.i(new SegmentColors(inactiveBg, activeBg, text, text));
        // This must stay after activeIndex is assigned, because getActiveIndex() reads it here.
        // Moved earlier, it would fail on the still null field.
        this.derivedState = s1.D_2.c(
                getActiveIndex(),
                new PointerHandlerLambda(this, 1)
        );
    }

    public final int getPressedIndex() {
        return (int) ((Number) ((P0_2) pressedIndex).getValue()).intValue();
    }

    public final int getActiveIndex() {
        return (int) ((Number) ((P0_2) activeIndex).getValue()).intValue();
    }

    public final int getSelectedIndex() {
        return (int) ((Number) ((P0_2) selectedIndex).getValue()).intValue();
    }
}
