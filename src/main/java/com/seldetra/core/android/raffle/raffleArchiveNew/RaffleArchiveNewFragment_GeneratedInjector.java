package com.seldetra.core.android.raffle.raffleArchiveNew;

/**
 * Hilt_RaffleArchiveNewFragment casts its generated component to this type to inject the fragment.
 */
public interface RaffleArchiveNewFragment_GeneratedInjector {
  void injectRaffleArchiveNewFragment(RaffleArchiveNewFragment raffleArchiveNewFragment);
}
