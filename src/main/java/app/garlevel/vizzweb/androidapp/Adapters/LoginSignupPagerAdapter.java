/*
 * Feeds sign-in and sign-up fragments to a ViewPager: position 0 builds a new FragmentSignin,
 * position 1 a new FragmentSignup, and any other position gives null. The page count is the tab
 * number the caller passes, and pages carry no title.
 */
package app.garlevel.vizzweb.androidapp.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.garlevel.vizzweb.androidapp.Fragments.FragmentSignin;
import app.garlevel.vizzweb.androidapp.Fragments.FragmentSignup;

public class LoginSignupPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    Context context;

    public LoginSignupPagerAdapter(FragmentManager fm, int NumOfTabs, Context context) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentSignin();
            case 1:
                return new FragmentSignup();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Has to stay at 2 or below, since only positions 0 and 1 yield a fragment.
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
