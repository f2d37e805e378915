package com.seldetra.core.android.raffle.raffleWinConfirmDialog;

/**
 * Hilt_RaffleWinConfirmationFragment casts its generated component to this type to inject the fragment.
 */
public interface RaffleWinConfirmationFragment_GeneratedInjector {
  void injectRaffleWinConfirmationFragment(RaffleWinConfirmationFragment raffleWinConfirmationFragment);
}
