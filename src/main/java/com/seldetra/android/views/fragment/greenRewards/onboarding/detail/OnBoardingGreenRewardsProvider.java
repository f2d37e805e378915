/*
 * Adapts no-argument callbacks to Kotlin's Function0. Kind 0 passes target, as an
 * OnBoardingGreenRewardsFragment, to the dismissFragment helper. Any other kind passes it, as a
 * List, to OnBoardingGreenRewardsPageKt.countBlocks and returns that result.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class OnBoardingGreenRewardsProvider implements Function0 {
  public final int kind;

  public final Object target;

  public OnBoardingGreenRewardsProvider(Object target, int kind) {
    this.kind = kind;
    this.target = target;}

  // Runs the lambda body selected by kind.
  @Override
  public final Object invoke() {
    {
      if (this.kind == 0) {
        return OnBoardingGreenRewardsFragment$onCreateView$1$1$1.dismissFragment((OnBoardingGreenRewardsFragment) this.target);
      }

      return OnBoardingGreenRewardsPageKt.countBlocks((List) this.target);
    }
  }
}
