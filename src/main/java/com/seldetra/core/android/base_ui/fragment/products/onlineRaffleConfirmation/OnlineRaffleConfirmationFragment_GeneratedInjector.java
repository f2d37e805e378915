package com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation;

/**
 * Hilt_OnlineRaffleConfirmationFragment casts its generated component to this type to inject the fragment.
 */
public interface OnlineRaffleConfirmationFragment_GeneratedInjector {
  void injectOnlineRaffleConfirmationFragment(OnlineRaffleConfirmationFragment onlineRaffleConfirmationFragment);
}
