/*
 * Robolectric tests of the shop flow in ActMain, run against the test server that `server`
 * reaches. Each test seeds that server first and then compares the screens with the server's state
 * afterwards. openCart signs in, puts one coin-priced item and two cash-priced items in the cart,
 * builds the activity and navigates to the cart, and most tests start from it. openAddress then
 * moves on to the address and shipping screen. Steps that wait on a network answer use settle with
 * a visible condition before asserting. The last two tests skip the cart and place the order on
 * the server directly, to reach the orders list.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.alnevia.activities.ActMain;
import org.alnevia.models.CitiesAndProvince;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart with a coin product and a cash product, the address and shipping step that makes the
 * order, and the orders list (pay, remove, and the payment page's return link).
 */
public class CartTest extends AppTest {
    /**
     * The signed-in user's number. Every server call here is keyed by it, so the cart, addresses
     * and orders seeded under it are the ones the screens load.
     */
    private static final String MOBILE = "09121234567";
    /**
     * The payment page prefix. The expected URL is this prefix followed by the token the server
     * stored for the new order.
     */
    private static final String PAYMENT_PAGE = "https://app.example/fa/api/v2/store/payment/request/?token=";
    /** 1,200,000 with 20% off bought with 300 coins. */
    private static final String SHOES = "{\"id\":7,\"name\":\"Trail shoes\",\"price\":1200000,\"discount\":20,\"coin_value\":300,\"buy_type\":\"coin\"}";
    /** 150,000, paid in cash. */
    private static final String BOTTLE = "{\"id\":9,\"name\":\"Water bottle\",\"price\":150000,\"discount\":0,\"coin_value\":0,\"buy_type\":\"cash\"}";

    /**
     * Set by openCart and kept so the province test can recreate the same activity through it.
     * Tests that build their own activity leave it alone.
     */
    private ActivityController<ActMain> controller;

    /** Signs in with the shoes and two bottles in the cart, and opens the cart. */
    private ActMain openCart() throws Exception {
        signIn(MOBILE);
        // The cart is seeded before the activity is built, so the cart's first load already holds
        // one pair of shoes and two bottles.
        server.addToCart(MOBILE, JsonParser.parseString(SHOES).getAsJsonObject(), 1);
        server.addToCart(MOBILE, JsonParser.parseString(BOTTLE).getAsJsonObject(), 2);
        controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        // Goes straight to the cart destination rather than tapping through the navigation.
        navController(main).navigate(R.id.frgCart);
        // The test waits until the totals card is visible, so the cart answer has arrived and been
        // drawn before any test asserts.
        settle(() -> main.findViewById(R.id.cardPayment) != null && main.findViewById(R.id.cardPayment).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The cart's address button: the address and shipping screen with its shipping methods. */
    private static void openAddress(ActMain main) {
        // The cart's button that leads on to the address step.
        main.findViewById(R.id.txtInsertCard).performClick();
        // Two shipping methods are seeded, so a child count of 2 shows their answer has been
        // drawn. The shipping test clicks the second one.
        settle(() -> destination(main) == R.id.frgPaymentAddress && ((ViewGroup) main.findViewById(R.id.linShipping)).getChildCount() == 2);
    }

    private JsonObject address() {
        // The address as the server stores it. Province 12 and city 411 are the ids that the
        // address tests' asserts show for the names picked from the sheets.
        return JsonParser.parseString("{\"recipient_full_name\":\"Sara Karimi\",\"recipient_mobile_no\":\"09121234567\","
                + "\"postal_address\":\"12 Harbour Road\",\"postal_code\":\"1234567890\",\"province\":12,\"city\":411}").getAsJsonObject();
    }

    @Test
    public void theCartShowsBothGroupsAndTheTotals() throws Exception {
        ActMain main = openCart();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Payable with coins"));
        assertTrue(shows(root, "Payable in cash"));
        assertTrue(shows(root, "Trail shoes"));
        assertTrue(shows(root, "Water bottle"));
        // The shoes after their discount: 1,200,000 × (100 − 20) / 100 = 960,000.
        assertTrue(shows(root, "960,000"));
        assertTrue(shows(root, "Quantity: 2"));
        View totals = main.findViewById(R.id.cardPayment);
        // Before discounts, 1,200,000 for the shoes plus 2 × 150,000 for the bottles gives
        // 1,500,000.
        assertEquals("1,500,000", text(totals, R.id.txtPrice));
        // The payable total is the discounted 960,000 plus the bottles' 300,000, which gives
        // 1,260,000. The coins field holds the shoes' 300.
        assertEquals("1,260,000", text(totals, R.id.txtFinal));
        assertEquals("300", text(totals, R.id.txtCoin));
        // The orders row under the totals leads to the orders list, and the test only checks that
        // it navigates there.
        main.findViewById(R.id.linOrder).performClick();
        settle(() -> destination(main) == R.id.frgPaymentResult);
    }

    @Test
    public void aCartEmptiedElsewhereIsShownEmptyAfterARefresh() throws Exception {
        ActMain main = openCart();
        // ordered from another phone
        server.placeOrder(MOBILE, server.addAddress(MOBILE, address()).get("id").getAsInt(), 1);
        // Placing the order on the server empties the cart there. The screen keeps showing the old
        // cart until it asks again.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        // The refresh has to stop the spinner and show the empty view. The totals card must be
        // hidden and the list cleared along with it.
        settle(() -> !swipe.isRefreshing() && main.findViewById(R.id.linEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.cardPayment).getVisibility());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rcyMain)).getAdapter().getItemCount());
    }

    @Test
    public void aProvinceSheetComesBackEmptyWhenTheScreenIsRecreated() throws Exception {
        openCart();
        openAddress(controller.get());
        // Opens the province picker, which is taken as open once sheet(shown(...)) finds it.
        controller.get().findViewById(R.id.linProvince).performClick();
        settle(() -> sheet(shown(controller.get())) != null);
        // recreate() tears the activity and its fragments down and rebuilds them, as on a
        // configuration change. The picker comes back through the fragment manager.
        ActMain again = controller.recreate().get();
        settle(() -> destination(again) == R.id.frgPaymentAddress && sheet(shown(again)) != null && sheet(shown(again)).getView() != null);
        // After recreation the restored picker is expected to have its view but no rows.
        assertEquals(0, ((RecyclerView) sheet(shown(again)).requireView().findViewById(R.id.rcyMain)).getAdapter().getItemCount());

        // a province handed on in a parcel keeps its id and name
        CitiesAndProvince province = new CitiesAndProvince();
        province.setId(12);
        province.setName("Coast Province");
        Parcel parcel = Parcel.obtain();
        province.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing so that createFromParcel reads from the start. recycle
        // then hands the parcel back to the pool.
        parcel.setDataPosition(0);
        CitiesAndProvince back = CitiesAndProvince.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(12, back.getId());
        assertEquals("Coast Province", back.getName());
    }

    @Test
    public void aNewAddressWithProvinceAndCityIsSavedOnTheServer() throws Exception {
        ActMain main = openCart();
        openAddress(main);
        ((EditText) main.findViewById(R.id.edtName)).setText("Sara Karimi");
        ((EditText) main.findViewById(R.id.edtMobile)).setText("09121234567");
        ((EditText) main.findViewById(R.id.edtAddress)).setText("12 Harbour Road");
        ((EditText) main.findViewById(R.id.edtPostalCode)).setText("1234567890");
        // The province is picked before the city, each from the sheet opened by its row.
        pickFromSheet(main, R.id.linProvince, "Coast Province");
        pickFromSheet(main, R.id.linCities, "Sandhaven");
        // Save sends the address. When the radio group gets its first button, the server has
        // answered and the address list has been redrawn.
        main.findViewById(R.id.txtSave).performClick();
        settle(() -> ((RadioGroup) main.findViewById(R.id.rdgAddress)).getChildCount() == 1);

        List<JsonObject> saved = server.addresses(MOBILE);
        assertEquals(1, saved.size());
        assertEquals("Sara Karimi", saved.get(0).get("recipient_full_name").getAsString());
        assertEquals("1234567890", saved.get(0).get("postal_code").getAsString());
        // 12 and 411 are the ids behind the province and city names picked above.
        assertEquals(12, saved.get(0).get("province").getAsInt());
        assertEquals(411, saved.get(0).get("city").getAsInt());
        RadioButton shown = (RadioButton) ((RadioGroup) main.findViewById(R.id.rdgAddress)).getChildAt(0);
        assertTrue(shown.isChecked());
        // The label joins the recipient, the city name and the street with commas. The newly saved
        // address is the one checked.
        assertEquals("Sara Karimi, Sandhaven, 12 Harbour Road", shown.getText().toString());
    }

    @Test
    public void anAddressWithAnEmptyFieldIsRefusedByTheScreen() throws Exception {
        ActMain main = openCart();
        openAddress(main);
        ((EditText) main.findViewById(R.id.edtName)).setText("Sara Karimi");
        ((EditText) main.findViewById(R.id.edtMobile)).setText("09121234567");
        ((EditText) main.findViewById(R.id.edtAddress)).setText("12 Harbour Road");
        pickFromSheet(main, R.id.linProvince, "Coast Province");
        pickFromSheet(main, R.id.linCities, "Sandhaven");
        // There is no settle here: the empty postal code is refused on the click itself. The toast
        // is therefore already showing and nothing has reached the server.
        main.findViewById(R.id.txtSave).performClick();
        assertEquals(main.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.addresses(MOBILE).isEmpty());
    }

    @Test
    public void anAddressTheServerRefusesShowsItsMessage() throws Exception {
        ActMain main = openCart();
        openAddress(main);
        ((EditText) main.findViewById(R.id.edtName)).setText("Sara Karimi");
        ((EditText) main.findViewById(R.id.edtMobile)).setText("09121234567");
        ((EditText) main.findViewById(R.id.edtAddress)).setText("12 Harbour Road");
        ((EditText) main.findViewById(R.id.edtPostalCode)).setText("12345");
        pickFromSheet(main, R.id.linProvince, "Coast Province");
        pickFromSheet(main, R.id.linCities, "Sandhaven");
        main.findViewById(R.id.txtSave).performClick();
        settle(() -> shows(main.getWindow().getDecorView(), "The postal code has 10 digits."));
        assertTrue(server.addresses(MOBILE).isEmpty());
    }

    @Test
    public void choosingAShippingMethodMakesTheOrderAndPayOpensThePaymentPage() throws Exception {
        ActMain main = openCart();
        // The address is on the server before the screen opens. The screen loads it into the
        // fields, which the next wait checks.
        server.addAddress(MOBILE, address());
        openAddress(main);
        settle(() -> "Sara Karimi".equals(text(main.getWindow().getDecorView(), R.id.edtName)));
        ((ViewGroup) main.findViewById(R.id.linShipping)).getChildAt(1).performClick();

        // Choosing a shipping method places the order at once. The app goes back to a cart that is
        // now empty and opens the payment page.
        settle(() -> destination(main) == R.id.frgCart && main.findViewById(R.id.linEmpty).getVisibility() == View.VISIBLE);
        assertTrue(server.cart(MOBILE).isEmpty());
        List<JsonObject> orders = server.orders(MOBILE);
        assertEquals(1, orders.size());
        String token = orders.get(0).get("token").getAsString();
        assertEquals("draft", orders.get(0).get("status").getAsString());
        // The stored total is the undiscounted 1,500,000 plus 600,000. The orders list below shows
        // 1,860,000, which is the payable 1,260,000 plus the same 600,000.
        assertEquals(1_500_000 + 600_000, orders.get(0).get("total_price").getAsInt());
        // getNextStartedActivity removes the intent it returns, so the pay intent read later is a
        // fresh one.
        assertEquals(PAYMENT_PAGE + token, shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.linOrder).performClick();
        settle(() -> destination(main) == R.id.frgPaymentResult && shows(main.getWindow().getDecorView(), "Awaiting payment"));
        // "2 items" counts the two cart lines, shoes and bottles, not the three units.
        assertTrue(shows(main.getWindow().getDecorView(), "2 items"));
        assertTrue(shows(main.getWindow().getDecorView(), "1,860,000"));
        // Pay opens the same page again with ACTION_VIEW, for the draft order's token.
        main.findViewById(R.id.txtPay).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(PAYMENT_PAGE + token, pay.getDataString());
    }

    @Test
    public void removingAnUnpaidOrderRemovesItOnTheServer() throws Exception {
        signIn(MOBILE);
        server.addToCart(MOBILE, JsonParser.parseString(BOTTLE).getAsJsonObject(), 1);
        // The order is made on the server, so the orders list opens with one unpaid order to
        // remove.
        server.placeOrder(MOBILE, server.addAddress(MOBILE, address()).get("id").getAsInt(), 1);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.frgPaymentResult);
        settle(() -> destination(main) == R.id.frgPaymentResult && main.findViewById(R.id.txtDelete) != null);
        RecyclerView list = main.findViewById(R.id.rcyMain);
        main.findViewById(R.id.txtDelete).performClick();
        // Both conditions must hold: the server has deleted the order and the list has dropped its
        // row.
        settle(() -> server.orders(MOBILE).isEmpty() && list.getChildCount() == 0);
    }

    @Test
    public void thePaymentPagesReturnLinkOpensTheOrdersWithTheResult() throws Exception {
        signIn(MOBILE);
        server.addToCart(MOBILE, JsonParser.parseString(BOTTLE).getAsJsonObject(), 1);
        String token = server.placeOrder(MOBILE, server.addAddress(MOBILE, address()).get("id").getAsInt(), 1);
        server.markPaid(token);
        // The link the payment page returns with. Launching ActMain with this VIEW intent is how
        // the return gets handled.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/fa/api/v2/store/payment/verify/?Authority=A00012&Status=OK"));
        ActMain main = Robolectric.buildActivity(ActMain.class, back).setup().get();
        // The return link opens the orders list, not home, and the order there reads Processing.
        settle(() -> destination(main) == R.id.frgPaymentResult && shows(main.getWindow().getDecorView(), "Processing"));
        // After payment Pay is GONE, while delete is INVISIBLE and keeps its space.
        assertEquals(View.GONE, main.findViewById(R.id.txtPay).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.txtDelete).getVisibility());
    }

    private static String text(View parent, int id) {
        // Reads the text of a TextView under the given parent. It throws if the id is missing or
        // the view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
