/*
 * Tests the start of the app by launching ActLogin against the server object. The first test
 * covers the normal path: the splash registers the device and moves on to the welcome screen
 * frgFirst. The other tests set the server's app status, its latest version, or stop the server
 * before launch. In each of those cases they check that the app stays on frgSplash with a dialog
 * or an error text.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import org.alnevia.activities.ActLogin;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: splash, device registration, the config's notices, the welcome screen.
 */
public class StartTest extends AppTest {

    @Test
    public void splashRegistersTheDeviceAndOpensTheWelcomeScreen() {
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        settle(() -> destination(activity) == R.id.frgFirst);
        // Exactly one device registration is expected per launch.
        assertEquals(1, server.devices().size());
        String key = server.devices().values().iterator().next().get("key").getAsString();
        // The key the server recorded for that device must be the one kept in the DeviceKey pref.
        assertEquals(key, prefs().getString("DeviceKey", ""));
        // Persian is checked until the user picks another language
        assertTrue(((RadioButton) activity.findViewById(R.id.rdoPersian)).isChecked());
    }

    @Test
    public void pickingEnglishStoresIt() {
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        settle(() -> destination(activity) == R.id.frgFirst);
        activity.findViewById(R.id.rdoEnglish).performClick();
        assertEquals("en", prefs().getString("Language", ""));
    }

    @Test
    public void aBusyServerShowsItsNoticeAndStaysOnTheSplash() {
        // Set before the launch so that the splash's configuration request already sees the BUSY
        // status and its notice.
        server.setAppStatus("BUSY", "Down for maintenance until noon.");
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Down for maintenance until noon."));
        assertEquals(R.id.frgSplash, destination(activity));
        // Confirming the notice is expected to close the activity, so the test waits for
        // isFinishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(activity::isFinishing);
    }

    @Test
    public void aNecessaryUpdateOffersNoWayPast() {
        // The final true marks the update as necessary. The test then expects no negative button
        // that would let the user past the dialog.
        server.setLatestVersion(46, "New version", "Please update.", "https://example.org/app", true);
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertEquals(R.id.frgSplash, destination(activity));
    }

    @Test
    public void withTheServerDownTheSplashShowsTheConnectionError() {
        // Stopped before launch, so every request from the splash fails to connect.
        server.stop();
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        // The error text is read from resources rather than written out, so it matches the running
        // locale.
        String text = activity.getString(R.string.string_181);
        settle(() -> shows(activity.getWindow().getDecorView(), text));
        assertEquals(R.id.frgSplash, destination(activity));
    }
}
