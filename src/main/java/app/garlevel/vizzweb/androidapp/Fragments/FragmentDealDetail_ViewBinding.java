/*
 * Connects the views of a deal-detail screen to fields of a FragmentDealDetail: images, price and
 * rating texts, the comment input, action buttons, section layouts and four switches. Ten of these
 * views also get a listener that forwards clicks to the fragment's onClickview, which receives the
 * clicked view and has to tell them apart itself. Those ten are kept in private fields so unbind
 * can remove their listeners. unbind then nulls every bound field and may be called only once,
 * since a second call throws.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;

public class FragmentDealDetail_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind; once it is null, the binding counts as cleared.
   */
  private FragmentDealDetail target;

  /**
   * One field per clickable view. Each is needed because unbind nulls the fragment's fields before
   * it removes the listeners, and would otherwise have no way back to the view.
   */
  private View view2131624168;
  private View view2131624147;
  private View view2131624151;
  private View view2131624159;
  private View view2131624160;
  private View view2131624166;
  private View view2131624170;
  private View view2131624171;
  private View view2131624174;
  private View view2131624175;

  @UiThread
  public FragmentDealDetail_ViewBinding(final FragmentDealDetail target, View source) {
    this.target = target;

    View view;
    // The comments list gets no listener; only views whose message names a method are made
    // clickable.
    target.hRecyclerview_Commments = Utils.findRequiredViewAsType(source, R.id.rv_allcomments, "field 'hRecyclerview_Commments'", RecyclerView.class);
    // The back image is first found as a plain View, so the same reference can be cast into the
    // fragment field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'hImagview_Back' and method 'onClickview'");
    target.hImagview_Back = Utils.castView(view, R.id.img_back, "field 'hImagview_Back'", ImageView.class);
    view2131624168 = view;
    // Every listener here calls the same onClickview with the clicked view, so a new clickable
    // view also has to be handled in the fragment's onClickview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_deal, "field 'hImagview_Deal' and method 'onClickview'");
    target.hImagview_Deal = Utils.castView(view, R.id.img_deal, "field 'hImagview_Deal'", ImageView.class);
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // The like image itself gets no listener; only hLinearlayout_like, bound further down, is
    // clickable.
    target.hImagview_LikeDeal = Utils.findRequiredViewAsType(source, R.id.img_likedeal, "field 'hImagview_LikeDeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_dealoptions, "field 'hImagview_DealOptions' and method 'onClickview'");
    target.hImagview_DealOptions = Utils.castView(view, R.id.img_dealoptions, "field 'hImagview_DealOptions'", ImageView.class);
    view2131624151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // The price, title, detail and validity texts are display-only and get no listener; a missing
    // id or a wrong widget type makes the lookup throw.
    target.hTextview_OldPrice = Utils.findRequiredViewAsType(source, R.id.txt_oldprice, "field 'hTextview_OldPrice'", TextView.class);
    target.hTextview_NewPrice = Utils.findRequiredViewAsType(source, R.id.txt_newprice, "field 'hTextview_NewPrice'", TextView.class);
    // Both rating bars are cast to ScaleRatingBar from the com.willy.ratingbar library, so the
    // layout must declare that class for these ids.
    target.hRatingBar_Deals = Utils.findRequiredViewAsType(source, R.id.deals_ratingbar, "field 'hRatingBar_Deals'", ScaleRatingBar.class);
    target.hRatingBar_Review = Utils.findRequiredViewAsType(source, R.id.review_ratingbar, "field 'hRatingBar_Review'", ScaleRatingBar.class);
    target.hTextview_DealTitle = Utils.findRequiredViewAsType(source, R.id.txt_dealtitle, "field 'hTextview_DealTitle'", TextView.class);
    target.hTextview_DealDetail = Utils.findRequiredViewAsType(source, R.id.txt_dealdetail, "field 'hTextview_DealDetail'", TextView.class);
    target.hTextview_DealValidupto = Utils.findRequiredViewAsType(source, R.id.txt_dealvalidation, "field 'hTextview_DealValidupto'", TextView.class);
    // The location text is clickable, so a tap on it goes to onClickview as well as showing the
    // location.
    view = Utils.findRequiredView(source, R.id.txt_deallocation, "field 'hTextview_DealLocation' and method 'onClickview'");
    target.hTextview_DealLocation = Utils.castView(view, R.id.txt_deallocation, "field 'hTextview_DealLocation'", TextView.class);
    view2131624159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    target.hTextview_DealRating = Utils.findRequiredViewAsType(source, R.id.txt_dealrating, "field 'hTextview_DealRating'", TextView.class);
    // The total-comments text is clickable too and goes through the same onClickview as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.txt_comments, "field 'hTextview_DealTotalcomments' and method 'onClickview'");
    target.hTextview_DealTotalcomments = Utils.castView(view, R.id.txt_comments, "field 'hTextview_DealTotalcomments'", TextView.class);
    view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    target.hTextview_Emptyview = Utils.findRequiredViewAsType(source, R.id.txt_emptyview, "field 'hTextview_Emptyview'", TextView.class);
    target.hTextview_Headerview = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'hTextview_Headerview'", TextView.class);
    // The field hTextview_Category is bound to the txt_storename id; the two names differ, so
    // renaming either one must keep this pairing.
    target.hTextview_Category = Utils.findRequiredViewAsType(source, R.id.txt_storename, "field 'hTextview_Category'", TextView.class);
    // The comment input gets a click listener as well as text entry, so tapping into it also
    // reaches onClickview.
    view = Utils.findRequiredView(source, R.id.et_addcomment, "field 'hEdittext_AddComment' and method 'onClickview'");
    target.hEdittext_AddComment = Utils.castView(view, R.id.et_addcomment, "field 'hEdittext_AddComment'", EditText.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    target.hScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'hScrollview'", ScrollView.class);
    // The review and send buttons are floating action buttons; each is kept for unbind like the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.fab_review, "field 'hFloatingButton_review' and method 'onClickview'");
    target.hFloatingButton_review = Utils.castView(view, R.id.fab_review, "field 'hFloatingButton_review'", FloatingActionButton.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_sendcomment, "field 'hFloatingButton_Send' and method 'onClickview'");
    target.hFloatingButton_Send = Utils.castView(view, R.id.fab_sendcomment, "field 'hFloatingButton_Send'", FloatingActionButton.class);
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // The like and share rows are LinearLayouts used as click targets, cast so the fragment can
    // also change them directly.
    view = Utils.findRequiredView(source, R.id.linearlayout_like, "field 'hLinearlayout_like' and method 'onClickview'");
    target.hLinearlayout_like = Utils.castView(view, R.id.linearlayout_like, "field 'hLinearlayout_like'", LinearLayout.class);
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_share, "field 'hLinearlayout_share' and method 'onClickview'");
    target.hLinearlayout_share = Utils.castView(view, R.id.linearlayout_share, "field 'hLinearlayout_share'", LinearLayout.class);
    view2131624171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // The three section containers are bound as plain View with no cast, so any widget type works
    // for these ids.
    target.layout_detail = Utils.findRequiredView(source, R.id.layout_detail, "field 'layout_detail'");
    target.layout_comments = Utils.findRequiredView(source, R.id.layout_comments, "field 'layout_comments'");
    target.layout_review = Utils.findRequiredView(source, R.id.layout_reviews, "field 'layout_review'");
    // The four switches are bound with no listener here, so any handling of their changes has to
    // be set on them by the fragment.
    target.hSwitch_Avail = Utils.findRequiredViewAsType(source, R.id.switch_avail, "field 'hSwitch_Avail'", SwitchCompat.class);
    target.hSwitch_Sold = Utils.findRequiredViewAsType(source, R.id.switch_sold, "field 'hSwitch_Sold'", SwitchCompat.class);
    target.hSwitch_Valid = Utils.findRequiredViewAsType(source, R.id.switch_valid, "field 'hSwitch_Valid'", SwitchCompat.class);
    target.hSwitch_Lastone = Utils.findRequiredViewAsType(source, R.id.switch_lastone, "field 'hSwitch_Lastone'", SwitchCompat.class);
  }

  /**
   * Clears in two passes: first every fragment field, then each stored clickable view's listener
   * and its reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentDealDetail target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerview_Commments = null;
    target.hImagview_Back = null;
    target.hImagview_Deal = null;
    target.hImagview_LikeDeal = null;
    target.hImagview_DealOptions = null;
    target.hTextview_OldPrice = null;
    target.hTextview_NewPrice = null;
    target.hRatingBar_Deals = null;
    target.hRatingBar_Review = null;
    target.hTextview_DealTitle = null;
    target.hTextview_DealDetail = null;
    target.hTextview_DealValidupto = null;
    target.hTextview_DealLocation = null;
    target.hTextview_DealRating = null;
    target.hTextview_DealTotalcomments = null;
    target.hTextview_Emptyview = null;
    target.hTextview_Headerview = null;
    target.hTextview_Category = null;
    target.hEdittext_AddComment = null;
    target.hScrollview = null;
    target.hFloatingButton_review = null;
    target.hFloatingButton_Send = null;
    target.hLinearlayout_like = null;
    target.hLinearlayout_share = null;
    target.layout_detail = null;
    target.layout_comments = null;
    target.layout_review = null;
    target.hSwitch_Avail = null;
    target.hSwitch_Sold = null;
    target.hSwitch_Valid = null;
    target.hSwitch_Lastone = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment, from views that may outlive it.
    view2131624168.setOnClickListener(null);
    view2131624168 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624151.setOnClickListener(null);
    view2131624151 = null;
    view2131624159.setOnClickListener(null);
    view2131624159 = null;
    view2131624160.setOnClickListener(null);
    view2131624160 = null;
    view2131624166.setOnClickListener(null);
    view2131624166 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
  }
}
