/*
 * Wires a CategoriesViewHolder to its item layout. The constructor looks up five views by ID,
 * checks each against the expected widget class and assigns it to the matching holder field.
 * unbind reverses this by nulling all five fields and the stored target. Calls must come in that
 * order, and unbind works only once.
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

public class CategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoriesViewHolder target;

  @UiThread
  public CategoriesViewHolder_ViewBinding(CategoriesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on a missing ID or a wrong widget type and names the field in the
    // message, so a layout change fails when the holder is built.
    target.hTextviewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'hTextviewCategoryTitle'", TextView.class);
    target.hImageviewCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'hImageviewCategory'", ImageView.class);
    target.hImageviewDeleteCategory = Utils.findRequiredViewAsType(source, R.id.img_delete_category, "field 'hImageviewDeleteCategory'", ImageView.class);
    target.hLinearlayout_categories = Utils.findRequiredViewAsType(source, R.id.linearlayout_categories, "field 'hLinearlayout_categories'", LinearLayout.class);
    target.hCardview_Deals = Utils.findRequiredViewAsType(source, R.id.cardview_deals, "field 'hCardview_Deals'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesViewHolder target = this.target;
    // A repeat unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextviewCategoryTitle = null;
    target.hImageviewCategory = null;
    target.hImageviewDeleteCategory = null;
    target.hLinearlayout_categories = null;
    target.hCardview_Deals = null;
  }
}
