package app.garlevel.vizzweb.androidapp.Activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.garlevel.vizzweb.androidapp.Adapters.HorizontalPagerAdapter;
import app.garlevel.vizzweb.androidapp.GoogleDirections.GooglePlayservices;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Others.RuntimePermissionsActivity;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

/**
 * Launcher. Asks for location, shows the intro pages, and a tap on a page goes on to the landing
 * screen when a login is stored, else to sign in / sign up. Also opened by a push notification and
 * by a shared deal's link, whose deal id it keeps for the landing screen.
 */
public class IntroActivity extends RuntimePermissionsActivity implements RecyclerClickInterFace {
    private static final int REQUEST_LOCATION = 10;
    SettingsPrefrences hSettingsPrefrences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        hSettingsPrefrences = new SettingsPrefrences(this);
        ViewPager hViewPager = findViewById(R.id.intro_pager);
        hViewPager.setAdapter(new HorizontalPagerAdapter(this, false, this));
        Uri hLink = getIntent().getData();
        if (hLink != null) {
            // A shared link carries the deal's link in "link"; the deal link itself in "data".
            if (hLink.getQueryParameter("link") != null) {
                hLink = Uri.parse(hLink.getQueryParameter("link"));
            }
            MySingleton.DynamicLink_Dealid = hLink.getQueryParameter("data");
        }
        requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                R.string.permission_rationale_location, REQUEST_LOCATION);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        new GooglePlayservices(this).hGetCurrentLocation();
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int recyclerNumber) {
        if (hSettingsPrefrences.hGetLoginData() != null && hSettingsPrefrences.getLoggedin().equals("1")) {
            startActivity(new Intent(this, LandingActivity.class));
        } else {
            startActivity(new Intent(this, LoginSignupActivity.class));
        }
        finish();
    }
}
