/*
 * Declares the method the dialog's component is cast to and called through to inject the dialog.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog;

public interface GreenRewardsChallengeChangeDialog_GeneratedInjector {
  void injectGreenRewardsChallengeChangeDialog(GreenRewardsChallengeChangeDialog greenRewardsChallengeChangeDialog);
}
