/*
 * Turns a two-argument function call into a call to one of three GreenRewardsComponentKt content
 * functions for a single GreenRewardsChallenge. The constructor stores the modifier, the challenge
 * and two ints. Each invoke then passes those stored values, followed by the two call arguments,
 * to the function that kind selects.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;

import kotlin.jvm.functions.Function2;

public final class GreenRewardsChallengeLambda implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final s_2 modifier;
    public final GreenRewardsChallenge challenge;
    public final int changed;
    public final int defaults;

    public GreenRewardsChallengeLambda(s_2 modifier, GreenRewardsChallenge challenge, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.challenge = challenge;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects the progress description, 1 the goal description, and any other value the
        // rewards description. The second argument must be a non-null Integer, or the unboxing
        // fails with a ClassCastException or NullPointerException.
        switch (this.kind) {
            case 0:
                return GreenRewardsComponentKt.progressDescriptionContent(this.modifier, this.challenge, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 1:
                return GreenRewardsComponentKt.goalDescriptionContent(this.modifier, this.challenge, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            default:
                return GreenRewardsComponentKt.descriptionRewardsContent(this.modifier, this.challenge, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
        }
    }
}
