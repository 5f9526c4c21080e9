/*
 * Hosts the signed-in user's screens in frame_layout. It opens a deal's detail when IntroActivity
 * left a shared link's deal id in MySingleton, and MainFragment otherwise. The five bar buttons
 * swap top-level screens without a back stack, while MainFragment pushes deal details onto it, and
 * onBackPressed pops those first. On create it also shows a stored tip of the day once. When a
 * device token is stored, it reports the user's id, saved location and token to the server, whose
 * reply only matters when it fails.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentAddDeal;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentChangeCategories;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentDealDetail;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentProfile;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentSettings;
import app.garlevel.vizzweb.androidapp.Fragments.MainFragment;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Hosts the screens in frame_layout, starting on MainFragment, with a bar to the other screens.
 */
public class LandingActivity extends AppCompatActivity implements VolleyResponseInterface, View.OnClickListener {
    Context context;
    SettingsPrefrences hSettingsPrefrences;
    /**
     * Filled once in onCreate for the location update; it is never cleared because this activity
     * builds only that one request.
     */
    HashMap<String, String> parameters = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        context = this;
        hSettingsPrefrences = new SettingsPrefrences(context);
        for (int id : new int[]{R.id.btn_tabhome, R.id.btn_tabadddeal, R.id.btn_tabprofile, R.id.btn_tabcategories, R.id.btn_tabsettings}) {
            findViewById(id).setOnClickListener(this);
        }
        // FragmentDealDetail(true) is the link case and gets no arguments; MainFragment opens the
        // same screen with false and the deal in its arguments.
        if (MySingleton.DynamicLink_Dealid != null) {
            ReplaceFragment(new FragmentDealDetail(true));
        } else {
            ReplaceFragment(new MainFragment());
        }
        // DEFAULT_RETURN means nothing is stored. The tip is removed right after it is shown, so
        // each stored tip appears once rather than on every create.
        if (!hSettingsPrefrences.hGetTipofDay().equals(SettingsPrefrences.DEFAULT_RETURN)) {
            new AlertDialog.Builder(context).setTitle(R.string.tip_of_day).setMessage(hSettingsPrefrences.hGetTipofDay())
                    .setPositiveButton(android.R.string.ok, null).show();
            hSettingsPrefrences.hRemoveTipofDay();
        }
        // Skipped when no token is stored. hGetLoginData() is dereferenced here, so a stored login
        // is a precondition for reaching this screen with a token.
        if (!hSettingsPrefrences.hGetDeviceTokken().equals(SettingsPrefrences.DEFAULT_RETURN)) {
            parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
            parameters.put(Constants.Lat, hSettingsPrefrences.getLatitude());
            parameters.put(Constants.Lng, hSettingsPrefrences.getLongitude());
            parameters.put(Constants.DeviceToken, hSettingsPrefrences.hGetDeviceTokken());
            // The reply body is not used, since onResponseSuccessString is empty; only a failure
            // reaches the user, through onResponseError.
            new VolleyMethods(context, this).VolleyRequestServer(Constants.UpdateUserLocationApi, parameters);
        }
    }

    /** The shared deal's screen has read the link's deal id by now; a later start opens home. */
    @Override
    protected void onStart() {
        super.onStart();
        DataHelper.getInstance().SetDyanmicIdEmpty();
    }

    /**
     * No addToBackStack, so a bar swap replaces the current screen outright and Back cannot return
     * to it; onBackPressed covers that case by going home.
     */
    private void ReplaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // The bar starts each screen afresh, dropping whatever was stacked over the current one.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // An id other than the five bar buttons swaps nothing, but the back stack has already been
        // emptied above.
        switch (v.getId()) {
            case R.id.btn_tabhome:
                ReplaceFragment(new MainFragment());
                break;
            case R.id.btn_tabadddeal:
                ReplaceFragment(new FragmentAddDeal());
                break;
            case R.id.btn_tabprofile:
                ReplaceFragment(new FragmentProfile());
                break;
            case R.id.btn_tabcategories:
                ReplaceFragment(new FragmentChangeCategories());
                break;
            case R.id.btn_tabsettings:
                ReplaceFragment(new FragmentSettings());
                break;
        }
    }

    /**
     * FragmentAddImage starts the picker and the cropper on this activity, so their results come
     * here under their own request codes and are handed to every fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments lists only this manager's own fragments, so child fragments such as
        // MainFragment's list are not reached here. Each receiver has to ignore request codes it
        // did not start, as MainFragment does by checking its own codes and RESULT_OK.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: a pushed screen, such as a deal detail from MainFragment, is popped
        // first. Only with an empty stack does home exit the app, and any other screen falls back
        // to home. For example, Profile then Back opens MainFragment, and a second Back exits.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MainFragment) {
            DataHelper.getInstance().ExitApp(context);
        } else {
            ReplaceFragment(new MainFragment());
        }
    }

    @Override
    public void onResponseSuccessString(String response, String url, boolean status) {
    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }
}
