package com.seldetra.core.android.search.autocomplete;

/**
 * Hilt_SPAutocompleteFragment casts its generated component to this type to inject the fragment.
 */
public interface SPAutocompleteFragment_GeneratedInjector {
  void injectSPAutocompleteFragment(SPAutocompleteFragment sPAutocompleteFragment);
}
