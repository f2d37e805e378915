/*
 * Declares the single method the component uses to inject a GreenRewardsAwardsDetailFragment.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

public interface GreenRewardsAwardsDetailFragment_GeneratedInjector {
  void injectGreenRewardsAwardsDetailFragment(
      GreenRewardsAwardsDetailFragment greenRewardsAwardsDetailFragment);
}
