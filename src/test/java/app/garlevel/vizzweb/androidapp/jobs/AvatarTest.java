/*
 * Signs up a user, opens AvatarActivity and waits until the avatar list and the preview image have
 * loaded. It checks that the first avatar is stored as soon as the screen loads and that tapping
 * the second replaces it in the preferences. Done must then start LandingActivity, set the
 * logged-in flag and save the choice on the backend, which a fresh login reports.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import app.garlevel.vizzweb.androidapp.Activities.AvatarActivity;
import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends AppTestBase {

    @Test
    public void picksAvatarSavesItAndOpensLanding() {
        String email = newEmail("user");
        keepLogin("signup_api/signup", "first_name", "Ava", "last_name", "Tar", "email_address", email, "password", "ava12345", "user_role", "3");
        SettingsPrefrences prefs = new SettingsPrefrences(RuntimeEnvironment.getApplication());

        Activity activity = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        RecyclerView avatars = activity.findViewById(R.id.rv_avatar);
        ImageView preview = activity.findViewById(R.id.img_selectedavatar);
        // Drawables inflated from one resource share a ConstantState, so comparing it by identity
        // tells whether the preview still shows this placeholder.
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.icon_userenable).getConstantState();
        // More than one row is needed because the test taps row 1.
        waitFor("the avatars", () -> avatars.getChildCount() > 1);
        // The preview counts as loaded once its drawable no longer shares the placeholder's state.
        waitFor("the preview", () -> preview.getDrawable() != null && preview.getDrawable().getConstantState() != placeholder);
        // Before any tap, the first avatar's full image URL is already stored.
        assertEquals(VolleyMethods.IMG_URL + "avatar1.png", prefs.getAvatar());
        tap(avatars.getChildAt(1).findViewById(R.id.img_avatar));
        assertEquals(VolleyMethods.IMG_URL + "avatar2.png", prefs.getAvatar());

        tap(activity.findViewById(R.id.fab_done));
        waitFor("landing screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", prefs.getLoggedin());
        // Logging in again through the backend shows the pick was saved on the server, stored as a
        // bare file name instead of the full URL.
        assertEquals("avatar2.png", backend("login_api/login_process", "username", email, "password", "ava12345").getAsJsonObject("data").get("avatar_name").getAsString());
    }
}
