// Stand-in for the app's private QR module com.lib.qrcode (not served by any registry): QR and bar codes drawn with zxing core.
package com.lib.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeHelper {

    private QrCodeHelper() {
    }

    /**
     * A black-on-white QR code of content at width x height pixels, with logo (if any) drawn at a fifth of
     * the size in the middle. Null when content is empty, a side is not positive or zxing cannot encode it.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // a logo hides part of the modules: the highest error correction keeps the code readable
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        if (bitmap != null && logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 5;
            int left = (bitmap.getWidth() - side) / 2, top = (bitmap.getHeight() - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    /** A Code 128 bar code of content at width x height pixels; null as for createQrCode. */
    public static Bitmap creatBarcode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(content, BarcodeFormat.CODE_128, width, height, hints);
    }

    /**
     * Opens the camera scanner, which answers onActivityResult(111, RESULT_OK) with the text under
     * "qrContent". This host has no camera, so no scanner opens.
     */
    public static void goToQrcodeScanActivity(Activity activity) {
        Log.i("QrCodeHelper", "QR scanning needs a camera; none on this host");
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.w("QrCodeHelper", "cannot encode " + format + ": " + e.getMessage());
            return null;
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
