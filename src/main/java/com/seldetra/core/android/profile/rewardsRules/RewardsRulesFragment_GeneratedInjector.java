package com.seldetra.core.android.profile.rewardsRules;

/**
 * Hilt_RewardsRulesFragment casts its generated component to this type to inject the fragment.
 */
public interface RewardsRulesFragment_GeneratedInjector {
  void injectRewardsRulesFragment(RewardsRulesFragment rewardsRulesFragment);
}
