/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served by the registry):
 * one camera frame and its rotation.
 */
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image image;
    private final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }
}
