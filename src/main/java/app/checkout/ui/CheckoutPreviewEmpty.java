/*
 * A stateless CheckoutPreviewData subtype; INSTANCE holds a shared object created at class load.
 */
package app.checkout.ui;

public final class CheckoutPreviewEmpty extends CheckoutPreviewData {
    public static final CheckoutPreviewEmpty INSTANCE = new CheckoutPreviewEmpty();
}
