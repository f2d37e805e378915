/*
 * Empty abstract base that CheckoutPreviewDefault extends; it declares no members.
 */
package app.checkout.ui;

public abstract class CheckoutPreviewBase {}
