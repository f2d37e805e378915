/*
 * Adapts one-argument callbacks to Kotlin's Function1 for OnBoardingGreenRewardsFragment by
 * switching on kind. Kind 0 passes a String to onSlideButtonAction, 1 passes a GreenRewards to
 * onGreenRewardsChanged, and 2 passes a Boolean to onRegisterDialogResult. Any other kind passes
 * an Integer to onOnboardingSlideSelected, and each branch returns Unit.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import com.seldetra.core.android.raffle.model.GreenRewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnBoardingGreenRewardsCallback implements Function1 {
  public final int kind;

  public final OnBoardingGreenRewardsFragment fragment;

  public OnBoardingGreenRewardsCallback(OnBoardingGreenRewardsFragment fragment,
      int kind) {
    this.kind = kind;
    this.fragment = fragment;}

  // Runs the lambda body selected by kind.
  @Override
  public final Object invoke(Object p1) {
    {
      if (this.kind == 0) {
        this.fragment.onSlideButtonAction((String) p1);
        return Unit.INSTANCE;
      }
      if (this.kind == 1) {
        this.fragment.onGreenRewardsChanged((GreenRewards) p1);
        return Unit.INSTANCE;
      }
      if (this.kind == 2) {
        // Unboxing a null here, or in the Integer branch below, throws NullPointerException, and a
        // wrong argument type throws ClassCastException.
        boolean booleanValue = (Boolean) p1;
        this.fragment.onRegisterDialogResult(booleanValue);
        return Unit.INSTANCE;
      }

      int intValue = (Integer) p1;
      this.fragment.onOnboardingSlideSelected(intValue);
      return Unit.INSTANCE;
    }
  }
}
