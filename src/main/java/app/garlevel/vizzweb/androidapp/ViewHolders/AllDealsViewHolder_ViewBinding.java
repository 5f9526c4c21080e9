/*
 * Connects an AllDealsViewHolder to the views in its item layout. The constructor finds each
 * required view by ID, checks its type, and writes it straight into the holder's public fields.
 * unbind later clears those fields and the stored target, and may run only once per binding.
 * ButterKnife.bind in the holder's constructor creates this class.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;

public class AllDealsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AllDealsViewHolder target;

  @UiThread
  public AllDealsViewHolder_ViewBinding(AllDealsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
    // given class. The quoted field name goes into that exception's message to show which field
    // failed.
    target.hCardview_main = Utils.findRequiredViewAsType(source, R.id.main_cardview, "field 'hCardview_main'", CardView.class);
    target.hImageview_deal = Utils.findRequiredViewAsType(source, R.id.img_deal, "field 'hImageview_deal'", ImageView.class);
    target.hImageview_dealofday = Utils.findRequiredViewAsType(source, R.id.img_dealofday, "field 'hImageview_dealofday'", ImageView.class);
    target.hImageview_Likedeal = Utils.findRequiredViewAsType(source, R.id.img_likedeal, "field 'hImageview_Likedeal'", ImageView.class);
    target.hTextView_Dealname = Utils.findRequiredViewAsType(source, R.id.txt_dealname, "field 'hTextView_Dealname'", TextView.class);
    target.hTextView_Dealprice = Utils.findRequiredViewAsType(source, R.id.txt_dealprice, "field 'hTextView_Dealprice'", TextView.class);
    target.hTextView_Deallocation = Utils.findRequiredViewAsType(source, R.id.txt_deallocation, "field 'hTextView_Deallocation'", TextView.class);
    target.hTextView_DealRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'hTextView_DealRating'", TextView.class);
    target.hTextView_DealDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'hTextView_DealDistance'", TextView.class);
    target.hDeal_RatingBar = Utils.findRequiredViewAsType(source, R.id.deals_ratingbar, "field 'hDeal_RatingBar'", ScaleRatingBar.class);
    target.hLinearlayout_like = Utils.findRequiredViewAsType(source, R.id.linearlayout_like, "field 'hLinearlayout_like'", LinearLayout.class);
    target.hLinearlayout_share = Utils.findRequiredViewAsType(source, R.id.linearlayout_share, "field 'hLinearlayout_share'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so its fields can still be cleared after this.target
    // is set to null.
    AllDealsViewHolder target = this.target;
    // A second unbind call finds target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the layout's views. Any later use of
    // these fields in the holder throws NullPointerException.
    target.hCardview_main = null;
    target.hImageview_deal = null;
    target.hImageview_dealofday = null;
    target.hImageview_Likedeal = null;
    target.hTextView_Dealname = null;
    target.hTextView_Dealprice = null;
    target.hTextView_Deallocation = null;
    target.hTextView_DealRating = null;
    target.hTextView_DealDistance = null;
    target.hDeal_RatingBar = null;
    target.hLinearlayout_like = null;
    target.hLinearlayout_share = null;
  }
}
