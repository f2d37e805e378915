package com.seldetra.core.android.profile.balanceHistoryDetail;

/**
 * Hilt_BalanceHistoryDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface BalanceHistoryDetailFragment_GeneratedInjector {
  void injectBalanceHistoryDetailFragment(BalanceHistoryDetailFragment balanceHistoryDetailFragment);
}
