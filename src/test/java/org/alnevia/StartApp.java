package org.alnevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * The start command (mvn -B test -Dtest=StartApp): does the host's part only. It starts
 * stubs/server, points the app at it with api.base.url, launches the manifest's launcher activity
 * in Robolectric, lets it settle, prints the destination shown and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * A runner, not a check. It fails only if a step throws, and it always leaves the server's
     * address in the api.base.url system property.
     */
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // Set before the launcher activity is built, so the app finds the server through
        // api.base.url.
        System.setProperty("api.base.url", server.baseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        // the device's own id, which Robolectric's device leaves unset
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not a
        // FragmentActivity.
        Class<? extends FragmentActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        FragmentActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // settle: run the main looper until the shown destination has stayed the same for a second
        long end = System.currentTimeMillis() + 20_000;
        // Real time, not looper time. Work off the main thread needs wall-clock time to finish,
        // hence the 20 ms sleeps between idles.
        long stableSince = System.currentTimeMillis();
        // Starts at 0, so the first destination shown restarts the one-second wait.
        int last = 0;
        // Stops once the destination has stayed unchanged for 1 s, or after 20 s at most,
        // whichever comes first.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1_000) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = AppTest.destination(activity);
            if (now != last) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        NavDestination destination = AppTest.navController(activity).getCurrentDestination();
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " / "
                + context.getResources().getResourceEntryName(destination.getId()) + " (" + destination.getDisplayName() + ")");

        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        // Creates target/screens on the first run, so that FileOutputStream can open the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getPath());
        server.stop();
    }
}
