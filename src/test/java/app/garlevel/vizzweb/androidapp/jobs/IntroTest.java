/*
 * Tests IntroActivity's start. It asks for location permission, stores the last known position
 * once granted, and shows three intro pages; a tap on a page leads to sign-in, or to
 * LandingActivity when a login is stored. A denied permission closes the activity. Both tests set
 * up or check state by reading and writing the app's SettingsPrefrences directly.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;

import app.garlevel.vizzweb.androidapp.Activities.IntroActivity;
import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void asksForLocationShowsThreePagesAndTapOpensSignIn() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.885);
        here.setLongitude(-87.63);
        // The last known GPS fix is set before the activity starts, so it is there to read once
        // permission is granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The permissions are granted at the shadow application, then onRequestPermissionsResult
        // delivers the answer. The all-zero result array is PERMISSION_GRANTED for each requested
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The stored latitude comes back as the string 41.885.
        assertEquals("41.885", new SettingsPrefrences(activity).getLatitude());

        ViewPager pager = activity.findViewById(R.id.intro_pager);
        StringBuilder seen = new StringBuilder();
        for (int page = 0; page < 3; page++) {
            // Paging without smooth scrolling and waiting for a child makes each page's views
            // exist before their text is read. The text of all three pages is concatenated.
            pager.setCurrentItem(page, false);
            waitFor("page " + page, () -> pager.getChildCount() > 0);
            seen.append(visibleText(pager));
        }
        assertEquals(3, pager.getAdapter().getCount());
        for (String title : new String[]{"Find deals near you", "Share a deal", "Rate and review"}) {
            assertTrue(seen.toString(), seen.toString().contains(title));
        }
        tap(pager.getChildAt(0));
        assertEquals(LoginSignupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The intro finishes itself when it moves on to sign-in.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedLoginGoesToLandingAndDeniedLocationCloses() {
        SettingsPrefrences prefs = new SettingsPrefrences(app);
        // A login record holding only admin_id and first_name, plus the logged-in flag, is enough
        // for the intro to go to LandingActivity.
        prefs.hSaveLoginData(new Gson().fromJson("{\"admin_id\":\"1\",\"first_name\":\"Demo\"}", LoginReturModelDatum.class));
        prefs.setLoggedIn("1");
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.intro_pager);
        waitFor("the pages", () -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Activity denied = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // Two results of -1, which is PERMISSION_DENIED, answer the request, and the activity must
        // then finish.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertTrue(denied.isFinishing());
    }
}
