/*
 * Tests the sign-up tab of LoginSignupActivity: a successful sign-up, local refusal of a malformed
 * email, server refusal of a taken one, and an answer that arrives after the screen is gone. send
 * fills the form and clicks sign-up but returns the controller, so a test can still drive the
 * lifecycle before the answer is read. signUp also idles the main looper so work posted by the
 * click runs first.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends AppTestBase {

    /** The sign-up tab filled in and sent; the answer is not yet read. */
    private ActivityController<LoginSignupActivity> send(String email) {
        // Tab 1 holds the sign-up form, so it is selected before the fields are filled.
        ActivityController<LoginSignupActivity> screen = Robolectric.buildActivity(LoginSignupActivity.class).setup();
        Activity activity = screen.get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) activity.findViewById(R.id.et_fname)).setText("Nina");
        ((EditText) activity.findViewById(R.id.et_lname)).setText("Novak");
        ((EditText) activity.findViewById(R.id.et_usernamesu)).setText(email);
        ((EditText) activity.findViewById(R.id.et_passwordsu)).setText("nina1234");
        activity.findViewById(R.id.btn_signup).performClick();
        return screen;
    }

    private Activity signUp(String email) {
        Activity activity = send(email).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signsUpAndOpensCategories() {
        String email = newEmail("user");
        // A trailing space is added to the email; the later backend login with the bare address
        // shows the account was stored under the trimmed email.
        Activity activity = signUp(email + " ");
        waitFor("categories screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Nina", new SettingsPrefrences(activity).hGetLoginData().getFirstName());
        assertEquals("Nina", backend("login_api/login_process", "username", email, "password", "nina1234").getAsJsonObject("data").get("first_name").getAsString());
    }

    @Test
    public void badOrTakenEmailIsRefused() {
        // An address without "@" is refused locally, and no screen is started.
        Activity bad = signUp("nina.deals.test");
        assertEquals("Please fill in all fields with a valid email address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bad).getNextStartedActivity());

        // The demo account already exists, so the server refuses; the form keeps what was typed
        // and no activity starts.
        Activity taken = signUp("demo@deals.test");
        waitFor("the server's answer", () -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Nina", ((EditText) taken.findViewById(R.id.et_fname)).getText().toString());
        assertNull(shadowOf(taken).getNextStartedActivity());
    }

    @Test
    public void anAnswerAfterLeavingOpensNothing() {
        ActivityController<LoginSignupActivity> screen = send(newEmail("late"));
        // The screen is destroyed before the answer comes; once the loader is dismissed, no
        // activity may have been started from the late answer.
        screen.pause().stop().destroy();
        waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
