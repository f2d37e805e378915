package app.consent;

/**
 * The fragment component implements this to inject ConsentBottomSheetFragment.
 */
public interface ConsentDialogInjector {
  void injectConsentLargeDialog(ConsentBottomSheetFragment dialog);
}
