package com.seldetra.core.android.cms.cmsPageByUrlKey;

/**
 * Hilt_CMSPageByUrlKeyFragment casts its generated component to this type to inject the fragment.
 */
public interface CMSPageByUrlKeyFragment_GeneratedInjector {
  void injectCMSPageByUrlKeyFragment(CMSPageByUrlKeyFragment cMSPageByUrlKeyFragment);
}
