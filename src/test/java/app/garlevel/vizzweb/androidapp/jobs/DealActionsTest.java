/*
 * Exercises the deal detail actions: comments, likes, reviews, flagging, the owner menu, sharing
 * and opening a shared link. Each test creates a deal for user "2" with DealDetailTest.newDeal,
 * logs in as the user whose view it checks and opens the detail screen. Results are checked both
 * on the screen and through deals_api/fetch_deal. MySingleton.DynamicLink_Dealid is static and
 * shared across tests, so it is cleared after each one.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Activities.IntroActivity;
import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Fragments.MainFragment;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static app.garlevel.vizzweb.androidapp.jobs.DealDetailTest.login;
import static app.garlevel.vizzweb.androidapp.jobs.DealDetailTest.newDeal;
import static app.garlevel.vizzweb.androidapp.jobs.DealDetailTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealActionsTest extends AppTestBase {

    @After
    public void forgetSharedLink() {
        // The static field would otherwise keep a value set in one test into the next.
        MySingleton.DynamicLink_Dealid = null;
    }

    private static JsonObject fetchDeal(String dealId, String viewer) {
        // Returns the data object of fetch_deal for the given viewer id, which also holds
        // per-viewer fields such as is_like.
        return backend("deals_api/fetch_deal", "deal_id", dealId, "user_id", viewer).getAsJsonObject("data");
    }

    private static int heart(Activity activity) {
        // The resource id the heart drawable was inflated from, compared with icon_heart and
        // icon_heartwhite to tell the like state.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_likedeal)).getDrawable()).getCreatedFromResId();
    }

    private static String menu(Activity activity) {
        tap(activity.findViewById(R.id.img_dealoptions));
        // Returns the popup's visible text, one line per entry, each ending in a newline.
        return visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    @Test
    public void listsAndAddsComments() {
        DealsReturnModelDatum deal = newDeal("2");
        // A comment from user "3" is added through the backend before the screen opens, so the
        // screen starts with one comment.
        backend("deals_api/save_deal_comment", "user_id", "3", "deal_id", deal.getDealId(), "comment", "Worth it");
        login("demo@deals.test", "demo1234");
        Activity activity = openDetail(deal);
        TextView count = activity.findViewById(R.id.txt_comments);
        // The count label fills in after the comments load, giving "View all 1 comments" for the
        // single comment.
        waitFor("the comments", () -> count.getText().toString().equals("View all 1 comments"));
        tap(count);
        String list = visibleText(activity.findViewById(R.id.layout_comments));
        assertTrue(list, list.contains("Bob") && list.contains("Worth it"));

        ((EditText) activity.findViewById(R.id.et_addcomment)).setText("Nice one");
        tap(activity.findViewById(R.id.fab_sendcomment));
        RecyclerView comments = activity.findViewById(R.id.rv_allcomments);
        // The list grows to 2 items once the backend accepts the new comment.
        waitFor("the new comment", () -> comments.getAdapter().getItemCount() == 2);
        tap(count);
        list = visibleText(activity.findViewById(R.id.layout_comments));
        assertTrue(list, list.contains("Demo") && list.contains("Nice one"));
        // On the backend the new comment is second, at index 1, after the earlier one.
        assertEquals("Nice one", fetchDeal(deal.getDealId(), "1").getAsJsonArray("comments").get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void likesAndUnlikes() {
        DealsReturnModelDatum deal = newDeal("2");
        login("demo@deals.test", "demo1234");
        Activity activity = openDetail(deal);
        assertEquals(R.drawable.icon_heart, heart(activity));
        tap(activity.findViewById(R.id.linearlayout_like));
        waitFor("the like", () -> heart(activity) == R.drawable.icon_heartwhite);
        // is_like "1" means the backend recorded the like.
        assertEquals("1", fetchDeal(deal.getDealId(), "1").getAsJsonArray("deal_info").get(0).getAsJsonObject().get("is_like").getAsString());
        tap(activity.findViewById(R.id.linearlayout_like));
        waitFor("the unlike", () -> heart(activity) == R.drawable.icon_heart);
        // After the unlike the like count is back to zero.
        assertEquals(0, fetchDeal(deal.getDealId(), "1").getAsJsonArray("deal_info").get(0).getAsJsonObject().get("totallikes").getAsInt());
    }

    @Test
    public void reviewsAndShowsTheNewAverage() {
        DealsReturnModelDatum deal = newDeal("2");
        // One earlier rating of 2, so after this test's 5 the average is (2 + 5) / 2 = 3.5, shown
        // as "(3.5)".
        backend("deals_api/add_review", "fk_user_id", "3", "fk_deal_id", deal.getDealId(), "rating", "2");
        login("demo@deals.test", "demo1234");
        Activity activity = openDetail(deal);
        // The first tap only opens the review form; the second tap submits it.
        tap(activity.findViewById(R.id.fab_review));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_reviews).getVisibility());
        ((RatingBar) activity.findViewById(R.id.review_ratingbar)).setRating(5);
        for (int id : new int[]{R.id.switch_avail, R.id.switch_valid, R.id.switch_sold, R.id.switch_lastone}) {
            ((SwitchCompat) activity.findViewById(id)).setChecked(true);
        }
        tap(activity.findViewById(R.id.fab_review));
        TextView average = activity.findViewById(R.id.txt_dealrating);
        waitFor("the new average", () -> average.getText().toString().equals("(3.5)"));
        // After submitting, the form gives way to the detail layout again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_detail).getVisibility());
    }

    @Test
    public void flagsAnotherUsersDeal() {
        DealsReturnModelDatum deal = newDeal("2");
        login("demo@deals.test", "demo1234");
        Activity activity = openDetail(deal);
        tap(activity.findViewById(R.id.img_dealoptions));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // For a user who does not own the deal, the first and only menu entry is the flag option.
        tap(((ViewGroup) popup.getContentView()).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_yes));
        assertFalse(dialog.isShowing());
        // Polled because the flag request finishes after the dialog closes; user_flags must then
        // hold exactly "1".
        waitFor("the flag", () -> fetchDeal(deal.getDealId(), "1").getAsJsonArray("user_flags").toString().equals("[\"1\"]"));
    }

    @Test
    public void ownerGetsEditAndDeleteButMayNotLikeOrReview() {
        DealsReturnModelDatum deal = newDeal("2");
        login("alice@deals.test", "alice123");
        Activity own = openDetail(deal);
        // The owner's menu lists edit and then delete, and like and review are disabled for them.
        assertEquals(own.getString(R.string.edit_deal) + "\n" + own.getString(R.string.delete_deal) + "\n", menu(own));
        assertFalse(own.findViewById(R.id.fab_review).isEnabled());
        assertFalse(own.findViewById(R.id.linearlayout_like).isEnabled());

        login("demo@deals.test", "demo1234");
        Activity other = openDetail(deal);
        // Another user's menu has only the flag entry, and review stays enabled.
        assertEquals(other.getString(R.string.flag_inappropiate) + "\n", menu(other));
        assertTrue(other.findViewById(R.id.fab_review).isEnabled());
    }

    @Test
    public void sharesTheDealsLink() {
        DealsReturnModelDatum deal = newDeal("2");
        login("demo@deals.test", "demo1234");
        Activity activity = openDetail(deal);
        tap(activity.findViewById(R.id.linearlayout_share));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is a link whose data parameter carries the deal id, followed by the
        // app's package name.
        assertEquals("https://deallinks.example/?link=https://deallinks.example?data=" + deal.getDealId() + "&apn=app.garlevel.vizzweb.androidapp",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensASharedDealsLink() {
        DealsReturnModelDatum deal = newDeal("2");
        // A single 4.5 rating makes the average shown later "(4.5)".
        backend("deals_api/add_review", "fk_user_id", "3", "fk_deal_id", deal.getDealId(), "rating", "4.5");
        login("demo@deals.test", "demo1234");
        // Marked logged in, so the intro pager's first page leads to LandingActivity.
        new SettingsPrefrences(RuntimeEnvironment.getApplication()).setLoggedIn("1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://deallinks.example/?link=https://deallinks.example?data=" + deal.getDealId()
                + "&apn=app.garlevel.vizzweb.androidapp"));
        Activity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        tap(pager.getChildAt(0));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        // The landing is built with the intent the intro passed on, so it opens the linked deal's
        // detail.
        Activity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        waitFor("the shared deal", () -> ((TextView) landing.findViewById(R.id.txt_dealtitle)).getText().toString().equals("Test Lunch"));
        assertEquals("(4.5)", ((TextView) landing.findViewById(R.id.txt_dealrating)).getText().toString());
        tap(landing.findViewById(R.id.btn_tabhome));
        // After Home, a new LandingActivity must show MainFragment, not the linked deal again.
        AppCompatActivity again = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MainFragment);
    }
}
