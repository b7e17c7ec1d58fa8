/*
 * Drives the profile screens through the main activity under Robolectric against the stub server.
 * It covers one's own profile, another user's profile loaded by username, an unknown username, and
 * editing with checks made by both the screen and the server. Tests set fields on the server's
 * Account records before the activity opens and read those records back after a save, so the
 * server record is the state both sides are checked against. Every editing test goes through
 * openEditProfile, which relies on the user being named Sara so it can wait for the name field to
 * fill. cropPicture plays the gallery pick and then the crop library's screen, and feeds each
 * result back to the same activity.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.alnevia.activities.ActMain;
import org.alnevia.fragments.FrgShowProfileArgs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.Account;
import stub.Activity;
import wheelpicker.WheelPicker;

/**
 * The profile: one's own and another user's public profile, and editing one's own.
 */
public class ProfileTest extends AppTest {
    private static final String MOBILE = "09121234567";
    private static final String OTHER = "09351112233";

    @Test
    public void theOwnProfileShowsTheServersRecordAndOffersEdit() throws Exception {
        signIn(MOBILE);
        Account account = server.account(MOBILE);
        account.firstName = "Sara";
        account.bio = "Morning walker";
        // 12 km walked: level 2
        server.addActivity(MOBILE, new Activity(System.currentTimeMillis() - 3_600_000, 3_000_000, 16000, 12000));
        // The activity opens after the record is set, so the first profile request already returns
        // these fields.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.impProfile).performClick();
        // Also waits on the name, since the destination changes before the server's reply is
        // shown.
        settle(() -> destination(main) == R.id.frgShowProfile && text(main, R.id.txtName).equals("Sara"));
        assertEquals("Morning walker", text(main, R.id.txtBio));
        assertEquals("Level 2", text(main, R.id.txtRank));
        // no honours yet: three empty cups
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rcyHonor)).getAdapter().getItemCount());
        // On one's own profile the edit card is visible; for another user it is expected to be
        // GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardEitProfile).getVisibility());

        main.findViewById(R.id.cardEitProfile).performClick();
        settle(() -> destination(main) == R.id.frgEditProfile);
    }

    @Test
    public void anotherUsersProfileShowsTheirsWithoutEdit() throws Exception {
        // Signed in only so that the server has a record for this user to fill in; signing in
        // MOBILE afterwards makes MOBILE the current user.
        signIn(OTHER);
        Account other = server.account(OTHER);
        other.firstName = "Reza";
        other.username = "river_runner";
        other.bio = "Runs along the river";
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        // The Safe Args builder passes the username, and the screen is expected to show that user
        // rather than the signed-in one.
        navController(main).navigate(R.id.action_navigation_home_to_frgShowProfile, new FrgShowProfileArgs.Builder("river_runner").build().toBundle());
        settle(() -> text(main, R.id.txtName).equals("Reza"));
        assertEquals("Runs along the river", text(main, R.id.txtBio));
        // This user has recorded no activity and is expected at level 1.
        assertEquals("Level 1", text(main, R.id.txtRank));
        assertEquals(View.GONE, main.findViewById(R.id.cardEitProfile).getVisibility());
    }

    @Test
    public void anUnknownUserIsReportedWithTheServersMessage() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.action_navigation_home_to_frgShowProfile, new FrgShowProfileArgs.Builder("nobody_here").build().toBundle());
        settle(() -> shows(main.getWindow().getDecorView(), "No user has that username."));
        // text returns an empty string for a missing view as well, so this holds whether the field
        // was cleared or never shown.
        assertEquals("", text(main, R.id.txtName));
    }

    @Test
    public void editingTheProfileSavesItOnTheServerAndTheProfileShowsIt() throws Exception {
        ActMain main = openEditProfile();
        // a new user has no province yet: the screen's default, province 8 and city 300
        settle(() -> text(main, R.id.txtCities).equals("Capital City"));
        assertEquals("Central Province", text(main, R.id.txtProvince));

        ((EditText) main.findViewById(R.id.edtName)).setText("Sara Brook");
        ((EditText) main.findViewById(R.id.edtUsername)).setText("sara.brook");
        ((EditText) main.findViewById(R.id.edtBio)).setText("Walks by the sea");
        ((EditText) main.findViewById(R.id.edtHeight)).setText("168");
        ((EditText) main.findViewById(R.id.edtWeight)).setText("61.5");
        ((WheelPicker) main.findViewById(R.id.whellChest)).setSelectedPosition(50);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        // Picking a province reloads the city list, so the test waits for the new list's first
        // city before picking from it.
        pickFromSheet(main, R.id.linProvince, "Coast Province");
        settle(() -> text(main, R.id.txtCities).equals("Port Ellis"));
        pickFromSheet(main, R.id.linCities, "Sandhaven");
        assertEquals("Sandhaven", text(main, R.id.txtCities));

        // Saving is expected to return to the own profile with the new name and bio.
        main.findViewById(R.id.txtNext).performClick();
        settle(() -> destination(main) == R.id.frgShowProfile && text(main, R.id.txtName).equals("Sara Brook"));
        assertEquals("Walks by the sea", text(main, R.id.txtBio));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardEitProfile).getVisibility());
        // The server record is read back field by field. Province and city are stored as ids, 12
        // and 411 here for the names picked above.
        Account account = server.account(MOBILE);
        assertEquals("Sara Brook", account.firstName);
        assertEquals("sara.brook", account.username);
        assertEquals("Walks by the sea", account.bio);
        assertEquals(Integer.valueOf(168), account.height);
        assertEquals(Double.valueOf(61.5), account.weight);
        assertEquals(Integer.valueOf(1370), account.age);
        assertEquals("female", account.gender);
        assertEquals(Integer.valueOf(12), account.province);
        assertEquals(Integer.valueOf(411), account.city);
        // No picture was chosen, so a default avatar resource name is what gets stored.
        assertEquals("org.alnevia:drawable/img_avatar_1", account.defaultAvatar);
        // The new username and full name are also expected in shared preferences.
        assertEquals("sara.brook", prefs().getString("UserName", null));
        assertEquals("Sara Brook", prefs().getString("FullName", null));
    }

    @Test
    public void aUsernameThatBreaksTheRuleIsRefusedByTheScreen() throws Exception {
        ActMain main = openEditProfile();
        String username = server.account(MOBILE).username;
        ((EditText) main.findViewById(R.id.edtUsername)).setText("9lives");
        main.findViewById(R.id.txtNext).performClick();
        settle(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.string_229)));
        assertEquals(R.id.frgEditProfile, destination(main));
        assertEquals(username, server.account(MOBILE).username);
    }

    @Test
    public void aCroppedPictureThatIsRemovedIsNotUploaded() throws Exception {
        ActMain main = openEditProfile();
        cropPicture(main);
        // The cropped picture is removed before saving, so no avatar is uploaded and the default
        // avatar is stored instead.
        main.findViewById(R.id.txtRemove).performClick();
        main.findViewById(R.id.txtNext).performClick();
        settle(() -> destination(main) == R.id.frgShowProfile);
        assertNull(server.account(MOBILE).avatar);
        assertEquals("org.alnevia:drawable/img_avatar_1", server.account(MOBILE).defaultAvatar);
    }

    @Test
    public void aNameRefusedAfterThePictureIsUploadedLeavesTheScreenUsable() throws Exception {
        ActMain main = openEditProfile();
        cropPicture(main);
        ((EditText) main.findViewById(R.id.edtName)).setText("Sa");
        main.findViewById(R.id.txtNext).performClick();
        // Waits first for the upload to reach the server, then for every shown dialog to close.
        // The screen must stay on edit and the stored name must be unchanged.
        settle(() -> server.account(MOBILE).avatar != null);
        settle(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(R.id.frgEditProfile, destination(main));
        assertEquals("Sara", server.account(MOBILE).firstName);
    }

    /** The camera button, a picture picked in the gallery, and the crop screen's result. */
    private static void cropPicture(ActMain main) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An encoded 8×8 PNG, so the crop screen has a real image to decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/8");
        // Reading the picked content URI returns these PNG bytes.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity screen = shadowOf(main);
        main.findViewById(R.id.txtCamera).performClick();
        // The camera button is expected to start a pick for a result; the pick is answered with
        // the registered URI.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the pick is expected to start the crop screen for a result. That screen is
        // built from the intent and run through setup, so it sets a result itself.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        assertNotNull(cropScreen.getResultIntent());
        screen.receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the crop result must not close the activity.
        assertFalse(main.isFinishing());
    }

    /** Signs a new user in, named Sara on the server, and opens the edit screen from the own profile. */
    private ActMain openEditProfile() throws Exception {
        signIn(MOBILE);
        server.account(MOBILE).firstName = "Sara";
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.impProfile).performClick();
        settle(() -> main.findViewById(R.id.cardEitProfile) != null && main.findViewById(R.id.cardEitProfile).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.cardEitProfile).performClick();
        settle(() -> destination(main) == R.id.frgEditProfile && text(main, R.id.edtName).equals("Sara"));
        return main;
    }

    /**
     * Returning an empty string for a missing view lets settle conditions be checked before the
     * screen is shown, without a NullPointerException.
     */
    private static String text(ActMain main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
