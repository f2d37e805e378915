/*
 * Empty abstract base that CheckoutPreviewMarker extends; it declares no members.
 */
package app.checkout.ui;

public abstract class CheckoutPreviewKind {}
