/*
 * A stateless CheckoutPreviewData subtype whose shared object is built at class load into
 * INSTANCE.
 */
package app.checkout.ui;

public final class CheckoutPreviewLoading extends CheckoutPreviewData {
    public static final CheckoutPreviewLoading INSTANCE = new CheckoutPreviewLoading();
}
