/*
 * Adapts two recomposition calls to a single Kotlin Function2. A functionId of 0 calls
 * SSToobarViewKt.recomposeToolbarView with first as an SSToobarState and second as a Function1;
 * any other id calls RaffleArchivePageKt.rerunRaffleUIItem with first and second as its leading
 * arguments. Both pass on the stored changed value and the call's own arguments, obj cast to m and
 * obj2 unboxed from Integer, so arguments of the wrong type throw ClassCastException.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import M0.m;

import Z0.s_2;

import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchivePageKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentFunction implements Function2 {
    public final int functionId;
    public final Object first;
    public final Object second;
    public final int changed;

    public ToolbarContentFunction(Object first, int changed, int functionId, Object second) {
        this.functionId = functionId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                return SSToobarViewKt.recomposeToolbarView((SSToobarState) this.first, (Function1) this.second, this.changed, (m) obj, ((Integer) obj2).intValue());
            default:
                return RaffleArchivePageKt.rerunRaffleUIItem((s_2) this.first, (RaffleItem) this.second, this.changed, (m) obj, ((Integer) obj2).intValue());
        }
    }
}
