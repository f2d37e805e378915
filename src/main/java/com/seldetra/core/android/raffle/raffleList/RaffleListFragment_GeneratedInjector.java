package com.seldetra.core.android.raffle.raffleList;

/**
 * Hilt_RaffleListFragment casts its generated component to this type to inject the fragment.
 */
public interface RaffleListFragment_GeneratedInjector {
  void injectRaffleListFragment(RaffleListFragment raffleListFragment);
}
