package app.cms.info;

/**
 * The fragment component implements this to inject InfoBlockCMSFragment.
 */
public interface InfoBlockCMSInjector {
  void injectInfoBlockCMSFragment(InfoBlockCMSFragment fragment);
}
