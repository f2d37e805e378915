/*
 * Repeats a SegmentedControlKt.SegmentedControl call with a stored item list, selected item, click
 * callback, modifier and per-item content function, adding the M0.m taken from the first argument.
 */
package app.checkout.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Recomposition callback that calls SegmentedControlKt.SegmentedControl again with the captured arguments.
 */
public final class SegmentListLambda implements Function2 {
    /**
     * The list reference is stored as given, so changes a caller later makes to that list are seen
     * by the next invocation.
     */
    public final List items;
    public final Object selectedItem;
    public final Function1 onItemClick;
    public final Z0.s_2 modifier;
    public final Function4 itemContent;
    public final int changed;

    public SegmentListLambda(List items, Object selectedItem, Function1 onItemClick, Z0.s_2 modifier,
                      Function4 itemContent, int changed) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // changed is passed with its lowest bit set, so 2 becomes 3.
        SegmentedControlKt.SegmentedControl(items, selectedItem, onItemClick, modifier, itemContent, c, M0.b_2.m(changed | 1));
        return Unit.INSTANCE;
    }
}
