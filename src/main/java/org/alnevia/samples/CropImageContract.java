package org.alnevia.samples;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCropActivity;

import org.alnevia.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the intent for the uCrop screen from a pair of input and output URIs and reads back the
 * cropped image URI.
 */
public final class CropImageContract extends ActivityResultContract<Pair<? extends Uri, ? extends Uri>, Uri> {
    @Override // ActivityResultContract
    public final Intent createIntent(Context componentActivity, Pair<? extends Uri, ? extends Uri> obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(pair, "input");
        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(componentActivity, R.color.white));
        Uri uri = (Uri) pair.getFirst();
        Uri uri2 = (Uri) pair.getSecond();
        Intent intent = new Intent();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle2.putParcelable("com.yalantis.ucrop.OutputUri", uri2);
        // A 1:1 aspect ratio with a 512 cap on each side means the result is square and at most
        // 512 by 512 pixels.
        bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        bundle2.putInt("com.yalantis.ucrop.MaxSizeX", 512);
        bundle2.putInt("com.yalantis.ucrop.MaxSizeY", 512);
        // The color options are merged into the same extras bundle, so uCrop receives crop and
        // styling settings together.
        bundle2.putAll(bundle);
        intent.setClass(componentActivity, UCropActivity.class);
        intent.putExtras(bundle2);
        return intent;
    }

    @Override // ActivityResultContract
    public final Uri parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK; cancellation or a missing intent yields null rather than a
        // URI.
        if (i != -1 || intent == null) {
            return null;
        }
        return (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
