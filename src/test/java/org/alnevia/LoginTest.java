/*
 * Robolectric tests of ActLogin's flow against the test server: phone number, SMS code, name with
 * an optional cropped photo, gender, age, and height with weight, ending in ActMain. AppTest
 * helpers reach the early screens; after that the tests click the real buttons. They compare the
 * server's account record and the shared preferences with what was entered. The token tests break
 * the stored session on the server and check that the next request renews it, or, when neither
 * renewal path works, that preferences are wiped and login starts over. One test calls
 * ResultMapper directly on error responses.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import api.ResultMapper;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.alnevia.activities.ActLogin;
import org.alnevia.activities.ActMain;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Account;

/**
 * Sign-up with the SMS code, the onboarding profile and the renewal of a lost session.
 */
public class LoginTest extends AppTest {
    private static final String MOBILE = "09121234567";

    @Test
    public void aNewUserSignsUpAndFillsInTheProfile() throws Exception {
        ActLogin activity = phoneScreen();
        // Next with an empty number shows a toast and stays on the phone screen.
        find(activity, R.id.txtNext).performClick();
        assertEquals(activity.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.frgLoginPhoneNumber, destination(activity));

        codeScreen(activity, MOBILE);
        nameScreen(activity, MOBILE);
        Account account = server.account(MOBILE);
        // Once the code is accepted, the token, mobile number and customer key are in preferences,
        // matching the server's account.
        assertEquals(account.token, prefs().getString("Token", ""));
        assertEquals(MOBILE, prefs().getString("MobileNumber", ""));
        assertEquals(account.customerKey, prefs().getString("CustomerKey", ""));

        // a photo from the gallery, through the crop screen
        byte[] photo = photo();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content URI is backed by the photo's bytes, so reading the picked image returns
        // exactly those bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        find(activity, R.id.txtGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The gallery is opened for a result, and its answer goes back through receiveResult.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // UCropActivity runs for real on the crop intent. Its result code and intent are what the
        // login screen receives.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        ((EditText) find(activity, R.id.edtName)).setText("Sara");
        find(activity, R.id.txtNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginGender);
        find(activity, R.id.cardNext).performClick();
        // Next with no gender chosen is refused with a toast, and the screen stays put.
        assertEquals(activity.getString(R.string.gender_not_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.frgLoginGender, destination(activity));
        find(activity, R.id.imgFemale).performClick();
        find(activity, R.id.cardNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginAge);

        find(activity, R.id.txtAge).performClick();
        AlertDialog ages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 60 of the age list. The account later records 1380, the value shown at
        // that position.
        ages.getListView().performItemClick(null, 60, 60);
        find(activity, R.id.txtNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginInputBmi);

        ((EditText) find(activity, R.id.edtHeight)).setText("168");
        ((EditText) find(activity, R.id.edtWeight)).setText("61.5");
        find(activity, R.id.txtNext).performClick();
        settle(activity::isFinishing);
        // The last Next saves the profile, finishes login and starts ActMain.
        assertEquals(ActMain.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        assertEquals("Sara", account.firstName);
        assertEquals("female", account.gender);
        assertEquals(Integer.valueOf(1380), account.age);
        assertEquals(Integer.valueOf(168), account.height);
        assertEquals(Double.valueOf(61.5), account.weight);
        // Reading the avatar URL gives back the photo's exact bytes.
        try (InputStream in = new URL(account.avatar).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        ActLogin activity = phoneScreen();
        codeScreen(activity, MOBILE);
        ((EditText) find(activity, R.id.edtCode)).setText("00000");
        // A code the server rejects. Its message shows, the screen stays on the code step, and no
        // token is stored.
        find(activity, R.id.txtSubmit).performClick();
        settle(() -> shows(activity.getWindow().getDecorView(), "The activation code is not valid."));
        assertEquals(R.id.frgLoginCode, destination(activity));
        assertEquals("", prefs().getString("Token", ""));
    }

    @Test
    public void anErrorWhoseBodyIsEmptyOrNotJsonGivesTheGeneralMessage() {
        Resources resources = context().getResources();
        String general = resources.getString(R.string.string_113);
        // string_113 is the general error text. An empty body with no media type and an HTML page
        // both fall back to it.
        assertEquals(general, ResultMapper.fromResponse(Response.error(400, ResponseBody.create("", null)), resources).message);
        assertEquals(general, ResultMapper.fromResponse(Response.error(404,
                ResponseBody.create("<html><body>Not found</body></html>", MediaType.get("text/html"))), resources).message);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsRenewedAndTheRequestRetried() {
        ActLogin activity = onAgeScreen(MOBILE);
        String old = prefs().getString("Token", "");
        // The server no longer knows the token, but the stored customer key is still valid, so a
        // new session can be made from it.
        server.forgetToken(old);
        assertRenewedOnNext(activity, old);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() {
        ActLogin activity = onAgeScreen(MOBILE);
        String old = prefs().getString("Token", "");
        // The token is still known but expired, and the key is broken next, so only a refresh of
        // the token can help.
        server.expireToken(old);
        // a key the server never gave: only the refresh can renew the session
        prefs().edit().putString("CustomerKey", "a key the server never gave").commit();
        assertRenewedOnNext(activity, old);
    }

    /** Next on the age screen goes on with a new token in place of the old one. */
    private void assertRenewedOnNext(ActLogin activity, String old) {
        find(activity, R.id.txtNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginInputBmi);
        Account account = server.account(MOBILE);
        // The retried request went through with a new token, stored in preferences and matching
        // the server.
        assertNotEquals(old, account.token);
        assertEquals(account.token, prefs().getString("Token", ""));
        // Gender "male" on the server shows that the retried request was applied. When renewal
        // fails, the gender stays null.
        assertEquals("male", account.gender);
    }

    @Test
    public void whenTheTokenCanBeNeitherRenewedNorCreatedTheAppStartsOver() {
        ActLogin activity = onAgeScreen(MOBILE);
        server.forgetToken(prefs().getString("Token", ""));
        // Both paths are broken: the token is unknown and the customer key is invalid.
        prefs().edit().putString("CustomerKey", "a key the server never gave").commit();
        find(activity, R.id.txtNext).performClick();
        // The app clears every preference and starts login again.
        settle(() -> prefs().getAll().isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActLogin.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the old task, so Back cannot return to the signed-in
        // screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The failed request never reached the account, so the gender is still null.
        assertEquals(null, server.account(MOBILE).gender);
    }

    private static byte[] photo() {
        // An 8×8 bitmap filled with one colour and compressed to JPEG at quality 90. This gives
        // small, fixed bytes to compare with what the server stores.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3949AB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
