package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for code-scanner's preview view (com.budiyev.android:code-scanner, which no registry
 * here serves). There is no camera here: what the camera sees is the picture handed to
 * setCameraImage (by whoever plays the camera, e.g. a test); the view shows it, and its
 * CodeScanner decodes it while the preview runs.
 */
public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;
    private Bitmap cameraImage;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera now sees this picture. */
    public void setCameraImage(Bitmap image) {
        cameraImage = image;
        setForeground(new BitmapDrawable(getResources(), image));
        if (codeScanner != null) {
            codeScanner.scan();
        }
    }

    Bitmap getCameraImage() {
        return cameraImage;
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }
}
