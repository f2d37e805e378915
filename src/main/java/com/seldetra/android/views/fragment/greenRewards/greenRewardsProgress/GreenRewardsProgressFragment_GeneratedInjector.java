/*
 * Declares the method the progress fragment's component is called through to inject it.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

public interface GreenRewardsProgressFragment_GeneratedInjector {
  void injectGreenRewardsProgressFragment(GreenRewardsProgressFragment greenRewardsProgressFragment);
}
