package com.seldetra.core.android.cms.cmsPages;

/**
 * Hilt_CMSPageNewFragment casts its generated component to this type to inject the fragment.
 */
public interface CMSPageNewFragment_GeneratedInjector {
  void injectCMSPageNewFragment(CMSPageNewFragment cMSPageNewFragment);
}
