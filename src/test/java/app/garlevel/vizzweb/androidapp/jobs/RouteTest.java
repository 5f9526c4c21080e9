/*
 * Covers route mode on the landing screen: opening the route panel, choosing source and
 * destination through the places picker, applying the route, and checking that the deal strip
 * switches from nearby deals to the route's deals. It also checks that a map tap into a detail
 * screen and back keeps the route, and that closing it restores the nearby deals. The route state
 * is read from the global flag MySingleton.hFlag_ISRouteDrawn, and the strip, cards, map and
 * detail helpers come from HomeTest and LandingTest. The second test checks the refusal when only
 * one place is set and the cleanup after a lookup made offline.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.location.Address;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static app.garlevel.vizzweb.androidapp.jobs.HomeTest.cards;
import static app.garlevel.vizzweb.androidapp.jobs.HomeTest.strip;
import static app.garlevel.vizzweb.androidapp.jobs.HomeTest.tapMap;
import static app.garlevel.vizzweb.androidapp.jobs.HomeTest.waitForDetail;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.landing;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.prefs;
import static app.garlevel.vizzweb.androidapp.jobs.LandingTest.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteTest extends AppTestBase {

    /** Types the place into the picker that the field opens; the device's geocoder finds it at lat, lng. */
    static void pickPlace(AppCompatActivity activity, int field, String place, double lat, double lng) {
        tap(activity.findViewById(field));
        // Tapping the field starts the picker for a result; the shadow hands back that request so
        // the picker can be built from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, request.intent).setup().get();
        Address address = new Address(Locale.US);
        address.setFeatureName(place);
        address.setLatitude(lat);
        address.setLongitude(lng);
        // The picker's geocoder sits in a field named hGeocoder; its shadow is primed to answer
        // every lookup with this single address.
        ShadowGeocoder geocoder = Shadow.extract(ReflectionHelpers.getField(picker, "hGeocoder"));
        geocoder.setFromLocation(Collections.singletonList(address));
        // The picker's form is the first child of the content view, with the text field at index 0
        // and the confirm button at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(place);
        tap(form.getChildAt(1));
        // This must run after the confirm tap, because the picker's result code and intent are set
        // only then; the original request intent routes the result to the field that asked for it.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void routeShowsItsDealsKeepsThemAndCloses() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        tap(activity.findViewById(R.id.linearlayout_addroute));
        // Opening the route panel hides the nearby search bar.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search).getVisibility());
        pickPlace(activity, R.id.et_source, "Rush St", 41.9012, -87.6276);
        pickPlace(activity, R.id.et_destination, "State St", 41.8823, -87.6278);
        assertEquals("Rush St", ((EditText) activity.findViewById(R.id.et_source)).getText().toString());

        // Keeps the nearby adapter so the wait below can tell that the strip got a new adapter
        // rather than an update of the old one.
        RecyclerView.Adapter<?> nearby = strip(activity).getAdapter();
        tap(activity.findViewById(R.id.btn_applyroute));
        // All three conditions are needed: the route flag, a replaced adapter, and at least one
        // card, since the route's deals arrive after the route is drawn.
        waitFor("the route's deals", () -> MySingleton.hFlag_ISRouteDrawn && strip(activity).getAdapter() != nearby
                && strip(activity).getAdapter().getItemCount() > 0);
        List<String> deals = cards(strip(activity));
        // The list is passed as the failure message; two deals lie on the route and the jackets
        // deal must not.
        assertTrue(deals.toString(), deals.contains("Two Pizzas for One") && deals.contains("Vitamin Bundle") && !deals.contains("Winter Jackets 30% Off"));

        // The tap lands on the destination's coordinates, which is where the Vitamin Bundle marker
        // is expected.
        tapMap(activity, new LatLng(41.8823, -87.6278));
        waitForDetail(activity, "Vitamin Bundle");
        activity.onBackPressed();
        waitFor("the route again", () -> strip(activity) != null && strip(activity).getAdapter() != null);
        // Coming back from the detail screen must rebuild the same route cards in the same order
        // and keep the route panel open.
        assertEquals(deals, cards(strip(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_route).getVisibility());

        // Keeps the route adapter so the wait can detect the switch back to nearby deals.
        RecyclerView.Adapter<?> route = strip(activity).getAdapter();
        tap(activity.findViewById(R.id.img_closeroute));
        // Closing clears the route flag and shows the search bar again at once; only the nearby
        // deals arrive later.
        assertFalse(MySingleton.hFlag_ISRouteDrawn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_search).getVisibility());
        waitFor("the nearby deals", () -> strip(activity).getAdapter() != route);
        assertTrue(cards(strip(activity)).contains("Winter Jackets 30% Off"));
    }

    @Test
    public void routeNeedsBothPlacesAndAFailedLookupLetsGo() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        tap(activity.findViewById(R.id.linearlayout_addroute));
        pickPlace(activity, R.id.et_source, "Rush St", 41.9012, -87.6276);
        tap(activity.findViewById(R.id.btn_applyroute));
        // With only the source set, validation stops the request before any route is drawn.
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertFalse(MySingleton.hFlag_ISRouteDrawn);

        pickPlace(activity, R.id.et_destination, "State St", 41.8823, -87.6278);
        // Inside offline the lookup fails; the loader dialog must be dismissed once the failure
        // toast appears, and the route flag stays off.
        offline(() -> {
            tap(activity.findViewById(R.id.btn_applyroute));
            waitFor("the failed lookup", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        assertFalse(MySingleton.hFlag_ISRouteDrawn);
    }
}
