/*
 * A stateless subtype whose shared object is created at class load and held in INSTANCE.
 */
package app.checkout.ui;

public final class CheckoutPreviewDefault extends CheckoutPreviewBase {
    public static final CheckoutPreviewDefault INSTANCE = new CheckoutPreviewDefault();
}
