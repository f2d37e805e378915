package com.seldetra.core.android.search.search.filter;

/**
 * Hilt_SPSearchFilterDialog casts its generated component to this type to inject the fragment.
 */
public interface SPSearchFilterDialog_GeneratedInjector {
  void injectSPSearchFilterDialog(SPSearchFilterDialog sPSearchFilterDialog);
}
