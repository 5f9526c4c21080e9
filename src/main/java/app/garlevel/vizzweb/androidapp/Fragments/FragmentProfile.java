/*
 * Shows the signed-in user's profile: avatar, name, badge rank, a points progress animation, and a
 * three-column grid of the user's deals that three tabs filter into all, valid and reviewed.
 * onCreateView binds the views, fills the header from stored login settings, builds the tabs and
 * sends one deals request. The request's callbacks come back to this fragment. A successful
 * response fills three lists, keyed by filter constant in one map that is handed to a new adapter.
 * Tab changes then switch the adapter's filter, and a tapped cell opens the deal's detail screen
 * in place of this one.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Adapters.ProfileDealsAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.UserBadgeData;
import app.garlevel.vizzweb.androidapp.Models.UserDealModelDatum;
import app.garlevel.vizzweb.androidapp.Models.UserDealReturnModel;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Others.ProgressBarAnimation;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class FragmentProfile extends Fragment implements TabLayout.OnTabSelectedListener, VolleyResponseInterface, RecyclerClickInterFace {


    /**
     * Set in onAttach, which runs before onCreateView, so every use below sees a non-null value.
     */
    Context context;
    @BindView(R.id.tab_layout)
    TabLayout hTablayout;
    @BindView(R.id.rv_userdeals)
    RecyclerView hRecyclerView_UserDeal;
    @BindView(R.id.img_useravatar)
    CircleImageView hCircleImageView_user;

    VolleyMethods hVolleyService;
    /**
     * Reused for every request; UserDealsparam clears it before refilling it.
     */
    HashMap<String, String> parameters = new HashMap<>();

    SettingsPrefrences hSettingsPrefrences;
    ProfileDealsAdapter hUserDealsAdapter;

    @BindView(R.id.img_avatarbg)
    ImageView hImageView_avatarbg;
    @BindView(R.id.txt_username)
    TextView hTextView_Username;
    @BindView(R.id.txt_userrank)
    TextView hTextView_UserRank;
    @BindView(R.id.txt_dealnotfound)
    public TextView hTextView_DealNotFound;
    @BindView(R.id.progressDemo)
    ProgressBar hProgressBar;

    /**
     * These three lists stay null until the first successful response, which is why the click
     * handler checks each one before use.
     */
    List<DealsReturnModelDatum> hTotalDealList;
    List<DealsReturnModelDatum> hTotalValidList;
    List<DealsReturnModelDatum> hTotalReviewedList;

    ProgressDialog myDialog;
    /**
     * Maps each filter constant (H_TOTAL_DEALS, H_VALID_DEALS, H_REVIEWED_DEALS) to its deal list;
     * the adapter gets this whole map and picks a list by key.
     */
    HashMap<Integer, Object> hHashMap_AllDeal = new HashMap<>();
    /**
     * Indexed by tab position, so order here fixes which icon belongs to tabs 0, 1 and 2.
     */
    private int[] htabIcons = {R.drawable.icon_allenable, R.drawable.icon_heartenable, R.drawable.icon_starenable};

    public FragmentProfile() {
        // Required empty public constructor
    }

    public static FragmentProfile newInstance() {
        return new FragmentProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_profile, container, false);
        // Binding must come first, because every step after it touches the bound views.
        ButterKnife.bind(this, view);
        IntializeVariable();
        Setuptabs();
        ApiCall();
        return view;
    }

    private void IntializeVariable() {
        // This fragment is passed as the callback, so the request's result arrives in
        // onResponseSuccessString or onResponseError.
        hVolleyService = new VolleyMethods(context, FragmentProfile.this);
        myDialog = Loader.startloader(context);
        hSettingsPrefrences = new SettingsPrefrences(context);
        hRecyclerView_UserDeal.setLayoutManager(new GridLayoutManager(context, 3));
        DataHelper.getInstance().LoadImage(context, hSettingsPrefrences.getAvatar(), hCircleImageView_user);
        // Relies on login data having been saved earlier; the name is read locally, not from the
        // server.
        hTextView_Username.setText(hSettingsPrefrences.hGetLoginData().getFirstName());
    }

    public void Setuptabs() {
        // Tab 0 is added first, so TabLayout selects it by default and it keeps its full-colour
        // icon.
        for (int i = 0; i < 3; i++) {
            hTablayout.addTab(hTablayout.newTab().setIcon(htabIcons[i]));
        }
        // The listener is attached after the tabs exist, so adding them fires no selection
        // callbacks here.
        hTablayout.setOnTabSelectedListener(FragmentProfile.this);
        // Tabs 1 and 2 start greyed with the same tint that onTabUnselected applies later.
        hTablayout.getTabAt(1).getIcon().setColorFilter(Color.argb(255, 83, 83, 83), PorterDuff.Mode.SRC_IN);
        hTablayout.getTabAt(2).getIcon().setColorFilter(Color.argb(255, 83, 83, 83), PorterDuff.Mode.SRC_IN);

    }

    private void ApiCall() {
        // Dismissed again in both onResponseSuccessString and onResponseError.
        myDialog.show();
        hVolleyService.VolleyRequestServerWholeResponse(Constants.FecthUserDealsApi, UserDealsparam());
    }

    /**
     * Sends only the stored admin id under the Uid key.
     */
    private HashMap UserDealsparam() {
        parameters.clear();
        parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        return parameters;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Resetting the icon, then clearing the filter, restores full colour on the selected tab.
        tab.setIcon(htabIcons[tab.getPosition()]);
        tab.getIcon().setColorFilter(null);

        // Before the first successful response there is no adapter, so a tab change only changes
        // the icons.
        if (hUserDealsAdapter != null) {
            if (hTablayout.getSelectedTabPosition() == 0) {
                hUserDealsAdapter.Changelistvalues(Constants.H_TOTAL_DEALS);
            } else if (hTablayout.getSelectedTabPosition() == 1) {
                hUserDealsAdapter.Changelistvalues(Constants.H_VALID_DEALS);
            } else if (hTablayout.getSelectedTabPosition() == 2) {
                hUserDealsAdapter.Changelistvalues(Constants.H_REVIEWED_DEALS);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Same grey tint as the initial setup, so unselected tabs look alike however they got
        // there.
        tab.getIcon().setColorFilter(Color.argb(255, 83, 83, 83), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResponseSuccessString(String response, String urlType, boolean isSuccess) {
        myDialog.dismiss();
        // On a null or failed response, no adapter is set and the grid stays empty. Nothing is
        // shown once the user has left the screen.
        if (response != null && isSuccess && isAdded()) {
            SetDatatoAdapater(response);
        }
    }

    private void SetDatatoAdapater(String response) {
        // Any of the three lists may come back null from parsing; the click handler's null checks
        // allow for that.
        UserDealReturnModel hUserDealReturnModel = new Gson().fromJson(response, UserDealReturnModel.class);
        UserBadgeData hUserBadgeData = hUserDealReturnModel.getData().getBadgeData();

        UserDealModelDatum hUserDealModelDatum = hUserDealReturnModel.getData();
        hTotalDealList = hUserDealModelDatum.getTotalDeals();
        hTotalValidList = hUserDealModelDatum.getValidDeals();
        hTotalReviewedList = hUserDealModelDatum.getReviewedDeals();

        // Keys match the adapter filter values used in onTabSelected and in the click handler.
        hHashMap_AllDeal.put(Constants.H_TOTAL_DEALS, hTotalDealList);
        hHashMap_AllDeal.put(Constants.H_VALID_DEALS, hTotalValidList);
        hHashMap_AllDeal.put(Constants.H_REVIEWED_DEALS, hTotalReviewedList);

        // A new adapter is built on every response and always starts on the all-deals
        // list.
        hUserDealsAdapter = new ProfileDealsAdapter(context, hHashMap_AllDeal, Constants.H_TOTAL_DEALS, FragmentProfile.this);
        hRecyclerView_UserDeal.setAdapter(hUserDealsAdapter);

        SetUserBadge(hUserBadgeData);
    }

    private void SetUserBadge(UserBadgeData hUserBadgeData) {
        // Each pattern is a single digit with no regex symbols, so matches acts as an exact string
        // comparison: "1" maps to bronze, "2" to silver, "3" to gold, "4" to platinum, and any
        // other id leaves the rank text unchanged.
        if (hUserBadgeData.getFkBadgeId() != null && hUserBadgeData.getFkBadgeId().matches("1")) {
            hTextView_UserRank.setText(getString(R.string.bronzemember));
        } else if (hUserBadgeData.getFkBadgeId() != null && hUserBadgeData.getFkBadgeId().matches("2")) {
            hTextView_UserRank.setText(getString(R.string.slivermember));
        } else if (hUserBadgeData.getFkBadgeId() != null && hUserBadgeData.getFkBadgeId().matches("3")) {
            hTextView_UserRank.setText(getString(R.string.goldmember));
        } else if (hUserBadgeData.getFkBadgeId() != null && hUserBadgeData.getFkBadgeId().matches("4")) {
            hTextView_UserRank.setText(getString(R.string.platinum));
        }
        // The points string also goes through RotateImage's own null, empty and "null" checks.
        if (hUserBadgeData.getTotalPoints() != null) {
            RotateImage(hImageView_avatarbg,hUserBadgeData.getTotalPoints());
        }
    }

    private void RotateImage(ImageView hImageView,String hPoints) {

        // A server value of the literal text "null" is treated like a missing one.
        if(hPoints != null && !hPoints.isEmpty() && !hPoints.equals("null")) {

            // Points are a percentage; 3.6 degrees per point
            int hAngle =  (int) Math.round(Float.parseFloat(hPoints) * 3.6);
            // Rotation turns around the view's own centre. For example, "50" gives 50 × 3.6 = 180
            // degrees, so the background makes half a turn.
            RotateAnimation rotate = new RotateAnimation(0, hAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(1200);
            // With fill-after, the background stays at its final angle when the animation ends.
            rotate.setFillAfter(true);
            hImageView.startAnimation(rotate);

            // The bar's stored progress is set to the truncated point value. The animation below
            // then plays from 0 to the same value over the same 1200 ms as the rotation.
            hProgressBar.setProgress((int) Float.parseFloat(hPoints));

            ProgressBarAnimation anim = new ProgressBarAnimation(hProgressBar, 0, Float.parseFloat(hPoints));
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(1200);
            anim.setFillAfter(true);
            hProgressBar.startAnimation(anim);
        }
    }

    @Override
    public void onResponseError(VolleyError error, String urlType) {
        myDialog.dismiss();
        // Only the shared error display runs here; the grid and header keep whatever they held
        // before.
        DataHelper.getInstance().ShowResponse_Error (error,context);
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int recyclerNumber) {

        // recyclerNumber is one of the filter keys, and position indexes the matching list.
        // List.get throws if position is outside that list.
        switch (recyclerNumber) {

            case Constants.H_TOTAL_DEALS:

                if (hTotalDealList != null) {
                    FragmentDealDetail hFragmentDealDetail = new FragmentDealDetail(false);
                    DealsReturnModelDatum hDealsReturnModelDatum = hTotalDealList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.DEALS_DETAILS, hDealsReturnModelDatum);
                    FragmenttoReplace(hFragmentDealDetail, bundle);
                }
                break;

            case Constants.H_VALID_DEALS:

                if (hTotalValidList != null) {
                    FragmentDealDetail hFragmentDealDetail = new FragmentDealDetail(false);
                    DealsReturnModelDatum hDealsReturnModelDatum = hTotalValidList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.DEALS_DETAILS, hDealsReturnModelDatum);
                    FragmenttoReplace(hFragmentDealDetail, bundle);
                }
                break;

            case Constants.H_REVIEWED_DEALS:

                if (hTotalReviewedList != null) {
                    FragmentDealDetail hFragmentDealDetail = new FragmentDealDetail(false);
                    DealsReturnModelDatum hDealsReturnModelDatum = hTotalReviewedList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.DEALS_DETAILS, hDealsReturnModelDatum);
                    FragmenttoReplace(hFragmentDealDetail, bundle);
                }
                break;
        }
    }

    /**
     * Replaces the host activity's frame_layout content with the detail fragment. Adding to the
     * back stack lets Back return to this profile. getActivity is non-null only while this
     * fragment is attached.
     */
    private void FragmenttoReplace(Fragment hFragment, Bundle bundle) {
        hFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.frame_layout, hFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
