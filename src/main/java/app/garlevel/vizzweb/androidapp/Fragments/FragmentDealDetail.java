/*
 * Shows one deal with its details, comments, a review form and an owner-dependent options menu,
 * and sends likes, comments, reviews, flags and deletes to the server. onCreateView binds the
 * views and builds the helpers. ApiCall then fetches either the comments for a deal passed in the
 * arguments, or the whole deal by an id held in MySingleton when the screen was opened from a
 * dynamic link. Every request goes through hVolleyService, and its replies return to
 * onResponseSuccessString, which routes them by endpoint and updates the views. The detail,
 * comments and review panels share one screen area, and each ...Params builder clears and refills
 * the single shared parameters map.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.Adapters.RecylerAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.DealCommentsModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealCommentsReturnModel;
import app.garlevel.vizzweb.androidapp.Models.DealDetailReturnModel;
import app.garlevel.vizzweb.androidapp.Models.DealReviewReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.KeyboardUtil;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for network replies, recycler clicks, comment-box typing, popup menu
 * picks and dialog button clicks, so every callback reads and writes the same fields.
 */
public class FragmentDealDetail extends Fragment implements VolleyResponseInterface, RecyclerClickInterFace, TextWatcher, OnMenuItemClickListener, View.OnClickListener {
    @BindView(R.id.img_deal)
    ImageView hImagview_Deal;
    @BindView(R.id.img_back)
    ImageView hImagview_Back;
    @BindView(R.id.img_dealoptions)
    ImageView hImagview_DealOptions;
    @BindView(R.id.img_likedeal)
    ImageView hImagview_LikeDeal;
    @BindView(R.id.txt_dealtitle)
    TextView hTextview_DealTitle;
    @BindView(R.id.txt_oldprice)
    TextView hTextview_OldPrice;
    @BindView(R.id.txt_newprice)
    TextView hTextview_NewPrice;
    @BindView(R.id.txt_header)
    TextView hTextview_Headerview;
    @BindView(R.id.txt_storename)
    TextView hTextview_Category;
    @BindView(R.id.txt_dealdetail)
    TextView hTextview_DealDetail;
    @BindView(R.id.txt_dealrating)
    TextView hTextview_DealRating;
    @BindView(R.id.txt_comments)
    TextView hTextview_DealTotalcomments;
    @BindView(R.id.linearlayout_share)
    LinearLayout hLinearlayout_share;
    @BindView(R.id.linearlayout_like)
    LinearLayout hLinearlayout_like;
    @BindView(R.id.scroll_view)
    ScrollView hScrollview;
    @BindView(R.id.txt_emptyview)
    TextView hTextview_Emptyview;
    @BindView(R.id.fab_sendcomment)
    FloatingActionButton hFloatingButton_Send;
    @BindView(R.id.fab_review)
    FloatingActionButton hFloatingButton_review;
    @BindView(R.id.layout_detail)
    View layout_detail;
    @BindView(R.id.layout_reviews)
    View layout_review;
    @BindView(R.id.layout_comments)
    View layout_comments;
    @BindView(R.id.rv_allcomments)
    RecyclerView hRecyclerview_Commments;
    @BindView(R.id.et_addcomment)
    EditText hEdittext_AddComment;
    @BindView(R.id.deals_ratingbar)
    ScaleRatingBar hRatingBar_Deals;
    @BindView(R.id.review_ratingbar)
    ScaleRatingBar hRatingBar_Review;
    @BindView(R.id.txt_dealvalidation)
    TextView hTextview_DealValidupto;
    @BindView(R.id.txt_deallocation)
    TextView hTextview_DealLocation;
    @BindView(R.id.switch_avail)
    SwitchCompat hSwitch_Avail;
    @BindView(R.id.switch_valid)
    SwitchCompat hSwitch_Valid;
    @BindView(R.id.switch_sold)
    SwitchCompat hSwitch_Sold;
    @BindView(R.id.switch_lastone)
    SwitchCompat hSwitch_Lastone;
    /**
     * Backs the comments adapter. Fetch replies replace the list object and build a new adapter
     * over it, while a saved comment is appended in place and only needs notifyDataSetChanged.
     */
    List<DealCommentsModelDatum> hListDealcommmentModelDatum = new ArrayList<>();
    VolleyMethods hVolleyService;
    /**
     * One map is reused by every request builder, so a returned map only holds one request's
     * values until the next builder clears it.
     */
    HashMap<String, String> parameters = new HashMap<>();
    SettingsPrefrences hSettingsPrefrences;
    ProgressDialog myDialog;
    RecylerAdapter hRecyclerAdapater;
    /**
     * hFlag_LikeDislike mirrors whether the current user likes the deal; it is set from the deal
     * data and flipped only after a successful like reply. hReviewApiFlag false means the review
     * button opens the form, true means the next tap submits it.
     */
    boolean hFlag_LikeDislike = false, hReviewApiFlag = false;
    Context context;
    /**
     * "1" or "0" strings written by GetSwitchValues and read by ReviewParams; they stay null until
     * the first review submit.
     */
    String hIsAvail, hIsValid, hIsSold, hIsLast;
    AlertDialog alertDialogFlag;
    PowerMenu powerMenu;
    DealsReturnModelDatum hDealsReturnModelDatum;
    ShareDialog shareDialog;
    Button hButton_No, hButton_Yes;
    ImageView hImageview_CloseDialog;
    AlertDialog hAlertFullImageView;
    /**
     * Selects the load path: false reads the deal from the arguments bundle, true loads it by the
     * id stored in MySingleton.
     */
    boolean isFromDynamiclink = false;
    private static final String DEEP_LINK_URL = "https://deallinks.example/sharedeals";


    /**
     * Takes the load-path flag directly instead of through arguments, which is why the
     * ValidFragment lint check is suppressed.
     */
    @SuppressLint("ValidFragment")
    public FragmentDealDetail(boolean isFromDynamicLink) {
        this.isFromDynamiclink = isFromDynamicLink;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the keyboard and asks for it to show. onResume later replaces
        // this mode with one that only keeps the keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment__deal_detail, container, false);
        // Looked up with findViewById because the ButterKnife fields are not bound yet at this
        // point.
        View commentsLayout = view.findViewById(R.id.layout_comments);
        new KeyboardUtil(getActivity(), commentsLayout);
        // Binding must precede IntializeVariable, which touches bound views. ApiCall comes last
        // because it needs myDialog, hVolleyService and, on the normal path,
        // hDealsReturnModelDatum.
        ButterKnife.bind(this, view);
        IntializeVariable();
        RegisterShareCallBack();
        ApiCall();
        return view;
    }

    private void IntializeVariable() {
        // context is already set here, since onAttach runs before onCreateView.
        hVolleyService = new VolleyMethods(context, this);
        hSettingsPrefrences = new SettingsPrefrences(context);
        IntializeDilaog(context);
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        hRecyclerview_Commments.setLayoutManager(hLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                hRecyclerview_Commments.getContext(),
                hLayoutManager.getOrientation());
        hRecyclerview_Commments.addItemDecoration(dividerItemDecoration);
        hEdittext_AddComment.addTextChangedListener(this);
        // On the normal path the deal arrives as a Serializable under Constants.DEALS_DETAILS and
        // is shown at once. On the dynamic-link path the views stay empty until the
        // Fetch_DealDetail reply fills them.
        if (!isFromDynamiclink) {
            hDealsReturnModelDatum = (DealsReturnModelDatum) getArguments().getSerializable(Constants.DEALS_DETAILS);
            SetDealsViewsandData(hDealsReturnModelDatum);


        }
    }

    public void IntializeDilaog(Context context) {
        // The loader dialog is shown before each request and hidden in both reply callbacks.
        myDialog = Loader.startloader(context);
    }

    private void ApiCall() {
        myDialog.show();
        // The normal path already has the deal, so it only needs its comments. The dynamic-link
        // path fetches the deal and its comments together. Both requests send the same single
        // deal-id key.
        if (!isFromDynamiclink) {
            hVolleyService.VolleyRequestServerWholeResponse(Constants.FetchDealCommentsAPi, FetchDealCommentsParams(hDealsReturnModelDatum.getDealId()));
        } else {
            hVolleyService.VolleyRequestServerWholeResponse(Constants.Fetch_DealDetail, FetchDealCommentsParams(MySingleton.DynamicLink_Dealid));

        }

    }

    /**
     * Clears the shared map before adding the id, so values left over from an earlier request are
     * not sent.
     */
    private HashMap FetchDealCommentsParams(String deal_id) {
        parameters.clear();
        parameters.put(Constants.DealId, deal_id);
        return parameters;
    }

    private void SetDealsViewsandData(DealsReturnModelDatum hSetEditDealData) {
        // Published to MySingleton so code outside this fragment can read the deal currently on
        // screen.
        MySingleton.hSetEditDealData = hSetEditDealData;
        DataHelper.getInstance().LoadImageAnimated(context, VolleyMethods.IMG_DEALS_URL + hSetEditDealData.getDealPicture(), hImagview_Deal);
        hTextview_DealTitle.setText(hSetEditDealData.getDealName());
        // For example, price "20" and discount "15" show as "$20" and "$15Now".
        hTextview_OldPrice.setText("$" + hSetEditDealData.getDealPrice());
        hTextview_NewPrice.setText("$" + hSetEditDealData.getDiscountprice() + "Now");
        hTextview_DealDetail.setText(hSetEditDealData.getDealDescription());
        hTextview_DealValidupto.setText(hSetEditDealData.getDealEndDate());
        hTextview_DealLocation.setText(hSetEditDealData.getDealLocation());
        hRatingBar_Deals.setRating(hSetEditDealData.getAveragerating());
        // The pattern "##.##" keeps at most two decimals and drops trailing zeros: an average of
        // 3.456 shows "(3.46)", and 4.0 shows "(4)".
        hTextview_DealRating.setText("(" + new DecimalFormat("##.##").format(hSetEditDealData.getAveragerating()) + ")");
        hTextview_Category.setText("Category : " + hSetEditDealData.getCategoryName());

        // matches is a whole-string regex test, so only exactly "1" counts as liked; null or any
        // other value shows the plain heart.
        if (hSetEditDealData.getIslike() != null && hSetEditDealData.getIslike().matches("1")) {
            hLinearlayout_like.setBackgroundResource(R.drawable.circle_bgred);
            hImagview_LikeDeal.setImageResource(R.drawable.icon_heartwhite);
            hFlag_LikeDislike = true;
        } else {
            hLinearlayout_like.setBackgroundResource(R.drawable.circle_bg);
            hImagview_LikeDeal.setImageResource(R.drawable.icon_heart);
            hFlag_LikeDislike = false;
        }
        // The owner of the deal can neither like nor review it
        if (hSetEditDealData.getFkUserId().matches(hSettingsPrefrences.hGetLoginData().getAdminId())) {
            hLinearlayout_like.setEnabled(false);
            hLinearlayout_like.setAlpha(0.7f);
            hFloatingButton_review.setEnabled(false);
            hFloatingButton_review.setAlpha(0.7f);
        } else {
            hLinearlayout_like.setEnabled(true);
            hFloatingButton_review.setEnabled(true);
        }
        // Restarted every time deal data is applied, including after the dynamic-link fetch.
        BlinkLocationText();
    }


    private void BlinkLocationText() {
        // Fades from invisible to opaque over 250 ms after a 20 ms offset, then reverses on each
        // repeat without end. The text turns orange-red when the animation starts; onAnimationEnd
        // only runs if the animation is stopped.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hTextview_DealLocation.setTextColor(getResources().getColor(R.color.OrangeRed));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hTextview_DealLocation.setTextColor(getResources().getColor(R.color.Gray));

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hTextview_DealLocation.startAnimation(anim);
    }

    /**
     * Single ButterKnife click handler for ten views, dispatched by view id.
     */
    @OnClick({R.id.txt_deallocation, R.id.fab_review, R.id.img_dealoptions, R.id.txt_comments, R.id.fab_sendcomment, R.id.img_deal, R.id.linearlayout_like, R.id.et_addcomment, R.id.linearlayout_share, R.id.img_back})
    public void onClickview(View view) {
        switch (view.getId()) {
            case R.id.txt_comments:
                // The review button is hidden while comments are shown. Closing the panel through
                // back, or posting a comment, makes it visible again.
                hFloatingButton_review.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.Orange)));
                // The detail panel is made INVISIBLE rather than GONE, so it keeps its space while
                // the comments panel is shown on top.
                hFloatingButton_review.setVisibility(View.GONE);
                layout_detail.setVisibility(View.INVISIBLE);
                layout_comments.setVisibility(View.VISIBLE);
                DataHelper.getInstance().SetFadeinAnimation(layout_comments);
                hTextview_Headerview.setText(getString(R.string.deal_comments));
                break;
            case R.id.img_back:
                OnBackPress();
                break;
            case R.id.fab_sendcomment:
                // onTextChanged enables the send button on any length, but this check trims first,
                // so whitespace-only text is ignored. Without a network connection the tap does
                // nothing.
                if (hEdittext_AddComment.getText().toString().trim().length() != 0 && DataHelper.getInstance().haveNetworkConnection(context)) {
                    myDialog.show();
                    hVolleyService.VolleyRequestServer(Constants.SaveCommentsAPi, SaveCommentsParams());
                    DataHelper.getInstance().Hidekeyboard(context, hEdittext_AddComment);
                }
                break;
            case R.id.linearlayout_share:
                // Builds the deal's dynamic link, then URL-decodes it so percent-escapes become
                // plain characters. The apn parameter appended afterward carries the app's package
                // name. UTF-8 is always supported in Java, so the catch is not expected to run.
                Uri uri=buildDeepLink(Uri.parse(DEEP_LINK_URL),0);
                try {
                    shareDeepLink(URLDecoder.decode(uri.toString(),"UTF-8")+"&apn=app.garlevel.vizzweb.androidapp");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.linearlayout_like:
                // Without a network connection the tap is ignored silently.
                if (DataHelper.getInstance().haveNetworkConnection(context)) {
                    ApiCallLikeDislike();
                }
                break;
            case R.id.fab_review:
                // Two-step button: the first tap opens the review panel and swaps to the check
                // icon, and the second reads the switches and submits. OnBackPress and a
                // successful review reply reset it to the first step.
                if (hReviewApiFlag) {
                    GetSwitchValues();
                    myDialog.show();
                    hVolleyService.VolleyRequestServer(Constants.Add_ReviewAPi, ReviewParams());
                } else {
                    hTextview_Headerview.setText(getString(R.string.review_deal));
                    layout_detail.setVisibility(View.INVISIBLE);
                    layout_comments.setVisibility(View.INVISIBLE);
                    layout_review.setVisibility(View.VISIBLE);
                    DataHelper.getInstance().SetFadeinAnimation(layout_review);
                    hFloatingButton_review.setImageResource(R.drawable.icon_fabbtn_checked);
                    hReviewApiFlag = true;
                }
                break;
            case R.id.txt_deallocation:
                // Hands the deal's coordinates as strings to the navigation intent.
                loadNavigationView(hDealsReturnModelDatum.getDealLatitude(),hDealsReturnModelDatum.getDealLongitude());
                break;
            case R.id.et_addcomment:
                // Scroll to the bottom so the comment field stays visible above the keyboard
                hScrollview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = hScrollview.getChildAt(hScrollview.getChildCount() - 1).getBottom() + hScrollview.getPaddingBottom();
                        int sy = hScrollview.getScrollY();
                        int sh = hScrollview.getHeight();
                        int delta = bottom - (sy + sh);
                        hScrollview.smoothScrollBy(0, delta);
                    }
                }, 200L);
                break;
            case R.id.img_deal:
                // Opens the deal picture full-screen from the same image URL used for the
                // thumbnail.
                FullImageDialog(getActivity(), VolleyMethods.IMG_DEALS_URL + hDealsReturnModelDatum.getDealPicture());
                break;
            case R.id.img_dealoptions:
                // The anchor view is passed so the popup menu drops down beneath it.
                Optionsdialog(view);
                break;
            default:
                break;
        }
    }

    public void loadNavigationView(String latitude, String longitude) {

        // Builds a navigation URI such as "google.navigation:q=12.5,77.6" from the two strings.
        // Because setPackage limits the intent to one app, startActivity throws
        // ActivityNotFoundException when that app is not installed.
        Uri navigation = Uri.parse("google.navigation:q="+latitude+","+longitude);
        // Loading map
        Intent intent = new Intent(Intent.ACTION_VIEW,navigation);
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);

    }

    /**
     * Reads the hIs* strings, so GetSwitchValues must run first, as the fab_review case does. The
     * rating goes in as a float string, for example 3.5f becomes "3.5", and the datetime field is
     * always "00:00:00".
     */
    private HashMap ReviewParams() {
        parameters.clear();
        parameters.put(Constants.FK_Dealid, hDealsReturnModelDatum.getDealId());
        parameters.put(Constants.FK_Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.Is_Avail, hIsLast);
        parameters.put(Constants.Is_Sold, hIsSold);
        parameters.put(Constants.Is_Valid, hIsValid);
        parameters.put(Constants.Is_Used, hIsAvail);
        parameters.put(Constants.Review_Rating, String.valueOf(hRatingBar_Review.getRating()));
        parameters.put(Constants.Review_Datetime, "00:00:00");

        return parameters;
    }

    /**
     * Maps each of the four switches to "1" when checked and "0" otherwise.
     */
    private void GetSwitchValues() {
        if (hSwitch_Avail.isChecked()) {
            hIsAvail = "1";
        } else {
            hIsAvail = "0";
        }
        if (hSwitch_Valid.isChecked()) {
            hIsValid = "1";
        } else {
            hIsValid = "0";
        }
        if (hSwitch_Sold.isChecked()) {
            hIsSold = "1";
        } else {
            hIsSold = "0";
        }
        if (hSwitch_Lastone.isChecked()) {
            hIsLast = "1";
        } else
            hIsLast = "0";
    }

    /**
     * Requests the opposite of the current state: "0" to unlike when liked, "1" to like otherwise.
     * The flag and icons only change when the success reply arrives.
     */
    private void ApiCallLikeDislike() {
        String hLikestatus;
        if (hFlag_LikeDislike) {
            hLikestatus = "0";
        } else {
            hLikestatus = "1";
        }
        myDialog.show();
        hVolleyService.VolleyRequestServer(Constants.DealLikeAPi, LikeDealParams(hLikestatus));
    }

    private HashMap LikeDealParams(String hLikestatus) {
        parameters.clear();
        parameters.put(Constants.DealId, hDealsReturnModelDatum.getDealId());
        parameters.put(Constants.IsLike, hLikestatus);
        parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        return parameters;
    }

    /**
     * Clears the dynamic id on every back press, whichever branch runs.
     */
    private void OnBackPress() {
        DataHelper.getInstance().SetDyanmicIdEmpty();

        // If the comments or review panel is open, back only returns to the detail panel and
        // resets the review button to its first step. Otherwise it leaves the screen: it pops the
        // back stack when MySingleton.hFlag_ISRouteDrawn is set, and starts LandingActivity if
        // not.
        if (layout_comments.getVisibility() == View.VISIBLE || layout_review.getVisibility() == View.VISIBLE) {
            layout_review.setVisibility(View.INVISIBLE);
            layout_comments.setVisibility(View.INVISIBLE);
            hFloatingButton_review.setVisibility(View.VISIBLE);
            layout_detail.setVisibility(View.VISIBLE);
            DataHelper.getInstance().SetFadeinAnimation(layout_detail);
            hTextview_Headerview.setText(getString(R.string.deals_detail));
            hFloatingButton_review.setImageResource(R.drawable.icon_fabreviewenable);
            hReviewApiFlag = false;
            DataHelper.getInstance().Hidekeyboard(context, hEdittext_AddComment);
        } else {
            if (MySingleton.hFlag_ISRouteDrawn) {
                getFragmentManager().popBackStack();
            } else {
                startActivity(new Intent(context, LandingActivity.class));
            }
        }
        DataHelper.getInstance().Hidekeyboard(context, hEdittext_AddComment);
    }

    /**
     * The comment is sent as typed, without trimming.
     */
    private HashMap SaveCommentsParams() {
        parameters.clear();
        parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.DealId, hDealsReturnModelDatum.getDealId());
        parameters.put(Constants.Comment, hEdittext_AddComment.getText().toString());
        return parameters;
    }


    @Override
    public void onResponseSuccessString(String response, String Url, boolean isSuccess) {
        // The loader is hidden for every reply, including those that match no branch.
        myDialog.hide();
        Gson gson;
        // Responses are routed by endpoint name. A null response or a false isSuccess does nothing
        // here beyond hiding the loader.
        if (response != null && isSuccess && Url.matches(Constants.FetchDealCommentsAPi)) {
            gson = new Gson();
            // Replaces the list and builds a fresh adapter. An empty list leaves the empty view
            // visible and the count text unchanged.
            hListDealcommmentModelDatum = gson.fromJson(response, DealCommentsReturnModel.class).getData();
            hRecyclerAdapater = new RecylerAdapter(Constants.H_DEALSCOMMENTS_RECYCLER, hListDealcommmentModelDatum, context, this);
            hRecyclerview_Commments.setAdapter(hRecyclerAdapater);
            if (hListDealcommmentModelDatum.size() > 0) {
                hTextview_Emptyview.setVisibility(View.GONE);
                // For example, three comments give "View all 3 comments".
                hTextview_DealTotalcomments.setText("View all " + hListDealcommmentModelDatum.size() + " comments");
            }
        } else if (response != null && isSuccess && Url.matches(Constants.SaveCommentsAPi)) {
            // After a successful save, clears the box and returns from the comments panel to the
            // detail panel.
            hEdittext_AddComment.getText().clear();
            hFloatingButton_review.setVisibility(View.VISIBLE);
            layout_detail.setVisibility(View.VISIBLE);
            layout_comments.setVisibility(View.INVISIBLE);
            layout_review.setVisibility(View.INVISIBLE);
            gson = new Gson();
            // The reply is parsed as one comment. The author's names are filled from the stored
            // login data and not from the reply.
            DealCommentsModelDatum hdealCommmentModel = gson.fromJson(response, DealCommentsModelDatum.class);
            hdealCommmentModel.setFirstName(hSettingsPrefrences.hGetLoginData().getFirstName());
            hdealCommmentModel.setLastName(hSettingsPrefrences.hGetLoginData().getLastName());
            hListDealcommmentModelDatum.add(hdealCommmentModel);
            // The adapter is still null only if no fetch reply has built one yet.
            if (hRecyclerAdapater == null) {
                hRecyclerAdapater = new RecylerAdapter(Constants.H_DEALSCOMMENTS_RECYCLER, hListDealcommmentModelDatum, context, this);
                hRecyclerview_Commments.setAdapter(hRecyclerAdapater);
            } else {
                hRecyclerAdapater.notifyDataSetChanged();
                hRecyclerview_Commments.scrollToPosition(hListDealcommmentModelDatum.size() - 1);
            }
        } else if (response != null && isSuccess && Url.matches(Constants.DealLikeAPi)) {
            // Flips the flag and swaps between the red filled heart and the plain heart.
            if (!hFlag_LikeDislike) {
                hFlag_LikeDislike = true;
                hLinearlayout_like.setBackgroundResource(R.drawable.circle_bgred);
                hImagview_LikeDeal.setImageResource(R.drawable.icon_heartwhite);
            } else {
                hFlag_LikeDislike = false;
                hLinearlayout_like.setBackgroundResource(R.drawable.circle_bg);
                hImagview_LikeDeal.setImageResource(R.drawable.icon_heart);
            }

        } else if (response != null && isSuccess && Url.matches(Constants.Add_ReviewAPi)) {
            gson = new Gson();
            // The review reply carries the deal's new average, which is formatted the same way as
            // in SetDealsViewsandData.
            DealReviewReturnModelDatum hdealReviewModel = gson.fromJson(response, DealReviewReturnModelDatum.class);
            hRatingBar_Deals.setRating(hdealReviewModel.getAveragerating());
            hTextview_DealRating.setText("(" + new DecimalFormat("##.##").format(hdealReviewModel.getAveragerating()) + ")");
            layout_detail.setVisibility(View.VISIBLE);
            DataHelper.getInstance().SetFadeinAnimation(layout_detail);
            layout_comments.setVisibility(View.INVISIBLE);
            layout_review.setVisibility(View.INVISIBLE);
            // Resets the review button icon and flag, so the next tap opens the form again.
            hFloatingButton_review.setImageResource(R.drawable.icon_fabreviewenable);
            hReviewApiFlag = false;

        } else if (response != null && isSuccess && Url.matches(Constants.FlagInappropriateApi)) {
            // Nothing to update after flagging a deal
        } else if (response != null && isSuccess && Url.matches(Constants.DeleteDealApi)) {
            // Once the deal is deleted, the app returns to LandingActivity.
            startActivity(new Intent(context, LandingActivity.class));
        } else if (response != null && isSuccess && Url.matches(Constants.Fetch_DealDetail)) {
            gson = new Gson();
            DealDetailReturnModel model = gson.fromJson(response, DealDetailReturnModel.class);
            // Takes the first deal_info entry, so the reply must hold at least one.
            // SetDealsViewsandData then also sets MySingleton.hSetEditDealData.
            hDealsReturnModelDatum = model.getData().getDeal_info().get(0);
            SetDealsViewsandData(hDealsReturnModelDatum);
            // Comments come from the same reply, replacing any earlier list.
            hListDealcommmentModelDatum = model.getData().getComments();
            hRecyclerAdapater = new RecylerAdapter(Constants.H_DEALSCOMMENTS_RECYCLER, hListDealcommmentModelDatum, context, this);
            hRecyclerview_Commments.setAdapter(hRecyclerAdapater);
            if (hListDealcommmentModelDatum.size() > 0) {
                hTextview_Emptyview.setVisibility(View.GONE);
                hTextview_DealTotalcomments.setText("View all " + hListDealcommmentModelDatum.size() + " comments");
            }

        }
    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        // Error replies hide the loader and report the error through DataHelper, whatever the
        // endpoint.
        myDialog.hide();
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the helpers, dialogs and resource lookups used throughout the fragment.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int type) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the checked icon and makes the send button clickable only while the box holds at
        // least one character.
        if (s.length() > 0) {
            hFloatingButton_Send.setImageResource(R.drawable.icon_checked);
            hFloatingButton_Send.setClickable(true);
        } else {
            hFloatingButton_Send.setImageResource(R.drawable.icon_uncheck);
            hFloatingButton_Send.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void RegisterShareCallBack() {
        // The share dialog is registered with a new callback manager and no-op handlers.
        shareDialog = new ShareDialog(this);
        CallbackManager callbackManager = CallbackManager.Factory.create();
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    public void Optionsdialog(View view) {
        // Non-owners get a one-item menu to flag the deal. The owner gets two items, edit and
        // delete. Each menu is shown 50 px left of the anchor.
        if (!hDealsReturnModelDatum.getFkUserId().matches(hSettingsPrefrences.hGetLoginData().getAdminId())) {
            powerMenu = new PowerMenu.Builder(context)
                    .addItem(new PowerMenuItem(getString(R.string.flag_inappropiate), false))
                    .setAnimation(MenuAnimation.DROP_DOWN)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setShowBackground(false)
                    .setTextColor(context.getResources().getColor(R.color.BlackishGray))
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                    .setOnMenuItemClickListener(this)
                    .build();
            powerMenu.showAsDropDown(view,-50,0);
        } else {
            powerMenu = new PowerMenu.Builder(context)
                    .addItem(new PowerMenuItem(getString(R.string.edit_deal), false))
                    .addItem(new PowerMenuItem(getString(R.string.delete_deal), false))
                    .setAnimation(MenuAnimation.DROP_DOWN)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setShowBackground(false)
                    .setTextColor(context.getResources().getColor(R.color.BlackishGray))
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                    .setOnMenuItemClickListener(this)
                    .build();
            powerMenu.showAsDropDown(view,-50,0);
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Uses the same ownership test as Optionsdialog to read the position. For a non-owner, any
        // pick opens the flag dialog. For the owner, position 0 opens the edit screen in
        // frame_layout with a back-stack entry and sets EDITDEAL_FLAG, and position 1 sends the
        // delete request.
        if (!hDealsReturnModelDatum.getFkUserId().matches(hSettingsPrefrences.hGetLoginData().getAdminId())) {
            ShowFlagDialog();
            powerMenu.dismiss();
        } else {
            if (position == 0) {
                FragmentAddImage fragmentAddImage = new FragmentAddImage();
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.frame_layout, fragmentAddImage, fragmentAddImage.getTag()).addToBackStack(null).commit();
                Constants.EDITDEAL_FLAG = true;
                powerMenu.dismiss();
            } else {
                myDialog.show();
                hVolleyService.VolleyRequestServer(Constants.DeleteDealApi, DeleteDealParams());
            }
        }
    }

    /**
     * The flag request identifies the user and the deal with the FK_ keys, not the keys the like
     * and comment requests use.
     */
    private HashMap FlagDealParams() {
        parameters.clear();
        parameters.put(Constants.FK_Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.FK_Dealid, hDealsReturnModelDatum.getDealId());
        return parameters;
    }

    /**
     * The delete request carries only the deal id.
     */
    private HashMap DeleteDealParams() {
        parameters.clear();
        parameters.put(Constants.DealId, hDealsReturnModelDatum.getDealId());
        return parameters;
    }

    public void ShowFlagDialog() {
        // Shows the flag dialog over a transparent background inset 50 px on each side, fully dims
        // what lies behind, and is not cancelable, so only its own buttons close it.
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.layout_flaginapproiate, null);
        alertadd.setView(view);
        IntializeDialogView(view);
        alertDialogFlag = alertadd.create();
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 50);
        alertDialogFlag.getWindow().setBackgroundDrawable(inset);
        alertDialogFlag.setCancelable(false);
        alertDialogFlag.show();
        Window window = alertDialogFlag.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(1.0f);
        }


    }

    /**
     * The dialog's buttons are wired to this fragment's onClick, which tells them apart by view
     * id.
     */
    private void IntializeDialogView(View view) {
        hButton_No = (Button) view.findViewById(R.id.btn_no);
        hButton_Yes = (Button) view.findViewById(R.id.btn_yes);
        hImageview_CloseDialog = (ImageView) view.findViewById(R.id.img_closedialog);
        hButton_No.setOnClickListener(this);
        hButton_Yes.setOnClickListener(this);
        hImageview_CloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The loader is dismissed and rebuilt before it is shown for the flag request, and
                // the flag dialog closes after the request is sent.
                myDialog.dismiss();
                IntializeDilaog(context);
                myDialog.show();
                hVolleyService.VolleyRequestServer(Constants.FlagInappropriateApi, FlagDealParams());
                alertDialogFlag.dismiss();
                break;
            case R.id.btn_no:
                alertDialogFlag.dismiss();
                break;
            case R.id.img_closedialog:
                alertDialogFlag.dismiss();
                break;
            // Closes the full-image dialog built by FullImageDialog.
            case R.id.img_close:
                hAlertFullImageView.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets only the hidden state, replacing the resize-and-show mode set in onCreate each time
        // the fragment resumes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void FullImageDialog(Activity activity, String url) {
        // Uses a full-screen theme with no title bar, and inflates the image layout against the
        // activity's layout_root view.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_attachment_fullimage,
                (ViewGroup) activity.findViewById(R.id.layout_root));
        IntializeView(layout, dialog, url);
        hAlertFullImageView = dialog.create();
        hAlertFullImageView.show();
    }

    /**
     * Loads the image with Glide and routes the close view to onClick. hAlertFullImageView is
     * assigned right after this returns, before the dialog shows, so the close case can dismiss
     * it.
     */
    private void IntializeView(View layout, AlertDialog.Builder dialog, String url) {
        ImageView image_View = (ImageView) layout.findViewById(R.id.img_full);
        ImageView hCloseimageview = (ImageView) layout.findViewById(R.id.img_close);
        hCloseimageview.setOnClickListener(this);
        Glide.with(context).load(url).into(image_View);
        dialog.setView(layout);
    }




    @VisibleForTesting
    public Uri buildDeepLink(@NonNull Uri deepLink, int minVersion) {
        return  FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setDomainUriPrefix("deallinks.example/")
                .setLink(Uri.parse("https://deallinks.example?data="+hDealsReturnModelDatum.getDealId()))
                .buildDynamicLink().getUri();
    }

    /**
     * Sends the link as plain text with a fixed subject, letting the system pick the receiving
     * app.
     */
    private void shareDeepLink(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Firebase Deep Link");
        intent.putExtra(Intent.EXTRA_TEXT, deepLink);
        startActivity(intent);
    }
}
