/*
 * A stateless CheckoutPreviewKind subtype; INSTANCE holds one shared object created at class load.
 */
package app.checkout.ui;

public final class CheckoutPreviewMarker extends CheckoutPreviewKind {
    public static final CheckoutPreviewMarker INSTANCE = new CheckoutPreviewMarker();
}
