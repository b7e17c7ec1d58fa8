/*
 * Tests the store tab against the server object's catalogue. Each test first signs in and opens
 * the tab through store(), which waits until the store front's sections have loaded. From there
 * the tests follow one of several paths. Some read the front's sections by their position in
 * linMainStore. Some search or pick a category, which leads to frgStoreCategory, whose list
 * results() waits for. Others open a product with product(), which leads to frgProduct. The cart
 * controls are driven through tap, and each tap is checked against the cart the server stores for
 * the user. The controller field is shared so one test can recreate the activity.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ProductAdapter;
import app.adapters.StoreItemAdapter;

import org.alnevia.activities.ActMain;
import org.alnevia.fragments.FrgCategoryAndChild;
import org.alnevia.fragments.FrgStoreDirections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The store (tab navigation_store): the store front, search and categories, a product and its cart
 * controls, against the catalogue of the stub server's data file.
 */
public class StoreTest extends AppTest {
    /**
     * Every test signs in with this account, and its cart is expected to start empty.
     */
    private static final String MOBILE = "09125550009";

    private static View screen(ActMain main) {
        // The view of the fragment currently shown in the navigation host. This is the screen the
        // test reads from.
        return shown(main).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row position of the list as the adapter draws it. */
    private static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** The txtTitle of every row of the list. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads each row by its adapter position up to getItemCount, so the result follows adapter
        // order. A row without a txtTitle would throw.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) titles.add(text(row(list, i), R.id.txtTitle));
        return titles;
    }

    /**
     * Set by store() and kept so a test can call recreate on the same activity.
     */
    private ActivityController<ActMain> controller;

    /** The store tab of a new user, once its sections are in. */
    private ActMain store() throws Exception {
        signIn(MOBILE);
        controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        main.findViewById(R.id.navigation_store).performClick();
        // "Categories" titles the last section. Waiting for it means the whole store front is in
        // before any test reads it.
        settle(() -> destination(main) == R.id.navigation_store && shows(screen(main), "Categories"));
        return main;
    }

    /** The store front's sections below the banners and their dots. */
    private static View section(ActMain main, int index) {
        // The first two children of linMainStore are the banners and their dots, so sections start
        // at child 2. For example, section(main, 3) returns child 5.
        return ((LinearLayout) screen(main).findViewById(R.id.linMainStore)).getChildAt(2 + index);
    }

    /** The product list of the search screen, once it has loaded. */
    private static RecyclerView results(ActMain main) {
        // Waits only for the search screen and an attached adapter. Callers that need particular
        // items must wait for them separately.
        settle(() -> destination(main) == R.id.frgStoreCategory
                && ((RecyclerView) screen(main).findViewById(R.id.rcyMain)).getAdapter() != null);
        return screen(main).findViewById(R.id.rcyMain);
    }

    private static void search(ActMain main, String text) {
        ((EditText) screen(main).findViewById(R.id.edtSearch)).setText(text);
        // Does not wait. The result is read through results() or a settle on the list.
        screen(main).findViewById(R.id.imgSearch).performClick();
    }

    /** The first product of the store front's first row, opened. */
    private ActMain product() throws Exception {
        ActMain main = store();
        // Opens the first card of the first section. cardPayment turning visible marks the
        // product's data as loaded.
        row(section(main, 0).findViewById(R.id.recycler), 0).findViewById(R.id.cardImage).performClick();
        settle(() -> destination(main) == R.id.frgProduct
                && screen(main).findViewById(R.id.cardPayment).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Taps the control and waits for the counter the server's answer sets. */
    private static void tap(ActMain main, int control, String count) {
        screen(main).findViewById(control).performClick();
        // The counter is set only from the server's answer. Waiting for both the value and
        // linAddCard avoids reading a counter that is still stale.
        settle(() -> text(screen(main), R.id.txtCounterCard).equals(count)
                && screen(main).findViewById(R.id.linAddCard).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theStoreFrontShowsTheServersSections() throws Exception {
        ActMain main = store();
        assertEquals(3, ((RecyclerView) screen(main).findViewById(R.id.rcyBannerStore)).getAdapter().getItemCount());
        assertEquals("New running gear", text(section(main, 0), R.id.title));
        assertEquals("4 products", text(section(main, 0), R.id.count));
        View first = row(section(main, 0).findViewById(R.id.recycler), 0);
        assertEquals("Trail Running Shoes", text(first, R.id.txtTitle));
        // A 10% discount gives the final price: 240,000 × 0.9 = 216,000.
        assertEquals("240,000", text(first, R.id.txtPrice));
        assertEquals("216,000", text(first, R.id.txtFinal));
        assertEquals("300", text(first, R.id.txtCoin));
        // The second section is a box laid out with its own list of two items, not with a title
        // and a recycler.
        assertEquals(2, ((RecyclerView) section(main, 1).findViewById(R.id.rcyListBox2)).getAdapter().getItemCount());
        assertEquals("Best sellers", text(section(main, 2), R.id.title));
        assertEquals(List.of("Step Counter Watch", "Everyday Walking Shoes", "Sports Water Bottle"), titles(section(main, 2).findViewById(R.id.recycler)));
        assertEquals("Categories", text(section(main, 3), R.id.title));
        // The category section lists the top-level categories in the server's order.
        assertEquals(List.of("Shoes", "Clothing", "Accessories"), titles(section(main, 3).findViewById(R.id.recycler)));
        // an empty cart: no badge
        assertEquals(View.GONE, screen(main).findViewById(R.id.txtCardNofiti).getVisibility());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyList() throws Exception {
        ActMain main = store();
        search(main, "bottle");
        RecyclerView list = results(main);
        assertEquals(List.of("Steel Water Bottle", "Sports Water Bottle"), titles(list));
        search(main, "umbrella");
        // The second search reuses the same list, so the test waits for its count to reach zero
        // before checking the empty view.
        settle(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.linEmpty).getVisibility());
    }

    @Test
    public void aCategoryNarrowsTheList() throws Exception {
        ActMain main = store();
        // Row 2 of the category section is Accessories.
        row(section(main, 3).findViewById(R.id.recycler), 2).performClick();
        RecyclerView list = results(main);
        assertEquals("Accessories", text(screen(main), R.id.txtCategoryParent));
        assertEquals(List.of("Steel Water Bottle", "Sports Water Bottle", "Step Counter Watch", "Running Belt Bag", "Day Hiking Backpack"), titles(list));

        Fragment screen = shown(main);
        // The child-category chooser opens as a child fragment of the shown screen. The test waits
        // until it exists and has a view.
        screen.requireView().findViewById(R.id.linCategoryChild).performClick();
        settle(() -> !screen.getChildFragmentManager().getFragments().isEmpty()
                && screen.getChildFragmentManager().getFragments().get(0).getView() != null);
        FrgCategoryAndChild sheet = (FrgCategoryAndChild) screen.getChildFragmentManager().getFragments().get(0);
        RecyclerView choices = sheet.requireView().findViewById(R.id.rcyMain);
        assertEquals(4, choices.getAdapter().getItemCount());
        // Each choice row is itself a TextView, and row 1 is Bottles.
        TextView bottles = (TextView) row(choices, 1);
        assertEquals("Bottles", bottles.getText().toString());
        bottles.performClick();
        // Picking a child category reloads the same list, and five products narrow to the two
        // bottles.
        settle(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Steel Water Bottle", "Sports Water Bottle"), titles(list));
        assertEquals("Bottles", text(screen(main), R.id.txtCategoryChild));
    }

    @Test
    public void anOpenCategorySheetComesBackEmptyWhenTheScreenIsRecreated() throws Exception {
        ActMain main = store();
        row(section(main, 3).findViewById(R.id.recycler), 2).performClick();
        results(main);
        screen(main).findViewById(R.id.linCategoryChild).performClick();
        settle(() -> !shown(main).getChildFragmentManager().getFragments().isEmpty());
        // The activity is recreated while the sheet is open. The restored screen gets its sheet
        // back from the fragment manager.
        ActMain again = controller.recreate().get();
        settle(() -> destination(again) == R.id.frgStoreCategory && shown(again).getChildFragmentManager().getFragments().get(0).getView() != null);
        FrgCategoryAndChild sheet = (FrgCategoryAndChild) shown(again).getChildFragmentManager().getFragments().get(0);
        // The restored sheet is expected to show no choices.
        assertEquals(0, ((RecyclerView) sheet.requireView().findViewById(R.id.rcyMain)).getAdapter().getItemCount());
    }

    @Test
    public void aProductOpensWithItsFigures() throws Exception {
        ActMain main = product();
        View screen = screen(main);
        assertEquals("Trail Running Shoes", text(screen, R.id.txtName));
        assertEquals("Shoes/Running shoes", text(screen, R.id.txtCategory));
        assertEquals("240,000", text(screen, R.id.txtPrice));
        assertEquals("10%", text(screen, R.id.txtDiscount));
        assertEquals("216,000", text(screen, R.id.txtFinal));
        assertEquals("300", text(screen, R.id.txtCoin));
        assertEquals("Light trail shoes with a firm grip on mud and stones.", text(screen, R.id.txtDescription).trim());
        assertTrue(text(screen, R.id.txtSpecification).contains("Weight: 280 g"));
        // The product has two images and four sizes, with the size attributes drawn in
        // rcyAttributes.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rcyImageMain)).getAdapter().getItemCount());
        assertTrue(shows(screen.findViewById(R.id.linAttributes), "Size"));
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rcyAttributes)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtInsertCard).getVisibility());

        // pulled to refresh: the same figures, the category path once
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // A refresh reloads the same product. The assertion that follows would fail if the refresh
        // added the category path to the text a second time.
        pullToRefresh(swipe);
        settle(() -> !swipe.isRefreshing());
        assertEquals("Shoes/Running shoes", text(screen, R.id.txtCategory));
    }

    @Test
    public void aRecycledCardShowsNoPictureForAProductWithoutOne() throws Exception {
        ActMain main = store();
        RecyclerView front = section(main, 0).findViewById(R.id.recycler);
        StoreItemAdapter cards = (StoreItemAdapter) front.getAdapter();
        // Item 0 gets a picture and item 1 gets an empty image name. Binding row 1 into the holder
        // drawn for row 0 then checks that a recycled card does not keep the earlier picture.
        cards.items.get(0).getProduct().setImage("img_avatar_1");
        cards.items.get(1).getProduct().setImage("");
        RecyclerView.ViewHolder card = holder(front, 0);
        assertNotNull(picture(card.itemView.findViewById(R.id.imgMain)));
        cards.bindViewHolder((StoreItemAdapter.CardHolder) card, 1);
        assertNull(picture(card.itemView.findViewById(R.id.imgMain)));

        search(main, "bottle");
        RecyclerView list = results(main);
        ProductAdapter products = (ProductAdapter) list.getAdapter();
        products.items.get(0).setImage("img_avatar_1");
        // The same check on the search results, here with a null image.
        products.items.get(1).setImage(null);
        RecyclerView.ViewHolder result = holder(list, 0);
        assertNotNull(picture(result.itemView.findViewById(R.id.imgMain)));
        products.bindViewHolder((ProductAdapter.ProductViewHolder) result, 1);
        assertNull(picture(result.itemView.findViewById(R.id.imgMain)));
    }

    @Test
    public void failedLoadsShowTheServersMessageAndStopTheSpinner() throws Exception {
        // the store front loads, its categories don't
        server.fail("v2/store/product/category/", 400, "The categories are not available.");
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.navigation_store).performClick();
        settle(() -> shows(main.getWindow().getDecorView(), "The categories are not available."));
        // A failed load must also end the refresh spinner.
        assertFalse(((SwipeRefreshLayout) screen(main).findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // the store front itself fails, the next time the store opens
        server.fail("v2/store/home/page/list/", 400, "The store is closed for now.");
        main.findViewById(R.id.navigation_home).performClick();
        settle(() -> destination(main) == R.id.navigation_home);
        main.findViewById(R.id.navigation_store).performClick();
        settle(() -> destination(main) == R.id.navigation_store && shows(main.getWindow().getDecorView(), "The store is closed for now."));
        assertFalse(((SwipeRefreshLayout) screen(main).findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void addingThenPlusTwiceAndMinusOnceLeavesTwoInTheCart() throws Exception {
        ActMain main = product();
        // Add gives 1, plus gives 2 and then 3, and minus gives 2. Each step waits for the
        // server's count.
        tap(main, R.id.txtInsertCard, "1");
        tap(main, R.id.txtAddCard, "2");
        tap(main, R.id.txtAddCard, "3");
        tap(main, R.id.txtMinusCard, "2");
        List<JsonObject> cart = server.cart(MOBILE);
        assertEquals(1, cart.size());
        // The server keeps one cart row, holding product id 1, attribute 101 and quantity 2.
        assertEquals(1, cart.get(0).getAsJsonObject("product").get("id").getAsInt());
        // the first size, 40, is chosen when the product opens
        assertEquals(101, cart.get(0).getAsJsonObject("attribute").get("id").getAsInt());
        assertEquals(2, cart.get(0).get("quantity").getAsInt());
        // The cart badge on the product screen shows the quantity, 2.
        assertEquals("2", text(screen(main), R.id.txtCardNofiti));

        screen(main).findViewById(R.id.txtBack).performClick();
        // The store front must show the same badge after going back.
        settle(() -> destination(main) == R.id.navigation_store
                && screen(main).findViewById(R.id.txtCardNofiti).getVisibility() == View.VISIBLE);
        assertEquals("2", text(screen(main), R.id.txtCardNofiti));
    }

    @Test
    public void removeEmptiesTheCart() throws Exception {
        ActMain main = product();
        tap(main, R.id.txtInsertCard, "1");
        // at one, remove stands where minus was
        assertEquals(View.GONE, screen(main).findViewById(R.id.txtMinusCard).getVisibility());
        screen(main).findViewById(R.id.txtDeleteCard).performClick();
        // Delete brings back the insert control. The server cart, the quantity controls and the
        // badge are all expected to be cleared.
        settle(() -> screen(main).findViewById(R.id.txtInsertCard).getVisibility() == View.VISIBLE);
        assertTrue(server.cart(MOBILE).isEmpty());
        assertEquals(View.GONE, screen(main).findViewById(R.id.linAddCard).getVisibility());
        assertEquals(View.GONE, screen(main).findViewById(R.id.txtCardNofiti).getVisibility());
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() throws Exception {
        ActMain main = store();
        // Navigates straight to a product id the catalogue lacks. The product screen then stays
        // open and shows the server's message.
        navController(main).navigate(FrgStoreDirections.actionNavigationStoreToFrgProduct("999"));
        settle(() -> shows(main.getWindow().getDecorView(), "No product with id 999."));
        assertEquals(R.id.frgProduct, destination(main));
    }
}
