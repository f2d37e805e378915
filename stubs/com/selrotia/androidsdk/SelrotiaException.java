/*
 * Stand-in for the Selrotia marketing SDK's checked exception (the rest of the SDK beside the
 * classes in src/main/java; not served by the registry).
 */
package com.selrotia.androidsdk;

public class SelrotiaException extends Exception {
    public SelrotiaException(final String message) {
        super(message);
    }
}
