package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for code-scanner's CodeScanner (com.budiyev.android:code-scanner, which no registry
 * here serves). While the preview runs it decodes what its CodeScannerView's camera sees with
 * zxing and hands the result to the decode callback; as in the library's default single scan
 * mode, the preview stops after a code is decoded, until startPreview is called again. A picture
 * that is only the code (as a test hands it) is read as a pure barcode when the finder-pattern
 * detector misses, so a readable code always answers.
 */
public final class CodeScanner {
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.scannerView = view;
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
        scan();
    }

    public void releaseResources() {
        previewActive = false;
    }

    void scan() {
        Bitmap image = scannerView.getCameraImage();
        if (!previewActive || image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result = decode(picture, false);
        if (result == null) {
            result = decode(picture, true);
        }
        if (result == null) {
            return; // no code in sight: the preview goes on
        }
        previewActive = false;
        if (decodeCallback != null) {
            // This is called on the thread that handed in the picture, unlike code-scanner, which
            // calls back on its decoder thread.
            decodeCallback.onDecoded(result);
        }
    }

    @Nullable
    private static Result decode(BinaryBitmap picture, boolean pure) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (pure) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        try {
            return new MultiFormatReader().decode(picture, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
