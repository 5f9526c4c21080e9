/*
 * Assigns a DealCommentsViewHolder's three TextView fields from the item layout at construction.
 * unbind clears them together with the stored target, and may be called only once.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealCommentsViewHolder_ViewBinding implements Unbinder {
  private DealCommentsViewHolder target;

  @UiThread
  public DealCommentsViewHolder_ViewBinding(DealCommentsViewHolder target, View source) {
    this.target = target;

    // A missing txt_username, txt_date or txt_dealcomment, or one that is not a TextView, makes
    // findRequiredViewAsType throw with the quoted field name in its message.
    target.hTextview_Username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'hTextview_Username'", TextView.class);
    target.hTextview_Date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'hTextview_Date'", TextView.class);
    target.hTextview_DealComments = Utils.findRequiredViewAsType(source, R.id.txt_dealcomment, "field 'hTextview_DealComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealCommentsViewHolder target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextview_Username = null;
    target.hTextview_Date = null;
    target.hTextview_DealComments = null;
  }
}
