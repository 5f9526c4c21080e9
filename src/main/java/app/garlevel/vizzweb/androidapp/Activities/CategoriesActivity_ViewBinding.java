/*
 * Binds CategoriesActivity's two lists and two buttons from a source view. Clicks on both buttons
 * go to the single onClickview(View), which tells them apart by id. Each button view is kept in
 * its own field so unbind can detach its listener. unbind then nulls every bound field and the
 * target.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoriesActivity_ViewBinding implements Unbinder {
  private CategoriesActivity target;

  /**
   * Holds the done button's view, so its listener can be removed in unbind.
   */
  private View view2131296414;

  /**
   * Holds the select-all button's view for the same reason.
   */
  private View view2131296418;

  @UiThread
  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesActivity_ViewBinding(final CategoriesActivity target, View source) {
    this.target = target;

    View view;
    target.hRecyclerAllcategories = Utils.findRequiredViewAsType(source, R.id.rv_allcategories, "field 'hRecyclerAllcategories'", RecyclerView.class);
    target.hRecyclerSelectedcategories = Utils.findRequiredViewAsType(source, R.id.rv_selectedcatgories, "field 'hRecyclerSelectedcategories'", RecyclerView.class);
    // Each button is first found as a plain View, so the same object can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.fab_done, "field 'hFloatingBtn_Done' and method 'onClickview'");
    target.hFloatingBtn_Done = Utils.castView(view, R.id.fab_done, "field 'hFloatingBtn_Done'", FloatingActionButton.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because onClickview switches on its id.
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_selectall, "field 'hFloatingBtn_Selectall' and method 'onClickview'");
    target.hFloatingBtn_Selectall = Utils.castView(view, R.id.fab_selectall, "field 'hFloatingBtn_Selectall'", FloatingActionButton.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The select-all listener calls the same method as done; only the id in p0 differs.
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesActivity target = this.target;
    // The first call nulls target, so bindings can be cleared only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the activity no longer holds the views after unbinding.
    target.hRecyclerAllcategories = null;
    target.hRecyclerSelectedcategories = null;
    target.hFloatingBtn_Done = null;
    target.hFloatingBtn_Selectall = null;

    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
