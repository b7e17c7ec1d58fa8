package org.alnevia.samples;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.yalantis.ucrop.UCropActivity;

import org.alnevia.R;

import checks.NullChecks;
import compat.ColorResources;
import contract.ResultContract;
import tuple.Pair;

/**
 * Builds the intent for the uCrop screen from a pair of input and output URIs and reads back the
 * cropped image URI.
 */
public final class CropImageContract extends ResultContract<Pair<? extends Uri, ? extends Uri>, Uri> {
    @Override // ResultContract
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        Pair pair = (Pair) obj;
        NullChecks.checkParameter("context", componentActivity);
        NullChecks.checkParameter("input", pair);
        Bundle bundle = new Bundle();
        // Reading the lock field forces ColorResources to initialize before its helper is used.
        Object lock = ColorResources.lock;
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ColorResources.ColorResourceHelper.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ColorResources.ColorResourceHelper.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.CropFrameColor", ColorResources.ColorResourceHelper.getColor(componentActivity, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ColorResources.ColorResourceHelper.getColor(componentActivity, R.color.white));
        Uri uri = (Uri) pair.first;
        Uri uri2 = (Uri) pair.second;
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

    @Override // ResultContract
    public final Object parseResult(Intent intent, int i) {
        // -1 is Activity.RESULT_OK; cancellation or a missing intent yields null rather than a
        // URI.
        if (i != -1 || intent == null) {
            return null;
        }
        return (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
