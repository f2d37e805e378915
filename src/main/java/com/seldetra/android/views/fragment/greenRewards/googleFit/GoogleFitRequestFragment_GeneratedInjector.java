/*
 * Declares the one method that injects a GoogleFitRequestFragment's dependencies.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

public interface GoogleFitRequestFragment_GeneratedInjector {
  void injectGoogleFitRequestFragment(GoogleFitRequestFragment googleFitRequestFragment);
}
