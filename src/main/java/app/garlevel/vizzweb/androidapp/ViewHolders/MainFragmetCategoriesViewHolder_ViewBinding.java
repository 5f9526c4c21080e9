/*
 * Fills a MainFragmetCategoriesViewHolder's two fields from the item view at construction and
 * nulls them in unbind. Construction must come before unbind, and unbind may run only once; after
 * it, the holder's fields are null.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainFragmetCategoriesViewHolder_ViewBinding implements Unbinder {
  private MainFragmetCategoriesViewHolder target;

  @UiThread
  public MainFragmetCategoriesViewHolder_ViewBinding(MainFragmetCategoriesViewHolder target,
      View source) {
    this.target = target;

    // Throws when txt_categoryname or linear_itemmainfragment is absent or of another widget
    // class, quoting the field name in the message.
    target.hTextView_Categoryname = Utils.findRequiredViewAsType(source, R.id.txt_categoryname, "field 'hTextView_Categoryname'", TextView.class);
    target.hLayout_CategoriesMainFragment = Utils.findRequiredViewAsType(source, R.id.linear_itemmainfragment, "field 'hLayout_CategoriesMainFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmetCategoriesViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextView_Categoryname = null;
    target.hLayout_CategoriesMainFragment = null;
  }
}
