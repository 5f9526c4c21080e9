/*
 * Tests the home screen of LandingActivity using LandingTest's helpers. Each test stores a login
 * with every category picked, builds the landing screen, then reads or taps deal cards through the
 * helpers here. cards, tapCard and category scroll a RecyclerView to each position and idle the
 * main looper first, because a list only binds view holders for rows laid out on screen. The tests
 * cover the map and the deal strip, the popular and all-deals list, search suggestions, rebinding
 * a reused card, and the category filter.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealDetail;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealsList;
import app.garlevel.vizzweb.androidapp.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.landing;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.prefs;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.screen;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real text widths (native graphics): lists overflow the screen as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /** The deal names of a deal list, scrolled through card by card as a user does. */
    static List<String> cards(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each position is scrolled to and the looper idled before it is read.
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so reading
        // without the scroll would fail on rows past the screen's edge.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_dealname)).getText().toString());
        }
        return names;
    }

    static RecyclerView strip(AppCompatActivity activity) {
        // The strip is looked up through the fragment now in frame_layout on every call, since
        // opening a detail and coming back replaces that fragment and its views.
        return screen(activity).getView().findViewById(R.id.rv_alldeals);
    }

    static void tapCard(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes to the card's main_cardview, which the tests expect to open the deal's
        // detail.
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_cardview));
    }

    /** Brings that place to the middle of the map stand-in, as a user pans, and touches it there. */
    static void tapMap(AppCompatActivity activity, LatLng place) {
        MapView map = activity.findViewById(R.id.map_view);
        // The camera move is queued through getMapAsync. The touch at the view's centre then lands
        // where place now sits. Down and up share one timestamp, so together they make a single
        // tap.
        map.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12)));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2, map.getHeight() / 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 2, map.getHeight() / 2, 0));
    }

    static void waitForDetail(AppCompatActivity activity, String deal) {
        // The wait ends only when frame_layout holds a FragmentDealDetail whose visible text names
        // this deal, so a detail of another deal doesn't satisfy it.
        waitFor("the detail of " + deal, () -> screen(activity) instanceof FragmentDealDetail
                && visibleText(activity.findViewById(R.id.frame_layout)).contains(deal));
    }

    @Test
    public void homeShowsNearbyDealsAndOpensThemFromMapAndStrip() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        List<String> names = cards(strip(activity));
        // The strip is expected to hold these nearby deals and to leave out Outlet Shoes Sale.
        assertTrue(names.toString(), names.contains("Vitamin Bundle") && names.contains("Winter Jackets 30% Off") && !names.contains("Outlet Shoes Sale"));

        // Winter Jackets 30% Off is expected at 41.8975, -87.6240, so touching the map there opens
        // its detail.
        tapMap(activity, new LatLng(41.8975, -87.6240));
        waitForDetail(activity, "Winter Jackets 30% Off");

        activity.onBackPressed();
        // Back brings the home fragment again, and its new strip and adapter need a moment to
        // appear.
        waitFor("home again", () -> strip(activity) != null && strip(activity).getAdapter() != null);
        // indexOf gives the card's position in adapter order, which is the order cards reads.
        tapCard(strip(activity), cards(strip(activity)).indexOf("Vitamin Bundle"));
        waitForDetail(activity, "Vitamin Bundle");
    }

    @Test
    public void listShowsPopularAndAllDeals() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        List<String> all = cards(strip(activity));
        // Switching to the list view puts a FragmentDealsList into the home fragment's view_pager
        // slot.
        tap(activity.findViewById(R.id.linearlayout_listview));
        Fragment list = screen(activity).getChildFragmentManager().findFragmentById(R.id.view_pager);
        assertTrue(list instanceof FragmentDealsList);
        List<String> popular = cards(list.getView().findViewById(R.id.rv_populardeals));
        // Two Pizzas for One is expected first among popular deals, and Winter Jackets 30% Off is
        // not popular at all.
        assertEquals("Two Pizzas for One", popular.get(0));
        assertTrue(popular.toString(), popular.contains("Fresh Produce Tuesday") && !popular.contains("Winter Jackets 30% Off"));
        // The list's all-deals section must match the home strip, in the same order.
        assertEquals(all, cards(list.getView().findViewById(R.id.rv_alldeals)));
        tapCard(list.getView().findViewById(R.id.rv_populardeals), 0);
        waitForDetail(activity, "Two Pizzas for One");
        activity.onBackPressed();
        waitFor("the list again", () -> screen(activity) != null && screen(activity).getView() != null
                && screen(activity).getChildFragmentManager().findFragmentById(R.id.view_pager) instanceof FragmentDealsList);

        tap(activity.findViewById(R.id.linearlayout_mapview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_view).getVisibility());
        // Going back to the map view removes the list fragment from view_pager instead of only
        // hiding it.
        assertTrue(screen(activity).getChildFragmentManager().findFragmentById(R.id.view_pager) == null);
    }

    @Test
    public void searchSuggestsDealsAndAPickNarrowsTheList() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        AutoCompleteTextView search = activity.findViewById(R.id.autotextview_searchcategories);
        search.requestFocus();
        search.setText("jack");
        // Suggestions are filtered after typing, so the test waits until the adapter holds exactly
        // one match for jack.
        waitFor("the suggestions", () -> search.getAdapter().getCount() == 1);
        // Robolectric's window reports itself GONE to the view, so the platform skips showing the drop-down.
        search.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        assertEquals("Winter Jackets 30% Off", visibleText(suggestions).trim());
        // Picking the one suggestion narrows the list to that deal and hides the popular section.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View list = screen(activity).getChildFragmentManager().findFragmentById(R.id.view_pager).getView();
        assertEquals(Collections.singletonList("Winter Jackets 30% Off"), cards(list.findViewById(R.id.rv_alldeals)));
        assertEquals(View.GONE, list.findViewById(R.id.linear_populardeals).getVisibility());
    }

    /** A card that showed the user's own deal of the day, bound again to another user's plain deal. */
    @Test
    public void aReusedCardShowsTheDealItIsBoundTo() {
        storeLogin(prefs());
        // Signing in as alice after storeLogin replaces the stored user, so Two Pizzas for One
        // counts as the signed-in user's own deal of the day.
        DealDetailTest.login("alice@deals.test", "alice123");
        RecyclerView strip = strip(landing());
        List<String> names = cards(strip);
        RecyclerView.Adapter adapter = strip.getAdapter();
        // A fresh holder of view type 0 is bound twice. This shows whether the second bind undoes
        // what the first set: the badge must go back to GONE, and the like control back to enabled
        // at full opacity.
        RecyclerView.ViewHolder card = adapter.createViewHolder(strip, 0);
        adapter.bindViewHolder(card, names.indexOf("Two Pizzas for One"));
        View like = card.itemView.findViewById(R.id.linearlayout_like);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.img_dealofday).getVisibility());
        assertFalse(like.isEnabled());
        adapter.bindViewHolder(card, names.indexOf("Winter Jackets 30% Off"));
        assertEquals(View.GONE, card.itemView.findViewById(R.id.img_dealofday).getVisibility());
        assertTrue(like.isEnabled() && like.getAlpha() == 1f);
    }

    /** The panel's row of that category, scrolled to as a user does. */
    static View category(RecyclerView categories, String name) {
        // Scrolls row by row until the name matches and returns the bound row. A name not in the
        // list fails the test with an AssertionError.
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            categories.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = categories.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.txt_categoryname)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no category " + name);
    }

    static List<String> applyFilter(AppCompatActivity activity) {
        // The old adapter is kept so the wait can tell when the filter has installed a new adapter
        // object.
        RecyclerView.Adapter<?> before = strip(activity).getAdapter();
        tap(activity.findViewById(R.id.btn_applyfilter));
        // Applying closes the category panel at once, before the filtered deals arrive.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_layoutselectedcatogories).getVisibility());
        waitFor("the filtered deals", () -> strip(activity).getAdapter() != before);
        return cards(strip(activity));
    }

    /** A small phone: the category panel shows three rows, so a row scrolled away is bound again on return. */
    @Test
    @Config(qualifiers = "w240dp")
    public void filterShowsOnlyThePickedCategories() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        // storeLogin picks every category, so the first tap on a row unpicks it.
        tap(activity.findViewById(R.id.img_showcategories));
        RecyclerView categories = activity.findViewById(R.id.rv_selectedcatgories);
        // Health's row is off screen and not yet scrolled to; it stays picked all the same.
        tap(category(categories, "Fashion"));
        // With Fashion unpicked, Winter Jackets 30% Off drops out and Vitamin Bundle stays.
        List<String> deals = applyFilter(activity);
        assertTrue(deals.toString(), !deals.contains("Winter Jackets 30% Off") && deals.contains("Vitamin Bundle"));

        tap(activity.findViewById(R.id.img_showcategories));
        // Fashion is picked again and Health unpicked. The jacket deal returns, the vitamin deal
        // goes, and deals of other categories such as Weekend Getaway Package remain.
        tap(category(categories, "Fashion"));
        tap(category(categories, "Health"));
        deals = applyFilter(activity);
        assertTrue(deals.toString(), deals.contains("Winter Jackets 30% Off") && !deals.contains("Vitamin Bundle") && deals.contains("Weekend Getaway Package"));

        // Food's row is scrolled away and back, so it is bound again, and stays unpicked.
        tap(activity.findViewById(R.id.img_showcategories));
        tap(category(categories, "Food"));
        // Scrolling to Health and back to Food makes Food's row be bound again on this narrow
        // screen.
        category(categories, "Health");
        category(categories, "Food");
        deals = applyFilter(activity);
        // Food must stay unpicked after that rebind, so Two Pizzas for One is gone.
        assertTrue(deals.toString(), !deals.contains("Two Pizzas for One") && deals.contains("Winter Jackets 30% Off"));
    }
}
