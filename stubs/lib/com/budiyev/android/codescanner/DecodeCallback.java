package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Stand-in for code-scanner's decode callback (com.budiyev.android:code-scanner, which no
 * registry here serves): receives each decoded code.
 */
public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
