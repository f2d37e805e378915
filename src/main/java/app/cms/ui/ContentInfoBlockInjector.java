package app.cms.ui;

/**
 * The fragment component implements this to inject CmsBlockBottomSheet.
 */
public interface ContentInfoBlockInjector {
  void injectContentInfoBlockFragment(CmsBlockBottomSheet fragment);
}
