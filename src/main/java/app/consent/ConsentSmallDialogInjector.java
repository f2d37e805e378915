package app.consent;

/**
 * The fragment component implements this to inject ConsentSmallDialog.
 */
public interface ConsentSmallDialogInjector {
  void injectConsentSmallDialog(ConsentSmallDialog dialog);
}
