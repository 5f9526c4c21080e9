/*
 * Tests the sign-in form of LoginSignupActivity against the backend's demo account. signIn builds
 * a fresh activity, fills email, password and PIN, taps sign-in and returns without waiting. The
 * tests wait for the next started activity or a toast, which shows whether the request was sent
 * and how the server answered.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SigninTest extends AppTestBase {

    private Activity signIn(String email, String password, String pin) {
        Activity activity = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_pin)).setText(pin);
        tap(activity.findViewById(R.id.btn_signin));
        return activity;
    }

    @Test
    public void signsInAndOpensCategories() {
        // The demo account with PIN "0025" is expected to sign in and lead to the categories
        // screen.
        Activity activity = signIn("demo@deals.test", "demo1234", "0025");
        waitFor("categories screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsOnlyTheServersMessage() {
        Activity activity = signIn("demo@deals.test", "wrong", "0025");
        // The toast arrives only after the server answers, so the wait comes before the text
        // check, and no activity may start.
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPinAndEmptyFieldsSendNothing() {
        // A wrong PIN and an empty password are both refused before any request, so the toasts are
        // there at once.
        signIn("demo@deals.test", "demo1234", "1234");
        assertEquals("Please enter a valid pin code", ShadowToast.getTextOfLatestToast());
        signIn("demo@deals.test", "", "0025");
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        // No dialog at all means the loader shown for a request was never opened.
        assertNull("no request, no loader", ShadowDialog.getLatestDialog());
    }
}
