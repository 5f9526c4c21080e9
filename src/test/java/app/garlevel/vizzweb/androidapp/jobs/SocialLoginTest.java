package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialLoginTest.GraphApiStandIn.class)
public class SocialLoginTest extends AppTestBase {

    /**
     * Stand-in for the connection to the Graph API server (graph.facebook.com), which this host can't reach;
     * only this method is replaced, the SDK reads the answer and calls back itself. /me answers for Bob.
     */
    @Implements(GraphRequest.class)
    public static class GraphApiStandIn {
        @Implementation
        protected static HttpURLConnection toHttpConnection(GraphRequestBatch requests) throws IOException {
            String path = requests.get(0).getGraphPath();
            byte[] body = ("me".equals(path) ? "{\"id\":\"fb-3003\",\"name\":\"Bob Green\",\"email\":\"bob@deals.test\"}" : "{}").getBytes(StandardCharsets.UTF_8);
            return new HttpURLConnection(new URL("https://graph.facebook.com/" + path)) {
                @Override
                public int getResponseCode() {
                    return 200;
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(body);
                }

                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }
            };
        }
    }

    private Activity activity;

    private Intent tapWithPin(int button, String pin) {
        activity = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_pin)).setText(pin);
        tap(activity.findViewById(button));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertSignedInAsBob() {
        waitFor("categories screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", new SettingsPrefrences(activity).hGetLoginData().getAdminId());
    }

    /** The library's sign-in screen can't run here; the test hands back its result, an account built by the library's own JSON reader. */
    @Test
    public void signsInWithGoogle() throws Exception {
        Intent started = tapWithPin(R.id.img_g_signin, "0025");
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.getAction());
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-3003\",\"email\":\"bob@deals.test\",\"displayName\":\"Bob Green\","
                + "\"givenName\":\"Bob\",\"familyName\":\"Green\",\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"g-3003\",\"grantedScopes\":[\"email\",\"profile\"]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        assertSignedInAsBob();
    }

    /** FacebookActivity can't log in here; the test hands back its result for the SDK's own request, made by the SDK's own factory. */
    @Test
    public void signsInWithFacebook() throws Exception {
        Intent started = tapWithPin(R.id.img_facebook, "0025");
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
        Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-3003", "1234567890", "fb-3003", Arrays.asList("email", "public_profile"), null, null, null, null, null);
        Method success = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        success.setAccessible(true);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) success.invoke(null, request, token));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        assertSignedInAsBob();
    }

    @Test
    public void socialSignInChecksThePinAndReportsACancel() {
        assertNull(tapWithPin(R.id.img_g_signin, "1111"));
        assertEquals("Please enter a valid pin code", ShadowToast.getTextOfLatestToast());
        assertNull(tapWithPin(R.id.img_facebook, ""));
        assertEquals("Please enter a valid pin code", ShadowToast.getTextOfLatestToast());

        Intent google = tapWithPin(R.id.img_g_signin, "0025");
        shadowOf(activity).receiveResult(google, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        Intent facebook = tapWithPin(R.id.img_facebook, "0025");
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
