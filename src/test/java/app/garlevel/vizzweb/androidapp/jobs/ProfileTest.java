/*
 * Seeds the backend with a signed-in user, a second user, three deals, two likes and one review,
 * then opens the landing screen on the profile tab and checks the avatar, rank badge, name,
 * progress bar, the per-tab deal counts, and the detail screen reached from a deal card. The
 * helpers deal and isBlue only serve the single test. The signed-in user comes from
 * SettingsTest.newUser, which stores the login in SettingsPrefrences before the activity is built.
 * The avatar URL is written to the same preferences, so the order of setup calls matters.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealDetail;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /** A deal far from every other test's places, so it shows up in no one else's nearby search. */
    private static String deal(String uid, String name) {
        // Returns the deal_id taken from the "data" object of the save_deal answer, so callers can
        // like or review the new deal by id.
        return backend("deals_api/save_deal", "fk_user_id", uid, "deal_name", name, "fk_category_id", "1", "deal_location", "Paris",
                "deal_latitude", "48.8566", "deal_longitude", "2.3522", "deal_price", "10", "deal_discount", "2",
                "deal_discount_type", "1", "deal_start_date", "2024-01-01 9:0", "deal_end_date", "2030-12-31")
                .getAsJsonObject("data").get("deal_id").getAsString();
    }

    /**
     * Samples only the centre pixel and compares its blue channel with its red one, so any mostly
     * blue image passes whatever its exact shade or size.
     */
    private static boolean isBlue(Bitmap image) {
        int centre = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        return Color.blue(centre) > Color.red(centre);
    }

    @Test
    public void profileShowsNameRankPointsAndDealTabs() {
        // This user's login is stored in the app's preferences, so the landing screen opens as
        // them; the second user is created only at the backend and never stored.
        String uid = SettingsTest.newUser("Pat", newEmail("pat")).getAdminId();
        String owner = backend("signup_api/signup", "first_name", "Olga", "email_address", newEmail("olga"),
                "password", "pass1234").getAsJsonObject("data").get("admin_id").getAsString();
        deal(uid, "Pat's Lamp Sale");
        // The rug deal's id is kept because it is both liked and reviewed below; the vase deal is
        // only liked, so its id is used inline.
        String rug = deal(owner, "Olga's Rug Sale");
        backend("deals_api/save_deal_like", "user_id", uid, "deal_id", rug, "islike", "1");
        backend("deals_api/save_deal_like", "user_id", uid, "deal_id", deal(owner, "Olga's Vase Sale"), "islike", "1");
        backend("deals_api/add_review", "fk_user_id", uid, "fk_deal_id", rug, "rating", "4");
        // Written before the landing activity is built so the profile screen picks up this avatar
        // when it loads.
        new SettingsPrefrences(RuntimeEnvironment.getApplication()).setAvatar(VolleyMethods.IMG_URL + "avatar1.png");

        AppCompatActivity activity = SettingsTest.landingOn(R.id.btn_tabprofile);
        ImageView avatar = activity.findViewById(R.id.img_useravatar);
        // The image loads asynchronously, so the wait first checks that the drawable is a
        // BitmapDrawable before casting and sampling it.
        waitFor("the blue avatar", () -> avatar.getDrawable() instanceof BitmapDrawable && isBlue(((BitmapDrawable) avatar.getDrawable()).getBitmap()));
        TextView rank = activity.findViewById(R.id.txt_userrank);
        waitFor("the badge", () -> rank.getText().toString().equals("Bronze member"));
        assertEquals("Pat", ((TextView) activity.findViewById(R.id.txt_username)).getText().toString());
        assertEquals(17, ((ProgressBar) activity.findViewById(R.id.progressDemo)).getProgress());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView deals = activity.findViewById(R.id.rv_userdeals);
        // With the seeded data, tab 0 holds the user's one own deal, tab 1 the two liked deals and
        // tab 2 the one reviewed deal.
        int[] counts = {1, 2, 1};
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            assertEquals(counts[tab], deals.getAdapter().getItemCount());
        }
        // After the loop the last selected tab is index 2, so position 0 is the reviewed rug deal;
        // its view holder may not be laid out yet, hence the wait.
        waitFor("the reviewed deal", () -> deals.findViewHolderForAdapterPosition(0) != null);
        tap(deals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_userdeal));
        // The fragment swap is checked at once, while the deal's text arrives later and is waited
        // for on the next line.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentDealDetail);
        waitFor("the deal's detail", () -> visibleText(activity.findViewById(R.id.frame_layout)).contains("Olga's Rug Sale"));
    }
}
