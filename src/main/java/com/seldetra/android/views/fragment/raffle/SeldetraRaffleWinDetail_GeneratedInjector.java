package com.seldetra.android.views.fragment.raffle;

/**
 * Hilt_SeldetraRaffleWinDetail casts its generated component to this type to inject the fragment.
 */
public interface SeldetraRaffleWinDetail_GeneratedInjector {
  void injectSeldetraRaffleWinDetail(SeldetraRaffleWinDetail seldetraRaffleWinDetail);
}
