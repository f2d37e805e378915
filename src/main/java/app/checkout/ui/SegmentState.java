/*
 * Holds a segmented control's indexes, scale, selection callback and SegmentColors in MutableState
 * fields. Each one uses structural equality, so assigning an equal value, such as a SegmentColors
 * with the same four longs, does not count as a change. The constructor also builds a
 * pointer-input modifier whose handler receives this object.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import app.tasks.PointerHandlerLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observable state of a segmented control.
 */
public final class SegmentState {
    /**
     * A plain int, not snapshot state, so writes to it are not observed; it starts at 0.
     */
    public int count;
    public final MutableState<Integer> activeIndex;
    public final MutableState<Integer> selectedIndex;
    public final MutableState<Function1<Integer, Unit>> onSegmentSelected;
    public final MutableState<Integer> pressedIndex;
    public final MutableState<Float> scale;
    public final MutableState<SegmentColors> colors;
    public final Modifier pointerInputModifier;

    public SegmentState() {
        this.activeIndex = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        this.selectedIndex = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        // The segment-selected callback; it does nothing until the control sets it.
        Function1<Integer, Unit> onSelected = index -> Unit.INSTANCE;
        this.onSegmentSelected = SnapshotStateKt.mutableStateOf(onSelected, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at -1, which no zero-based index equals, while activeIndex and selectedIndex
        // start at 0.
        this.pressedIndex = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
        this.scale = SnapshotStateKt.mutableStateOf(1.0f, SnapshotStateKt.structuralEqualityPolicy());
        long inactiveBg = ColorKt.Color(0xFFEEEEEFL);
        long activeBg = ColorKt.Color(0xFFFFFFFFL);
        long text = ColorKt.Color(0xFF000000L);
        // The same color fills both text slots, so inactive and active text start out equal.
        this.colors = SnapshotStateKt.mutableStateOf(new SegmentColors(inactiveBg, activeBg, text, text), SnapshotStateKt.structuralEqualityPolicy());
        // Built last because it passes this to PointerHandlerLambda and reads activeIndex, which
        // must already be set. Its key is the active index read once here, so it is 0.
        this.pointerInputModifier = SuspendingPointerInputFilterKt.pointerInput(
                Modifier.Companion,
                getActiveIndex(),
                new PointerHandlerLambda(this, 1)
        );
    }

    public final int getPressedIndex() {
        return (int) ((Number) pressedIndex.getValue()).intValue();
    }

    public final int getActiveIndex() {
        return (int) ((Number) activeIndex.getValue()).intValue();
    }

    public final int getSelectedIndex() {
        return (int) ((Number) selectedIndex.getValue()).intValue();
    }
}
