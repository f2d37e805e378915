package app.checkout.ui;

/**
 * Empty base type; CheckoutPreviewNone, CheckoutPreviewLoading and CheckoutPreviewEmpty extend it.
 */
public abstract class CheckoutPreviewData {}
