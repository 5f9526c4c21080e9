package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.android.volley.VolleyError;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends AppTestBase {

    /** Posts to the stub backend through the app's VolleyMethods; the answer's data, or null when refused. */
    static String post(String api, String... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        String[] data = new String[1];
        boolean[] answered = new boolean[1];
        new VolleyMethods(RuntimeEnvironment.getApplication(), new VolleyResponseInterface() {
            @Override
            public void onResponseSuccessString(String result, String tag, boolean status) {
                data[0] = status ? result : null;
                answered[0] = true;
            }

            @Override
            public void onResponseError(VolleyError error, String tag) {
                answered[0] = true;
            }
        }).VolleyRequestServer(api, params);
        waitFor(api, () -> answered[0]);
        return data[0];
    }

    static String newEmail() {
        return "user" + System.nanoTime() + "@deals.test";
    }

    private Activity signUp(String email) {
        Activity activity = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) activity.findViewById(R.id.et_fname)).setText("Nina");
        ((EditText) activity.findViewById(R.id.et_lname)).setText("Novak");
        ((EditText) activity.findViewById(R.id.et_usernamesu)).setText(email);
        ((EditText) activity.findViewById(R.id.et_passwordsu)).setText("nina1234");
        tap(activity.findViewById(R.id.btn_signup));
        return activity;
    }

    @Test
    public void signsUpAndOpensCategories() {
        String email = newEmail();
        Activity activity = signUp(email);
        waitFor("categories screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Nina", new SettingsPrefrences(activity).hGetLoginData().getFirstName());
        assertEquals("Nina", JsonParser.parseString(post("login_api/login_process", "username", email, "password", "nina1234")).getAsJsonObject().get("first_name").getAsString());
    }

    @Test
    public void badOrTakenEmailIsRefused() {
        Activity bad = signUp("nina.deals.test");
        assertEquals("Please fill in all fields with a valid email address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bad).getNextStartedActivity());
        Activity taken = signUp("demo@deals.test");
        waitFor("the server's answer", () -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(taken).getNextStartedActivity());
    }
}
