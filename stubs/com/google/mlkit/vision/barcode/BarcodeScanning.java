/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the
 * registry). Camera scanning is a device service: this scanner reads no code from any frame.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
