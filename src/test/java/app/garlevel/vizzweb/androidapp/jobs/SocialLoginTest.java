/*
 * Drives LoginSignupActivity's Google and Facebook buttons under Robolectric, where neither
 * sign-in screen can run, by handing each started sign-in intent a made-up result. tapWithPin
 * builds a fresh screen into the shared activity field and returns what its tap started.
 * facebookLogin and assertSignedInAs act on that same screen, so they must follow a tap. A sign-in
 * succeeds when CategoriesActivity starts and the login data read back through SettingsPrefrences
 * holds the expected names.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends AppTestBase {

    private Activity activity;

    private Intent tapWithPin(int button, String pin) {
        activity = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_pin)).setText(pin);
        tap(activity.findViewById(button));
        // Null when the tap started nothing, which is how the pin checks tell that a tap was
        // refused.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertSignedInAs(String firstName, String lastName) {
        // The screen change can follow a network answer, so it is polled for; peek leaves the
        // intent in place for the next line to take.
        waitFor("categories screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reading the login data back checks that the profile was stored, not only that the app
        // moved on.
        LoginReturModelDatum login = new SettingsPrefrences(activity).hGetLoginData();
        assertEquals(firstName + " " + lastName, login.getFirstName() + " " + login.getLastName());
    }

    /** The library's sign-in screen can't run here; the test hands back its result, an account built by the library's own JSON reader. */
    @Test
    public void signsInWithGoogle() throws Exception {
        Intent started = tapWithPin(R.id.img_g_signin, "0025");
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.getAction());
        assertNotNull("the sign-in screen is declared", activity.getPackageManager().resolveActivity(started, 0));
        // The id takes the current nanosecond time, so each run signs in with an id not used
        // before.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-" + System.nanoTime() + "\",\"email\":\"" + newEmail("mei") + "\",\"displayName\":\"Mei Chen\","
                + "\"givenName\":\"Mei\",\"familyName\":\"Chen\",\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"g-4004\",\"grantedScopes\":[\"email\",\"profile\"]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult matches the started intent to its request code and calls the screen's
        // onActivityResult with this result, as if the sign-in screen had returned.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        assertSignedInAs("Mei", "Chen");
    }

    /** FacebookActivity can't log in here; the test hands back its result for the SDK's own request and the user's token, made by the SDK's own factory. */
    private void facebookLogin(String userId) throws Exception {
        Intent started = tapWithPin(R.id.img_facebook, "0025");
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
        // The request the SDK put in the start intent is read back, so the faked result answers
        // that same request.
        Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-" + userId, "1234567890", userId, Arrays.asList("email", "public_profile"), null, null, null, null, null);
        // createTokenResult is looked up by reflection with the request's runtime class, and
        // setAccessible lets the test call it even without public access.
        Method success = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        success.setAccessible(true);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) success.invoke(null, request, token));
        // The SDK's requests run where they are made, so they answer in that order: its own profile
        // request, made first, before the app's /me request that reads the profile (the usual order on
        // a device; the app doesn't wait for it).
        Executor network = FacebookSdk.getExecutor();
        FacebookSdk.setExecutor(Runnable::run);
        try {
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        } finally {
            // Restored even when receiveResult throws, so later tests get the SDK's usual
            // executor.
            FacebookSdk.setExecutor(network);
        }
    }

    @Test
    public void signsInWithFacebookAsTheTokensUser() throws Exception {
        facebookLogin("fb-3003");
        assertSignedInAs("Bob", "Green");
        // A second login with another user must show that user, so the name has to come from the
        // new token rather than from the first sign-in.
        facebookLogin("fb-5005");
        assertSignedInAs("Lena", "Ortiz");
    }

    @Test
    public void socialSignInChecksThePinAndReportsACancelAndAGraphError() throws Exception {
        // A pin of 1111 and an empty pin are both refused: nothing starts, and a toast asks for a
        // valid pin.
        assertNull(tapWithPin(R.id.img_g_signin, "1111"));
        assertEquals("Please enter a valid pin code", ShadowToast.getTextOfLatestToast());
        assertNull(tapWithPin(R.id.img_facebook, ""));
        assertEquals("Please enter a valid pin code", ShadowToast.getTextOfLatestToast());

        Intent google = tapWithPin(R.id.img_g_signin, "0025");
        // A cancelled Google result carries only a cancelled status, with no account.
        shadowOf(activity).receiveResult(google, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        Intent facebook = tapWithPin(R.id.img_facebook, "0025");
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
        facebookLogin("fb-9999");
        // The Graph error reaches the screen later, so its toast is polled for; afterwards no
        // screen may have been started.
        waitFor("the Graph error", () -> "Unknown user fb-9999".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
