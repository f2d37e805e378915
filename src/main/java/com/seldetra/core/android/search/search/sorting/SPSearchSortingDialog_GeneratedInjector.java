package com.seldetra.core.android.search.search.sorting;

/**
 * Hilt_SPSearchSortingDialog casts its generated component to this type to inject the fragment.
 */
public interface SPSearchSortingDialog_GeneratedInjector {
  void injectSPSearchSortingDialog(SPSearchSortingDialog sPSearchSortingDialog);
}
