package com.seldetra.android.views.fragment.raffle;

/**
 * Hilt_SeldetraRaffleArchiveListFragment casts its generated component to this type to inject the fragment.
 */
public interface SeldetraRaffleArchiveListFragment_GeneratedInjector {
  void injectSeldetraRaffleArchiveListFragment(SeldetraRaffleArchiveListFragment seldetraRaffleArchiveListFragment);
}
