/*
 * Stand-in for ML Kit's barcode scanner client (com.google.mlkit:barcode-scanning, not served by
 * the registry). Camera scanning is a device service: every frame yields no code.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner implements Closeable {

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.forResult(Collections.<Barcode>emptyList());
    }

    @Override
    public void close() {
    }
}
