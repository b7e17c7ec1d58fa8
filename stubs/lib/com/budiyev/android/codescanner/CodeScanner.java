package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for code-scanner's CodeScanner (com.budiyev.android:code-scanner, which no registry
 * here serves). While the preview runs it decodes what its CodeScannerView's camera sees with
 * zxing and hands the result to the decode callback; as in the library's default single scan
 * mode, the preview stops after a code is decoded, until startPreview is called again.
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

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
        scan();
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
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
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return; // no code in sight: the preview goes on
        }
        previewActive = false;
        if (decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
    }
}
