/*
 * A CheckoutPreviewData subtype with no fields; a shared object is created at class load in
 * INSTANCE.
 */
package app.checkout.ui;

public final class CheckoutPreviewNone extends CheckoutPreviewData {
    public static final CheckoutPreviewNone INSTANCE = new CheckoutPreviewNone();
}
