/*
 * Drives the add-deal flow end to end under Robolectric: a freshly signed-up user taps through
 * LandingActivity's fragments, and each deal saved by the stub backend is read back through
 * deals_api. startAdding must run before view(), runForResult or returnResult, because it sets the
 * landing field they read; openDetail sets that field for the edit and delete tests. Image picking
 * chains two activities started for a result and hands each result back to the landing by hand.
 * The barcode test injects a decode result into the scanner's handler, and the static Constants
 * flags are reset after every test.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealAdded;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.alhazmy13.mediapicker.Image.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static app.garlevel.vizzweb.androidapp.jobs.DealDetailTest.newDeal;
import static app.garlevel.vizzweb.androidapp.jobs.DealDetailTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddDealTest extends AppTestBase {

    /**
     * Admin id from the sign-up response; myDeals and newDeal scope their backend calls to this
     * user.
     */
    private String hUserId;
    /**
     * Activity whose fragment manager view() reads; reassigned by startAdding or by the result of
     * openDetail.
     */
    private AppCompatActivity landing;

    /** A fresh signed-in user (so its deals are only this test's), the categories and location the app keeps. */
    @Before
    public void signUp() {
        hUserId = keepLogin("signup_api/signup", "first_name", "Add", "last_name", "Deal", "email_address", newEmail("add"), "password", "pass1234",
                "user_role", "3").getAdminId();
        // Stored before any activity is built, so a screen that reads categories or location while
        // it is being created already finds them.
        SettingsPrefrences prefs = new SettingsPrefrences(RuntimeEnvironment.getApplication());
        prefs.hSetAllCategoriesData(categories());
        prefs.setLatitude("41.8823");
        prefs.setLongitude("-87.6278");
    }

    /**
     * PRODUCT_FLAG and EDITDEAL_FLAG are static, so without this a value left set by one test's
     * flow would still be set when the next test starts.
     */
    @After
    public void clearFlowFlags() {
        Constants.PRODUCT_FLAG = false;
        Constants.EDITDEAL_FLAG = false;
    }

    /** The view of the screen on top of the landing's frame_layout. */
    private View view(int id) {
        // The last fragment in the manager's list is treated as the screen on top. If the list is
        // empty, or that fragment has no view yet, the next line throws instead of returning null.
        List<Fragment> shown = landing.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView().findViewById(id);
    }

    /**
     * Throws ClassCastException if the id resolves to something other than an EditText.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private JsonArray myDeals() {
        // Reads data.total_deals from the backend, not the UI. Callers take index 0 as the deal
        // just saved, which holds because the user starts with no deals.
        return backend("deals_api/fetch_all_user_deals", "user_id", hUserId).getAsJsonObject("data").getAsJsonArray("total_deals");
    }

    /** Landing's add button, the first category (Food), deal or product, Next. */
    private void startAdding(int kind) {
        // A new LandingActivity for each flow, so a screen left over from an earlier flow is never
        // reused.
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        tap(landing.findViewById(R.id.btn_tabadddeal));
        RecyclerView categories = (RecyclerView) view(R.id.rv_allcategories);
        // The category rows appear after setup returns, so tapping before this wait would hit an
        // empty RecyclerView.
        waitFor("the categories", () -> categories.getChildCount() > 0);
        tap(categories.getChildAt(0).findViewById(R.id.linearlayout_categories));
        // kind is R.id.linear_adddeal or R.id.linear_addproduct, which picks the deal or product
        // branch on the next screen.
        tap(view(kind));
        tap(view(R.id.fab_next));
    }

    /** Runs an activity the app started for a result and hands its result back to the landing. */
    private Activity runForResult(Class<? extends Activity> type) {
        // The most recent startActivityForResult recorded by the landing's shadow; if nothing was
        // started, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(landing).getNextStartedActivityForResult();
        // Building with the recorded intent keeps getIntent() equal to what the landing sent,
        // which returnResult relies on to route the result.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private void returnResult(Activity done) {
        // Calls the landing's onActivityResult with the finished activity's result code and data,
        // as the framework would when that activity ends.
        shadowOf(landing).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Add image: pick from the gallery through the picker, then crop. */
    private void pickImage() throws Exception {
        // A 400x300 PNG in the cache dir serves as the photo the gallery returns.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(view(R.id.btn_addimage));
        Activity picker = runForResult(ImagePickerActivity.class);
        // The first child of the picker's root layout is tapped; the picker then starts another
        // activity for the photo.
        tap(((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        // Answers that activity with RESULT_OK and the PNG's file Uri, as if that photo had been
        // chosen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        returnResult(picker);
        Activity cropper = runForResult(CropImageActivity.class);
        // Tapping the first child of the cropper's root layout ends the crop, so the cropper has a
        // result to return.
        tap(((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        returnResult(cropper);
        // Next is enabled only after the cropped image has come back to the fragment.
        assertTrue(view(R.id.fab_next).isEnabled());
    }

    private void priceDatesPlace(String price, String discount) {
        type(view(R.id.et_dealprice), price);
        type(view(R.id.et_dealdiscount), discount);
        // This exact text comes back as deal_end_date in addsADeal, so the app sends it without
        // reformatting.
        type(view(R.id.et_valid_upto), "2031-01-31 18:0");
        type(view(R.id.et_location), "2 N State St, Chicago");
        // On invalid input the app shows a toast and stays on this screen, so the rules test can
        // call this again with new values.
        tap(view(R.id.fab_next));
    }

    private void waitForSaved() {
        // The fragment is swapped in after the backend replies, so the assertion below would race
        // without this wait.
        waitFor("the saved screen", () -> landing.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentDealAdded);
        // getRootView climbs from any view on the saved screen to the whole window, whose text
        // must include deal_saved.
        assertTrue(visibleText(view(R.id.fab_next).getRootView()).contains(landing.getString(R.string.deal_saved)));
    }

    /** Add tab -> deal -> picked and cropped image -> title and description -> the price screen. */
    private void toPriceScreen(String title, String description) throws Exception {
        startAdding(R.id.linear_adddeal);
        pickImage();
        tap(view(R.id.fab_next));
        type(view(R.id.et_dealtitle), title);
        type(view(R.id.et_dealdescription), description);
        tap(view(R.id.fab_next));
    }

    @Test
    public void addsADeal() throws Exception {
        // "1|1" in the expected string are deal_discount_type with the currency toggle left alone
        // and fk_category_id of the first category.
        toPriceScreen("Soup Week", "Any soup for five dollars");
        priceDatesPlace("9", "4");
        waitForSaved();
        JsonObject deal = myDeals().get(0).getAsJsonObject();
        // Joining the fields into one string shows every mismatched field in a single failure
        // message, not only the first.
        assertEquals("Soup Week|Any soup for five dollars|9|4|1|1|2 N State St, Chicago|2031-01-31 18:0", deal.get("deal_name").getAsString() + "|"
                + deal.get("deal_description").getAsString() + "|" + deal.get("deal_price").getAsString() + "|" + deal.get("deal_discount").getAsString()
                + "|" + deal.get("deal_discount_type").getAsString() + "|" + deal.get("fk_category_id").getAsString() + "|"
                + deal.get("deal_location").getAsString() + "|" + deal.get("deal_end_date").getAsString());
        // Only checked for being non-empty, because the stored picture name comes from the
        // backend.
        assertFalse(deal.get("deal_picture").getAsString().isEmpty());

        // Next on the saved screen must start a fresh LandingActivity.
        tap(view(R.id.fab_next));
        assertEquals(LandingActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    /** The scanner reads that 12-digit code. */
    private static void scan(BarcodeView scanner) throws Exception {
        // resultHandler is a private field of BarcodeView, read by reflection; if the library
        // renames it, getDeclaredField throws NoSuchFieldException.
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        // Sends zxing_decode_succeeded with a UPC_A result, the same message the decoder thread
        // posts when it reads a code.
        Message.obtain((Handler) results.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("012345678905", null, null, BarcodeFormat.UPC_A), null)).sendToTarget();
        // Runs the queued message on the main looper so the scan is handled before scan returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAProductFromItsBarcode() throws Exception {
        // Gives every data source an empty MediaInfo, so a sound the scanner plays does not fail
        // under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        // The phone has a back camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        startAdding(R.id.linear_addproduct);
        // The product screen asks for CAMERA; the test grants it and delivers the callback by
        // hand, because no system dialog runs here.
        ShadowActivity.PermissionsRequest asked = shadowOf(landing).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        landing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        BarcodeView scanner = ((DecoratedBarcodeView) view(R.id.aqr_surfaceView)).getBarcodeView();
        scan(scanner);
        // Looks the view up again on each poll, because the top fragment changes while the test
        // waits.
        BooleanSupplier picture = () -> view(R.id.img_adddeal) != null && ((ImageView) view(R.id.img_adddeal)).getDrawable() instanceof BitmapDrawable;
        waitFor("the product's picture", picture);
        // Leaving the scanner page must release the camera.
        assertNull("no camera under the next page", scanner.getCameraInstance());
        scan(scanner);
        // Scanning the code already looked up must not show a new lookup dialog.
        assertFalse("the same code is not looked up again", ShadowDialog.getLatestDialog().isShowing());
        tap(view(R.id.fab_back));
        // Going back to the scanner page must reopen the camera.
        assertNotNull("the camera again on Back", scanner.getCameraInstance());
        tap(view(R.id.fab_next));
        waitFor("the product's picture again", picture);
        tap(view(R.id.fab_next));
        // Title and, on the next page, price are prefilled from the product lookup.
        assertEquals("Sparkling Water 12-pack", ((EditText) view(R.id.et_dealtitle)).getText().toString());
        tap(view(R.id.fab_next));
        assertEquals("7.99", ((EditText) view(R.id.et_dealprice)).getText().toString());
        priceDatesPlace("7.99", "2");
        waitForSaved();
        JsonObject deal = myDeals().get(0).getAsJsonObject();
        // product_code is expected with one more leading zero than the scanned text, and deal_type
        // 1 marks the product branch.
        assertEquals("Sparkling Water 12-pack|0012345678905|1", deal.get("deal_name").getAsString() + "|" + deal.get("product_code").getAsString()
                + "|" + deal.get("deal_type").getAsString());
    }

    @Test
    public void editsOwnDeal() {
        DealsReturnModelDatum own = newDeal(hUserId);
        // The cast lets view() work on the detail activity through the landing field.
        landing = (AppCompatActivity) openDetail(own);
        tap(landing.findViewById(R.id.img_dealoptions));
        // For the owner the first popup entry is edit; DealActionsTest checks the order as edit,
        // then delete.
        tap(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
        tap(view(R.id.fab_next));
        assertEquals("Test Lunch", ((EditText) view(R.id.et_dealtitle)).getText().toString());
        type(view(R.id.et_dealtitle), "Test Dinner");
        tap(view(R.id.fab_next));
        assertEquals("20", ((EditText) view(R.id.et_dealprice)).getText().toString());
        type(view(R.id.et_dealdiscount), "6");
        tap(view(R.id.fab_next));
        waitForSaved();
        JsonObject deal = myDeals().get(0).getAsJsonObject();
        // deal_id equal to the original shows the edit updated the deal instead of adding one, and
        // the start date is kept as newDeal set it.
        assertEquals(own.getDealId() + "|Test Dinner|6|2024-05-01 9:0", deal.get("deal_id").getAsString() + "|" + deal.get("deal_name").getAsString() + "|"
                + deal.get("deal_discount").getAsString() + "|" + deal.get("deal_start_date").getAsString());
    }

    @Test
    public void deletesOwnDeal() {
        landing = (AppCompatActivity) openDetail(newDeal(hUserId));
        tap(landing.findViewById(R.id.img_dealoptions));
        // The second popup entry is delete.
        tap(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1));
        waitFor("the landing screen", () -> shadowOf(landing).peekNextStartedActivity() != null);
        assertEquals(LandingActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        // The deal is gone on the backend, not only from the screen.
        assertEquals(0, myDeals().size());
    }

    @Test
    public void discountMustBeBelowThePriceAndAPercentageAtMost99() throws Exception {
        // Each failed submit below leaves the screen open and shows one toast. Price 20 with an
        // empty discount gives empty_fields. Discount 20, not below the price, gives
        // discount_check. After the currency toggle, 100 gives percentage_check. 99 is accepted
        // and stored with deal_discount_type 0, against 1 in addsADeal.
        toPriceScreen("Rules", "Checked");
        priceDatesPlace("20", "");
        assertEquals(landing.getString(R.string.empty_fields), ShadowToast.getTextOfLatestToast());
        priceDatesPlace("20", "20");
        assertEquals(landing.getString(R.string.discount_check), ShadowToast.getTextOfLatestToast());
        tap(view(R.id.img_changecurreny));
        priceDatesPlace("20", "100");
        assertEquals(landing.getString(R.string.percentage_check), ShadowToast.getTextOfLatestToast());
        // Nothing is saved while any rule fails.
        assertEquals(0, myDeals().size());
        priceDatesPlace("20", "99");
        waitForSaved();
        assertEquals("99|0", myDeals().get(0).getAsJsonObject().get("deal_discount").getAsString() + "|"
                + myDeals().get(0).getAsJsonObject().get("deal_discount_type").getAsString());
    }
}
