/*
 * Injection entry point: Hilt_GreenRewardsFragment casts its generated component to this type to
 * inject itself.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

public interface GreenRewardsFragment_GeneratedInjector {
  void injectGreenRewardsFragment(GreenRewardsFragment greenRewardsFragment);
}
