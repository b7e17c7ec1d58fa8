/*
 * Adapts the uCrop screen to the AndroidX activity-result API. The input pair gives the source
 * image first and the destination second. createIntent packs both URIs, a fixed square aspect
 * ratio, a 512 by 512 size limit and the toolbar colors into UCropActivity's extras. parseResult
 * reads the destination URI back after a successful crop.
 */
package org.alnevia.samples;

import android.app.Activity;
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

public final class CropImageContract extends ActivityResultContract<Pair<? extends Uri, ? extends Uri>, Uri> {
    @Override // ActivityResultContract
    public final Intent createIntent(Context context, Pair<? extends Uri, ? extends Uri> input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Colors go into a separate bundle that putAll later merges into the same extras. The
        // toolbar, status bar and crop frame share color_6, with white for the toolbar widgets.
        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(context, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(context, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(context, R.color.color_6));
        bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(context, R.color.white));
        Uri inputUri = input.getFirst();
        Uri outputUri = input.getSecond();
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        // An aspect ratio of 1 by 1 and a maximum of 512 px per side make every result a square
        // image no larger than 512 by 512.
        extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        extras.putInt("com.yalantis.ucrop.MaxSizeX", 512);
        extras.putInt("com.yalantis.ucrop.MaxSizeY", 512);
        extras.putAll(bundle);
        intent.setClass(context, UCropActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override // ActivityResultContract
    public final Uri parseResult(int resultCode, Intent intent) {
        // A cancelled crop, or any result without data, gives null, so callers must handle a null
        // URI.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
