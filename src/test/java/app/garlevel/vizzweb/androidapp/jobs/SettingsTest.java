/*
 * Tests the settings, more-options and categories screens reached from the landing screen's bottom
 * bar, each starting from a user freshly signed up by newUser. landingOn builds the landing
 * activity and taps one bar button; settingsOnSecondTab adds a switch to the second settings tab,
 * where logout, delete, invite, feedback and the info pages are. Results are checked in three
 * places: the views, the stored SettingsPrefrences, and fresh backend calls such as a login with
 * the new password. newUser and landingOn are package-visible and are also used by ProfileTest and
 * PushTest.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.IntroActivity;
import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /** Signs up a fresh user at the backend and stores its login and the categories as the app does. */
    static LoginReturModelDatum newUser(String firstName, String email) {
        // keepLogin signs the user up and keeps the returned login; role "3" is sent with the
        // sign-up.
        LoginReturModelDatum login = keepLogin("signup_api/signup", "first_name", firstName, "last_name", "Tester",
                "email_address", email, "password", "pass1234", "user_role", "3");
        SettingsPrefrences prefs = new SettingsPrefrences(RuntimeEnvironment.getApplication());
        List<CategoriesReturnModelDatum> all = categories();
        prefs.hSetAllCategoriesData(all);
        // Only the first category is selected; the subList view is copied into a new list before
        // it is stored.
        prefs.hSetSelectedCategoriesData(new ArrayList<>(all.subList(0, 1)));
        return login;
    }

    /**
     * The landing activity is fully set up before the tap, so the chosen tab's fragment replaces
     * the default one.
     */
    static AppCompatActivity landingOn(int barButton) {
        AppCompatActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        tap(activity.findViewById(barButton));
        return activity;
    }

    private static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static AppCompatActivity settingsOnSecondTab() {
        AppCompatActivity activity = landingOn(R.id.btn_tabsettings);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return activity;
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsLoadAndSaveNamesPasswordAlertsAndRadius() {
        String email = newEmail("sam");
        newUser("Sam", email);
        AppCompatActivity activity = landingOn(R.id.btn_tabsettings);
        SwitchCompat sms = activity.findViewById(R.id.toogle_sms);
        SwitchCompat mail = activity.findViewById(R.id.toogle_email);
        // The email switch turning on marks that the stored settings have loaded; the SMS switch
        // starts off for a new user.
        waitFor("the stored settings", mail::isChecked);
        assertFalse(sms.isChecked());

        set(activity, R.id.et_fname, "Samuel");
        set(activity, R.id.et_radius, "1");
        set(activity, R.id.et_currentpass, "pass1234");
        set(activity, R.id.et_newpass, "newpass99");
        set(activity, R.id.et_confirmpass, "newpass99");
        sms.setChecked(true);
        tap(activity.findViewById(R.id.fab_done));
        // The save is complete once the new-password field has been cleared, and only then is the
        // radius read back from preferences.
        waitFor("the saved profile", () -> ((EditText) activity.findViewById(R.id.et_newpass)).length() == 0);
        assertEquals("1", new SettingsPrefrences(activity).getRadius());

        // Tapping the settings button again reloads the screen, so the SMS switch and first name
        // must come back from the saved profile.
        tap(activity.findViewById(R.id.btn_tabsettings));
        SwitchCompat smsAgain = activity.findViewById(R.id.toogle_sms);
        waitFor("the settings again", smsAgain::isChecked);
        assertEquals("Samuel", ((EditText) activity.findViewById(R.id.et_fname)).getText().toString());
        // Logging in with the new password succeeding shows that the password change reached the
        // backend.
        assertEquals("true", backend("login_api/login_process", "username", email, "password", "newpass99").get("is_Success").getAsString());
    }

    @Test
    public void radiusMustBeOneTo25() {
        newUser("Ray", newEmail("ray"));
        AppCompatActivity activity = landingOn(R.id.btn_tabsettings);
        waitFor("the stored settings", () -> ((SwitchCompat) activity.findViewById(R.id.toogle_email)).isChecked());
        // Radius 0 and 26 fall outside 1 to 25 and share one message; an empty radius gets its own
        // message, and the expected texts match the app's strings exactly.
        String[][] cases = {{"0", "Radius must be great than 0 and less than equal  25"},
                {"26", "Radius must be great than 0 and less than equal  25"}, {"", "Please enter specific radius"}};
        for (String[] c : cases) {
            set(activity, R.id.et_radius, c[0]);
            tap(activity.findViewById(R.id.fab_done));
            // Validation answers at once with a toast, so no wait is needed between cases.
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logoutForgetsTheLoginAndOpensIntro() {
        newUser("Lou", newEmail("lou"));
        AppCompatActivity activity = settingsOnSecondTab();
        tap(activity.findViewById(R.id.linearLayout_logout));
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout starts the intro screen, finishes the landing activity and removes the stored
        // login.
        assertTrue(activity.isFinishing());
        assertNull(new SettingsPrefrences(activity).hGetLoginData());
    }

    @Test
    public void deleteAccountAfterConfirmation() {
        String email = newEmail("dee");
        newUser("Dee", email);
        AppCompatActivity activity = settingsOnSecondTab();
        tap(activity.findViewById(R.id.linearLayout_deleteaccount));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation dialog goes on to delete the account.
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the sign-in screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginSignupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your account has been deleted", ShadowToast.getTextOfLatestToast());
        assertNull(new SettingsPrefrences(activity).hGetLoginData());
        // The backend must no longer know the email once the account is gone.
        assertEquals("No account found for " + email,
                backend("login_api/login_process", "username", email, "password", "pass1234").get("message").getAsString());
    }

    @Test
    public void inviteTermsPrivacyAndAboutUs() {
        newUser("Ivy", newEmail("ivy"));
        AppCompatActivity activity = settingsOnSecondTab();
        tap(activity.findViewById(R.id.linearLayout_invitefirends));
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals(activity.getString(R.string.invite_friends_content), invite.getStringExtra(Intent.EXTRA_TEXT));

        String[][] pages = {{"Terms and conditions", "https://site.example/terms.html"},
                {"Privacy policy", "https://site.example/privacy_policy.html"}};
        int[] rows = {R.id.linearLayout_terms, R.id.linearLayout_policy};
        // Each row opens a page whose text holds the title and whose WebView loaded the expected
        // address.
        for (int i = 0; i < rows.length; i++) {
            tap(activity.findViewById(rows[i]));
            View page = shown(activity).getView();
            assertTrue(visibleText(page).contains(pages[i][0]));
            assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            activity.onBackPressed();
            // Going back and idling the main looper lets the fragment pop finish before the next
            // row is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        tap(activity.findViewById(R.id.linearLayout_aboutus));
        View about = shown(activity).getView();
        assertTrue(visibleText(about).contains("About us"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.card_viewabout).getVisibility());
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() {
        newUser("Fay", newEmail("fay"));
        AppCompatActivity activity = settingsOnSecondTab();
        tap(activity.findViewById(R.id.linearLayout_feedback));
        View form = shown(activity).getView();
        assertTrue(visibleText(form).contains("Feedback and suggestions"));
        // Submitting an empty form shows a toast and sends nothing; the second submit waits for
        // the thank-you note from the server.
        tap(form.findViewById(R.id.btnsubmit_feeback));
        assertEquals("Enter some feedback/suggestion", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("More bakery deals please");
        tap(form.findViewById(R.id.btnsubmit_feeback));
        View content = activity.findViewById(android.R.id.content);
        waitFor("the thank-you note", () -> visibleText(content).contains("Thank you for your feedback"));
    }

    @Test
    public void changeCategoriesSavesTheChoiceAndOpensLanding() {
        newUser("Cat", newEmail("cat"));
        AppCompatActivity activity = landingOn(R.id.btn_tabcategories);
        RecyclerView all = activity.findViewById(R.id.rv_allcategories);
        RecyclerView chosen = activity.findViewById(R.id.rv_selectedcatgories);
        View done = activity.findViewById(R.id.fab_done);
        // Removing the only selected category leaves none, so the done button is disabled.
        tap(chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete_category));
        assertFalse(done.isEnabled());
        // Categories are tapped from index 2 down to 0, so the saved list must keep that tap order
        // rather than the list's order.
        for (int i = 2; i >= 0; i--) {
            tap(all.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linearlayout_categories));
        }
        assertTrue(done.isEnabled());
        assertNewestPickShown(chosen);
        tap(done);
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<CategoriesReturnModelDatum> saved = new SettingsPrefrences(activity).hGetSelectedCategoriesData();
        List<CategoriesReturnModelDatum> allSaved = new SettingsPrefrences(activity).hGetAllCategoriesData();
        // The saved choice equals the full list's items 2, 1 and 0 in that order.
        assertEquals(Arrays.asList(allSaved.get(2), allSaved.get(1), allSaved.get(0)), saved);
    }
}
