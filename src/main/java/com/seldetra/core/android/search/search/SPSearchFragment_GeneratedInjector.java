package com.seldetra.core.android.search.search;

/**
 * Hilt_SPSearchFragment casts its generated component to this type to inject the fragment.
 */
public interface SPSearchFragment_GeneratedInjector {
  void injectSPSearchFragment(SPSearchFragment sPSearchFragment);
}
