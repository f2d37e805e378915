package com.seldetra.core.android.profile.legacyRewards;

/**
 * Hilt_LegacyRewardsFragment casts its generated component to this type to inject the fragment.
 */
public interface LegacyRewardsFragment_GeneratedInjector {
  void injectLegacyRewardsFragment(LegacyRewardsFragment legacyRewardsFragment);
}
