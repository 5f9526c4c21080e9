/*
 * Fills the six view fields of a FragmentDealsList from its inflated layout and clears them again.
 * No click listeners are set, so unbind only nulls the fields. Every id must exist in the source
 * tree, or the lookup throws.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentDealsList_ViewBinding implements Unbinder {
  /**
   * The fragment that is bound; it becomes null after unbind.
   */
  private FragmentDealsList target;

  @UiThread
  public FragmentDealsList_ViewBinding(FragmentDealsList target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the id and casts it to the given class; if either step
    // fails, it throws with the field name in the message.
    target.hScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'hScrollview'", ScrollView.class);
    target.hLinearlayout_populardeals = Utils.findRequiredViewAsType(source, R.id.linear_populardeals, "field 'hLinearlayout_populardeals'", LinearLayout.class);
    target.hRecycler_PopularDeals = Utils.findRequiredViewAsType(source, R.id.rv_populardeals, "field 'hRecycler_PopularDeals'", RecyclerView.class);
    target.hRecycler_AllDeals = Utils.findRequiredViewAsType(source, R.id.rv_alldeals, "field 'hRecycler_AllDeals'", RecyclerView.class);
    target.hTextview_Empty = Utils.findRequiredViewAsType(source, R.id.txt_emptyview, "field 'hTextview_Empty'", TextView.class);
    target.hTextview_EmptyAllDeals = Utils.findRequiredViewAsType(source, R.id.txt_emptyviewalldeal, "field 'hTextview_EmptyAllDeals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDealsList target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a layout that is
    // going away.
    target.hScrollview = null;
    target.hLinearlayout_populardeals = null;
    target.hRecycler_PopularDeals = null;
    target.hRecycler_AllDeals = null;
    target.hTextview_Empty = null;
    target.hTextview_EmptyAllDeals = null;
  }
}
