/*
 * Tests LandingActivity as the shell that hosts each screen in frame_layout, and holds helpers
 * used by other tests in this package. storeLogin writes a signed-up user, a location and the
 * categories into SettingsPrefrences. landing builds the activity once the deal strip fills,
 * screen returns the fragment now shown, and dialogsText gathers the text of open dialogs. Every
 * test here calls storeLogin before landing.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentAddDeal;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentChangeCategories;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentProfile;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentSettings;
import app.garlevel.vizzweb.androidapp.Fragments.MainFragment;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.android.volley.NetworkDispatcher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LandingTest extends AppTestBase {

    /**
     * Keeps what sign-up, the intro and the categories screen leave behind: a new user's login, a
     * place among the seeded deals (Chicago) and every category picked. Returns the user's email.
     */
    static String storeLogin(SettingsPrefrences prefs) {
        String email = newEmail("home");
        keepLogin("signup_api/signup", "first_name", "Hana", "last_name", "Home", "email_address", email, "password", "pass1234");
        // keepLogin stores the signed-up user; the flag, coordinates and category picks are then
        // written straight into the preferences.
        prefs.setLoggedIn("1");
        prefs.setLatitude("41.8850");
        prefs.setLongitude("-87.6300");
        prefs.hSetSelectedCategoriesData(categories());
        return email;
    }

    static SettingsPrefrences prefs() {
        return new SettingsPrefrences(RuntimeEnvironment.getApplication());
    }

    /** The landing screen of a stored login, once the home screen's deal strip is filled. */
    static AppCompatActivity landing() {
        // These static fields outlive any single activity, so they are cleared before each build.
        MySingleton.DynamicLink_Dealid = null;
        MySingleton.hFlag_ISRouteDrawn = false;
        AppCompatActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rv_alldeals);
        // The strip's data arrives from the backend after setup, so the wait is for a non-empty
        // adapter, not just the view.
        waitFor("the deal strip", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static long volleyThreads() {
        // Counts live Volley NetworkDispatcher threads across the JVM; starting another request
        // queue would raise the count.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    static Fragment screen(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static String dialogsText() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs already dismissed, so only those still showing
            // contribute text.
            if (dialog.isShowing()) text.append(visibleText(dialog.getWindow().getDecorView()));
        }
        return text.toString();
    }

    @Test
    public void opensHomeReachesEveryScreenAndAsksToExit() {
        storeLogin(prefs());
        AppCompatActivity activity = landing();
        assertTrue(screen(activity) instanceof MainFragment);
        // The thread count is taken once home has loaded, so the tab loop can be checked against
        // it.
        long volleyThreads = volleyThreads();
        int[] tabs = {R.id.btn_tabadddeal, R.id.btn_tabprofile, R.id.btn_tabcategories, R.id.btn_tabsettings, R.id.btn_tabhome};
        Class<?>[] screens = {FragmentAddDeal.class, FragmentProfile.class, FragmentChangeCategories.class, FragmentSettings.class, MainFragment.class};
        // tabs and screens pair by index: each tap must put that fragment class into frame_layout.
        for (int i = 0; i < tabs.length; i++) {
            tap(activity.findViewById(tabs[i]));
            assertEquals(screens[i], screen(activity).getClass());
            // A user waits for the screen's loader to close before going on.
            waitFor("the screen's data", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
        assertEquals("one request queue for every screen", volleyThreads, volleyThreads());
        tap(activity.findViewById(R.id.btn_tabsettings));
        // Back from settings returns to the home fragment. A second back on home asks before
        // exiting, and the positive button finishes the activity.
        activity.onBackPressed();
        waitFor("home again", () -> screen(activity) instanceof MainFragment && screen(activity).getView() != null);
        activity.onBackPressed();
        assertTrue(dialogsText(), dialogsText().contains("Do you want to exit the app?"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheTipOnceAndPostsTokenAndLocation() {
        SettingsPrefrences prefs = prefs();
        String email = storeLogin(prefs);
        // The tip, the device token and a changed latitude are stored before the screen opens.
        // Landing must then show the tip and send the token and latitude to the backend.
        prefs.hTipofDay("Deals near you refresh daily");
        prefs.hSaveDeviceTokken("push-token-9");
        prefs.setLatitude("41.8990");
        landing();
        assertTrue(dialogsText(), dialogsText().contains("Deals near you refresh daily"));
        JsonObject[] user = new JsonObject[1];
        // The backend is polled by signing in again until the returned user data carries the
        // device token. The one-slot array lets the lambda pass that data out.
        waitFor("the token at the backend", () -> {
            user[0] = backend("login_api/login_process", "username", email, "password", "pass1234").getAsJsonObject("data");
            return user[0].has("android_device_token");
        });
        assertEquals("push-token-9", user[0].get("android_device_token").getAsString());
        assertEquals("41.8990", user[0].get("latitude").getAsString());

        // Clearing the dialog record means the check below sees only what the second landing
        // shows, where the tip must not appear again.
        ShadowDialog.reset();
        landing();
        assertTrue(dialogsText(), !dialogsText().contains("Deals near you refresh daily"));
    }
}
