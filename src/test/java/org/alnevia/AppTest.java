package org.alnevia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.alnevia.activities.ActLogin;
import org.alnevia.fragments.FrgCitiesAndProvince;
import org.alnevia.models.response.LeaderBoard;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * Runs the app in Robolectric against stubs/server on 127.0.0.1, the way StartApp does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each test gets a fresh server, started before it and stopped after it.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        // This is set before any screen is built in the test, so the app's requests reach this
        // server.
        System.setProperty("api.base.url", server.baseUrl());
        // the device's own id, which Robolectric's device leaves unset
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs the number up and in on the server as the login screens do, and saves the session
     * where the app reads it (prefs Token, MobileNumber, CustomerKey, and the UserName the
     * server gave).
     */
    protected void signIn(String mobile) throws Exception {
        // Sign-up makes the server issue a code, which lastCode reads back for the login call.
        post("v1/registration/sign-up/", "{\"mobile_number\":\"" + mobile + "\"}");
        // The key from login is needed to create the token.
        String key = post("v1/customer/login/", "{\"mobile_number\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile) + "\"}").get("key").getAsString();
        String token = post("v1/auth/token/create/", "{\"mobile_number\":\"" + mobile + "\",\"customer_key\":\"" + key + "\"}").get("token").getAsString();
        // commit writes before returning, so the session is in place before the test builds an
        // activity.
        prefs().edit().putString("Token", token).putString("MobileNumber", mobile).putString("CustomerKey", key)
                .putString("UserName", server.account(mobile).username).commit();
    }

    private JsonObject post(String path, String json) throws Exception {
        // The paths have no leading slash, so baseUrl has to end in one.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on a 4xx or 5xx answer, so a refused step fails the
        // test here.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Every answer must be a JSON object. An array or plain text throws.
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The login screens as a new user meets them: the launcher, then Start; on the phone number screen. */
    protected static ActLogin phoneScreen() {
        // setup takes the activity through create, start and resume.
        ActLogin activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        // The first screen arrives through the main looper, so this waits until it is there.
        settle(() -> destination(activity) == R.id.frgFirst);
        // find searches only the shown fragment, so each click waits for its screen.
        find(activity, R.id.txtStart).performClick();
        settle(() -> destination(activity) == R.id.frgLoginPhoneNumber);
        return activity;
    }

    protected static void codeScreen(ActLogin activity, String mobile) {
        ((EditText) find(activity, R.id.edtPhoneNumber)).setText(mobile);
        // The phone screen moves on only after the server answers, and settle waits for that.
        find(activity, R.id.txtNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginCode);
        // The number appears in the prompt exactly as typed, and shows needs an exact match.
        assertTrue(shows(activity.getWindow().getDecorView(), "Enter the code sent to " + mobile + "."));
    }

    /** With the code the server "sent"; the name screen is ready once the profile is loaded. */
    protected void nameScreen(ActLogin activity, String mobile) {
        ((EditText) find(activity, R.id.edtCode)).setText(server.lastCode(mobile));
        find(activity, R.id.txtSubmit).performClick();
        // Both checks are needed because the destination changes before txtNext is enabled.
        settle(() -> destination(activity) == R.id.frgLoginName && find(activity, R.id.txtNext).isEnabled());
    }

    private static void ageScreen(ActLogin activity) {
        ((EditText) find(activity, R.id.edtName)).setText("Reza");
        find(activity, R.id.txtNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginGender);
        find(activity, R.id.imgMale).performClick();
        find(activity, R.id.cardNext).performClick();
        settle(() -> destination(activity) == R.id.frgLoginAge);
    }

    /** Signed up as the number through the login screens, on the age screen. */
    protected ActLogin onAgeScreen(String mobile) {
        ActLogin activity = phoneScreen();
        codeScreen(activity, mobile);
        nameScreen(activity, mobile);
        ageScreen(activity);
        return activity;
    }

    /** A view of the screen shown now. */
    protected static View find(FragmentActivity activity, int id) {
        // requireView throws while the shown fragment has no view yet. findViewById gives null for
        // an id that is not on this screen.
        return shown(activity).requireView().findViewById(id);
    }

    /** The fragment shown now. */
    protected static Fragment shown(FragmentActivity activity) {
        // The NavHostFragment must be the activity's first fragment. Another fragment added first
        // breaks the cast.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    protected static SharedPreferences prefs() {
        // This must be the same file name as PreferenceUtils uses.
        return context().getSharedPreferences("AlneVia_v2", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper while the app's requests run on their own threads, until the
     * condition holds; fails after 30 seconds.
     */
    public static void settle(BooleanSupplier condition) {
        // The deadline uses the wall clock. idle does not advance the looper's clock, so tasks
        // posted with a delay never run here; playUntil in BlogTest moves that clock.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition runs on the test thread between idles, so views are read while no
            // main-looper task is running.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                // The sleep gives the request threads time to answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of looping on.
                throw new AssertionError(e);
            }
        }
    }

    /** A holder of the list's adapter bound to that row, as the list makes one to reuse for others. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is not attached to the list, so binding it changes no row on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The picture an ImageView shows, or null. */
    public static Object picture(View view) {
        // Throws ClassCastException when the view is not an ImageView.
        return ((ImageView) view).getDrawable();
    }

    /** That many leaders of a tournament, each with a built-in avatar. */
    public static ArrayList<LeaderBoard> leaders(int count) {
        ArrayList<LeaderBoard> leaders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LeaderBoard leader = new LeaderBoard();
            // Numbering starts at 1: a count of 3 gives img_avatar_1 to img_avatar_3.
            leader.getUser().setAvatar("img_avatar_" + (i + 1));
            leaders.add(leader);
        }
        return leaders;
    }

    /** Runs the main looper for that long, while late answers come in. */
    public static void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The condition turns true only after ms have passed, so settle's 30 second limit caps ms.
        settle(() -> System.currentTimeMillis() > end);
    }

    /** Pulls the layout down as the user does: its spinner shows and its refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // setRefreshing(true) does not call the listener. It is read from the private
            // mListener field and called directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner comes first so the screen's listener ends it when its refresh ends, as
            // after a real pull.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed field in another library version fails here.
            throw new AssertionError(e);
        }
    }

    public static NavController navController(FragmentActivity activity) {
        // This uses the same first-fragment rule as shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getNavController();
    }

    public static int destination(FragmentActivity activity) {
        NavController controller = navController(activity);
        // Returns 0 before any destination exists. No resource id is 0, so this never matches a
        // screen.
        return controller.getCurrentDestination() == null ? 0 : controller.getCurrentDestination().getId();
    }

    /** Taps the row on the screen until its province or city sheet is open, then the row with that name. */
    public static void pickFromSheet(FragmentActivity main, int row, String name) {
        // The screen is taken once. If navigation replaces it, the sheet is still looked for in
        // this fragment.
        Fragment screen = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getPrimaryNavigationFragment();
        settle(() -> {
            // The row is clicked only while no sheet is found, so a tap that came before the
            // screen could answer is repeated.
            if (sheet(screen) == null) {
                main.findViewById(row).performClick();
            }
            // The rows fill in after the sheet opens, so this waits until the named one is laid
            // out.
            return sheet(screen) != null && sheetRow(sheet(screen), name) != null;
        });
        // The row is looked up again because the list may have rebound since the check.
        sheetRow(sheet(screen), name).performClick();
        // Picking a row closes the sheet. Waiting for that keeps the next pick from finding this
        // sheet.
        settle(() -> sheet(screen) == null);
    }

    /** The province or city sheet open over the screen, or null. */
    protected static FrgCitiesAndProvince sheet(Fragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            // isAdded skips a sheet still listed while it is being removed.
            if (f instanceof FrgCitiesAndProvince && f.isAdded()) {
                return (FrgCitiesAndProvince) f;
            }
        }
        return null;
    }

    private static View sheetRow(FrgCitiesAndProvince sheet, String name) {
        // A sheet that is added but not yet created has no view.
        if (sheet.getView() == null) {
            return null;
        }
        RecyclerView list = sheet.getView().findViewById(R.id.rcyMain);
        // Only laid-out children are searched. A name scrolled off the list is not found, and
        // settle times out.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child of the list must itself be a TextView.
            if (name.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when some TextView on the screen shows exactly this text.
     */
    public static boolean shows(View view, String text) {
        // contentEquals compares characters only, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Visibility is not checked, so hidden views count as shown.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
