/*
 * Binds the eight @BindView fields of FragmentProfile to their views in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in onCreateView sets these fields through this
 * binder.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfile_ViewBinding implements Unbinder {
  private FragmentProfile target;

  @UiThread
  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.hTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'hTablayout'", TabLayout.class);
    target.hRecyclerView_UserDeal = Utils.findRequiredViewAsType(source, R.id.rv_userdeals, "field 'hRecyclerView_UserDeal'", RecyclerView.class);
    target.hCircleImageView_user = Utils.findRequiredViewAsType(source, R.id.img_useravatar, "field 'hCircleImageView_user'", CircleImageView.class);
    target.hImageView_avatarbg = Utils.findRequiredViewAsType(source, R.id.img_avatarbg, "field 'hImageView_avatarbg'", ImageView.class);
    target.hTextView_Username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'hTextView_Username'", TextView.class);
    target.hTextView_UserRank = Utils.findRequiredViewAsType(source, R.id.txt_userrank, "field 'hTextView_UserRank'", TextView.class);
    target.hTextView_DealNotFound = Utils.findRequiredViewAsType(source, R.id.txt_dealnotfound, "field 'hTextView_DealNotFound'", TextView.class);
    target.hProgressBar = Utils.findRequiredViewAsType(source, R.id.progressDemo, "field 'hProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfile target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes the check above catch any later call.
    this.target = null;

    target.hTablayout = null;
    target.hRecyclerView_UserDeal = null;
    target.hCircleImageView_user = null;
    target.hImageView_avatarbg = null;
    target.hTextView_Username = null;
    target.hTextView_UserRank = null;
    target.hTextView_DealNotFound = null;
    target.hProgressBar = null;
  }
}
