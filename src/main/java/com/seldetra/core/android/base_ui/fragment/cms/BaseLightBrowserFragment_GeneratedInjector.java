package com.seldetra.core.android.base_ui.fragment.cms;

/**
 * Hilt_BaseLightBrowserFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseLightBrowserFragment_GeneratedInjector {
  void injectBaseLightBrowserFragment(BaseLightBrowserFragment baseLightBrowserFragment);
}
