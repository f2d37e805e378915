package com.seldetra.core.android.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * This class contains methods for encoding barcodes.
 */
public class BarcodeEncoder {

    /**
     * Setters change these colours only for bitmaps created after the call.
     */
    private int bgColor = Color.WHITE;
    private int fgColor = Color.BLACK;

    /**
     * Creates a Bitmap from a BitMatrix.
     *
     * @param matrix The BitMatrix to convert
     * @return The Bitmap representation
     */
    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are row-major, at index y * width + x. For example, with width 200, point (5, 3)
        // lands at 605.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set bits take the foreground colour and clear bits the background colour.
                pixels[offset + x] = matrix.get(x, y) ? fgColor : bgColor;
            }
        }

        // ARGB_8888 keeps the alpha of custom colours. The stride passed to setPixels equals
        // width, matching the row-major array.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Encodes a barcode into a BitMatrix.
     *
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param reqWidth The preferred width in pixels
     * @param reqHeight The preferred height in pixels
     * @return BitMatrix representing encoded barcode image
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int reqWidth, int reqHeight) throws WriterException {
        try {
            // A new writer is created on every call, so no encoder state is shared between calls.
            MultiFormatWriter writer = new MultiFormatWriter();
            // This overload passes null hints and otherwise behaves like the hints overload.
            BitMatrix matrix = writer.encode(contents, format, reqWidth, reqHeight, null);
            return matrix;
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    /**
     * Encodes a barcode into a BitMatrix.
     *
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param reqWidth The preferred width in pixels
     * @param reqHeight The preferred height in pixels
     * @param hints Additional encoding hints
     * @return BitMatrix representing encoded barcode image
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int reqWidth, int reqHeight,
                                               Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(contents, format, reqWidth, reqHeight, hints);
            return matrix;
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    /**
     * Encode a barcode using the default settings.
     *
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param reqWidth The preferred width in pixels
     * @param reqHeight The preferred height in pixels
     * @return Bitmap of encoded barcode image
     */
    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int reqWidth,
                                                        int reqHeight) throws WriterException {
        // An encoding failure propagates before any bitmap is allocated.
        BitMatrix result = encode(contents, format, reqWidth, reqHeight);

        return createBitmap(result);
    }

    /**
     * Encode a barcode using the default settings.
     *
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param reqWidth The preferred width in pixels
     * @param reqHeight The preferred height in pixels
     * @param hints Additional encoding hints
     * @return Bitmap of encoded barcode image
     */
    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int reqWidth,
                                                        int reqHeight, Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix result = encode(contents, format, reqWidth, reqHeight, hints);

        return createBitmap(result);
    }

    /**
     * Sets the background color the barcode Bitmap
     *
     * @param bgColor The desired background color, as an ARGB integer
     */
    public void setBackgroundColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Sets the foreground color the barcode Bitmap
     *
     * @param fgColor The desired foreground color, as an ARGB integer
     */
    public void setForegroundColor(int fgColor) {
        this.fgColor = fgColor;
    }
}
