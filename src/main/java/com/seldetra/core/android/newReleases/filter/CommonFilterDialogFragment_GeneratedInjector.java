package com.seldetra.core.android.newReleases.filter;

/**
 * Hilt_CommonFilterDialogFragment casts its generated component to this type to inject the fragment.
 */
public interface CommonFilterDialogFragment_GeneratedInjector {
  void injectCommonFilterDialogFragment(CommonFilterDialogFragment commonFilterDialogFragment);
}
