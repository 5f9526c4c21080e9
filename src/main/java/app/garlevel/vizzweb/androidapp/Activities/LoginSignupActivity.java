/*
 * Shows sign in and sign up as two tabs over a swipeable pager, each one following the other.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import app.garlevel.vizzweb.androidapp.Adapters.LoginSignupPagerAdapter;
import app.garlevel.vizzweb.androidapp.R;

/**
 * Sign in and sign up as two tabs over one ViewPager.
 */
public class LoginSignupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        TabLayout hTabLayout = findViewById(R.id.tab_layout);
        ViewPager hViewPager = findViewById(R.id.pager_loginsignup);
        hTabLayout.addTab(hTabLayout.newTab().setText(R.string.tab_signin));
        hTabLayout.addTab(hTabLayout.newTab().setText(R.string.tab_signup));
        // The adapter is given the tab count, 2 here, so the tabs must be added before it is
        // built; page i belongs to tab i.
        hViewPager.setAdapter(new LoginSignupPagerAdapter(getSupportFragmentManager(), hTabLayout.getTabCount(), this));
        // The two listeners link both ways: swiping selects the matching tab, and tapping a tab
        // moves the pager.
        hViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(hTabLayout));
        hTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(hViewPager));
    }
}
