/*
 * Serves a fixed set of three intro pages to a ViewPager. Each page is inflated from
 * item_recyclerintro, filled from its LibraryObject (drawable, title string, text string) by
 * Utils.setupItem, and added to the container. Tapping a page reports its position to the
 * RecyclerClickInterFace. Because instantiateItem returns the page view itself, isViewFromObject
 * matches by equality and destroyItem removes that same view.
 */
package app.garlevel.vizzweb.androidapp.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.R;
import app.garlevel.vizzweb.androidapp.Utils.Utils;

public class HorizontalPagerAdapter extends PagerAdapter {

    /**
     * Entry order is the swipe order: the first entry is shown at position 0.
     */
    private final Utils.LibraryObject[] INTRO_PAGES = new Utils.LibraryObject[]{
            new Utils.LibraryObject(R.drawable.icon_intro3, R.string.intro_screen_title, R.string.intro_screen),
            new Utils.LibraryObject(R.drawable.icon_intro2, R.string.intro_screen_title2, R.string.intro_screen2),
            new Utils.LibraryObject(R.drawable.icon_intro1, R.string.intro_screen_title1, R.string.intro_screen1)
    };
    RecyclerClickInterFace itemListener;

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private boolean mIsTwoWay;

    public HorizontalPagerAdapter(Context context, boolean isTwoWay,RecyclerClickInterFace itemListener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mIsTwoWay = isTwoWay;
        this.itemListener=itemListener;
    }

    @Override
    public int getCount() {
        // Number of total pages.
        return INTRO_PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //Inflate View
        View view = mLayoutInflater.inflate(
                R.layout.item_recyclerintro, container, false
        );
        //Setup the image and the title
        Utils.setupItem(view, INTRO_PAGES[position]);
        // The pager expects instantiateItem to add the view to the container itself; without this
        // the page would stay blank.
        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recycler id is always 0 here, so the listener tells intro taps apart only by
                // position.
                itemListener.recyclerViewListClicked(view,position,0);
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Always reports POSITION_NONE so the ViewPager recreates its pages
     * whenever the data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
