package com.seldetra.core.android.raffle.raffleLocationSuggestion;

/**
 * Hilt_RaffleLocationsSuggestionFragment casts its generated component to this type to inject the fragment.
 */
public interface RaffleLocationsSuggestionFragment_GeneratedInjector {
  void injectRaffleLocationsSuggestionFragment(RaffleLocationsSuggestionFragment raffleLocationsSuggestionFragment);
}
