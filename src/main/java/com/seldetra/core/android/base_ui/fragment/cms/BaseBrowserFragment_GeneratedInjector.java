package com.seldetra.core.android.base_ui.fragment.cms;

/**
 * Hilt_BaseBrowserFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseBrowserFragment_GeneratedInjector {
  void injectBaseBrowserFragment(BaseBrowserFragment baseBrowserFragment);
}
