/*
 * Holds a modifier, an int, one payload object and two ints, and on invoke forwards them with the
 * call's two arguments to one of two GreenRewardsComponentKt content functions. The constructor
 * used fixes kind, so the payload's type always matches its branch. A String payload gives kind 0,
 * and a Function0 payload gives kind 1.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GreenRewardsItemLambda implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final s_2 modifier;
    public final int value;
    public final Object payload;
    public final int changed;
    public final int defaults;

    /**
     * Unlike the String overload, this one lists value first and modifier near the end, and it
     * always builds kind 1.
     */
    public GreenRewardsItemLambda(int value, int changed, int defaults, s_2 modifier, Function0 payload) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always builds kind 0, so invoke treats payload as the String passed here.
     */
    public GreenRewardsItemLambda(s_2 modifier, String payload, int value, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kinds 0 and 1 can be built, so default is the Function0 branch. Because the
        // constructors type the payload, neither cast fails, and a null payload passes through as
        // null.
        switch (this.kind) {
            case 0:
                String str = (String) this.payload;
                M0.m composer = (M0.m) obj;
                int intValue = ((Integer) obj2).intValue();
                return GreenRewardsComponentKt.sourceContent(this.modifier, str, this.value, this.changed, this.defaults, composer, intValue);
            default:
                Function0 function0 = (Function0) this.payload;
                M0.m composer2 = (M0.m) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GreenRewardsComponentKt.progressShortContent(this.modifier, this.value, function0, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
