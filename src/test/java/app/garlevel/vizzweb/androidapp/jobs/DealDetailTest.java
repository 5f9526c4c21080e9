/*
 * Drives the deal detail screen against the backend. login signs in, newDeal saves a deal at the
 * backend and maps the response's data object onto the model the detail screen reads, and
 * openDetail hosts that model in a FragmentDealDetail inside LandingActivity. The test then checks
 * the fields shown, the full-size picture dialog and the navigation intent fired from the location
 * text.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealDetail;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.R;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealDetailTest extends AppTestBase {

    /** Signs in at the backend and keeps the login through the app's own SettingsPrefrences. */
    static void login(String email, String password) {
        keepLogin("login_api/login_process", "username", email, "password", password);
    }

    /** A new deal of the given owner, in the shape the app's lists hand to the detail screen. */
    static DealsReturnModelDatum newDeal(String ownerId) {
        // Only the response's data member is mapped into the model. Price 20 and discount 5 here
        // are what the test later expects to read as $20 and $15.00.
        return new Gson().fromJson(backend("deals_api/save_deal", "fk_user_id", ownerId, "deal_name", "Test Lunch", "deal_description", "Soup and bread",
                "deal_price", "20", "deal_discount", "5", "deal_discount_type", "1", "fk_category_id", "1", "deal_location", "2 N State St",
                "deal_latitude", "41.88", "deal_longitude", "-87.63", "deal_start_date", "2024-05-01 9:0", "deal_end_date", "2030-01-31").get("data"),
                DealsReturnModelDatum.class);
    }

    /** LandingActivity with the deal's detail opened the way the app's deal lists open it. */
    static AppCompatActivity openDetail(DealsReturnModelDatum deal) {
        AppCompatActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        Bundle arg = new Bundle();
        // The detail reads the deal from the "fields" argument, so the key has to match. The model
        // goes in through putSerializable, so it has to stay Serializable.
        arg.putSerializable("fields", deal);
        FragmentDealDetail detail = new FragmentDealDetail(false);
        detail.setArguments(arg);
        // The detail replaces whatever frame_layout holds and is added to the back stack. The
        // commit runs asynchronously, which is why the next line waits for the title view.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, detail).addToBackStack(null).commit();
        waitFor("the detail", () -> activity.findViewById(R.id.txt_dealtitle) != null);
        return activity;
    }

    @Test
    public void showsTheDealItsFullImageAndNavigation() {
        login("demo@deals.test", "demo1234");
        DealsReturnModelDatum deal = newDeal("2");
        // The picture name is set only on the local model, after the save, so the detail screen
        // has an image to load into the full-size dialog.
        deal.setDealPicture("deal1.png");
        AppCompatActivity activity = openDetail(deal);
        String text = visibleText(activity.findViewById(R.id.layout_detail));
        // With price 20 and discount 5, the screen is expected to show the old price as $20 and
        // the new one as 15.00 followed by Now. Category 1 is expected to read Food.
        assertTrue(text, text.contains("Test Lunch") && text.contains("$20") && text.contains("$15.00Now") && text.contains("Category : Food") && text.contains("2 N State St"));

        tap(activity.findViewById(R.id.img_deal));
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        // The picture loads after the dialog opens, so the drawable is polled instead of checked
        // at once.
        waitFor("the full picture", () -> ((ImageView) image.findViewById(R.id.img_full)).getDrawable() != null);
        tap(image.findViewById(R.id.img_close));
        assertTrue(!image.isShowing());

        tap(activity.findViewById(R.id.txt_deallocation));
        // The navigation query is built from the deal's latitude and longitude, 41.88 and -87.63,
        // and the intent is aimed at the maps app by package.
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=41.88,-87.63", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }
}
