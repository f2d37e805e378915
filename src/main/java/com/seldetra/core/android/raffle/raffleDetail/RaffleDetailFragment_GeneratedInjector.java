package com.seldetra.core.android.raffle.raffleDetail;

/**
 * Hilt_RaffleDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface RaffleDetailFragment_GeneratedInjector {
  void injectRaffleDetailFragment(RaffleDetailFragment raffleDetailFragment);
}
