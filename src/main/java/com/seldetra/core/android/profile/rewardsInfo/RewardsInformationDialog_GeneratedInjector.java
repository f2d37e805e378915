package com.seldetra.core.android.profile.rewardsInfo;

/**
 * Hilt_RewardsInformationDialog casts its generated component to this type to inject the fragment.
 */
public interface RewardsInformationDialog_GeneratedInjector {
  void injectRewardsInformationDialog(RewardsInformationDialog rewardsInformationDialog);
}
