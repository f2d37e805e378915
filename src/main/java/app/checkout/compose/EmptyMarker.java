/*
 * An abstract class with no members, so it cannot be instantiated directly.
 */
package app.checkout.compose;

public abstract class EmptyMarker {}
