/*
 * Captures the arguments for one challenge-result callback, and invoke forwards the formatter,
 * view model, challenge, number and label unchanged to
 * GreenRewardsViewModel.processChallengeResult, together with its single argument.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;

import org.joda.time.format.DateTimeFormatter;

public final class GreenRewardsChallengeLambda implements kotlin.jvm.functions.Function1 {
    public final DateTimeFormatter formatter;
    public final GreenRewardsViewModel viewModel;
    public final GreenRewardsChallenge challenge;
    public final int value;
    public final String label;

    public GreenRewardsChallengeLambda(DateTimeFormatter dateTimeFormatter, GreenRewardsViewModel greenRewardsViewModel, GreenRewardsChallenge greenRewardsChallenge, int i, String str) {
        this.formatter = dateTimeFormatter;
        this.viewModel = greenRewardsViewModel;
        this.challenge = greenRewardsChallenge;
        this.value = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a j8.a_2 or the cast throws ClassCastException, and the value from
        // processChallengeResult is returned as is.
        return GreenRewardsViewModel.processChallengeResult(this.formatter, this.viewModel, this.challenge, this.value, this.label, (j8.a_2) obj);
    }
}
