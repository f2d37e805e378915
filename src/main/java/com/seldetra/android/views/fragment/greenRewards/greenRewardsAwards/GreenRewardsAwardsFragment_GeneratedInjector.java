/*
 * Declares the single method the component uses to inject a GreenRewardsAwardsFragment.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

public interface GreenRewardsAwardsFragment_GeneratedInjector {
  void injectGreenRewardsAwardsFragment(GreenRewardsAwardsFragment greenRewardsAwardsFragment);
}
