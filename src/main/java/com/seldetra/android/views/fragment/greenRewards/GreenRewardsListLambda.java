package com.seldetra.android.views.fragment.greenRewards;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Composable call over a captured award list. */
public final class GreenRewardsListLambda implements Function2 {
    public final int kind; // 0 = matrix awards, otherwise multiple-devices awards

    /**
     * The reference is kept as given, so changes made to the list after construction are visible
     * when invoke runs.
     */
    public final List items;

    /** Captured int passed on to the target. */
    public final int baseIndex;

    /**
     * Argument order is (baseIndex, kind, items), while both targets take (items, baseIndex).
     */
    public GreenRewardsListLambda(int baseIndex, int kind, List items) {
        this.kind = kind;
        this.items = items;
        this.baseIndex = baseIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return GreenRewardsTestKt.matrixPreviewRecompose(items, baseIndex, (M0.m) p0, (Integer) p1);
            default: return GreenRewardsTestKt.multipleDevicesRecompose(items, baseIndex, (M0.m) p0, (Integer) p1);
        }
    }
}
