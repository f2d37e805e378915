/*
 * Stand-in for ML Kit's Barcode result (com.google.mlkit:barcode-scanning, not served by the
 * registry): the text a code carries.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
