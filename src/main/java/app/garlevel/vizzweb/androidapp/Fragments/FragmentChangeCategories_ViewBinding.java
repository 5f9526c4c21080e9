/*
 * Connects FragmentChangeCategories to its inflated layout. The constructor looks up each required
 * view in source by id, stores it in the fragment's field, and gives both floating buttons a
 * debouncing click listener that forwards to onClickview. unbind clears those fields and
 * listeners. A second call to unbind throws, because target is already null by then.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentChangeCategories_ViewBinding implements Unbinder {
  private FragmentChangeCategories target;

  /**
   * Keeps the done button so unbind can remove its listener.
   */
  private View view2131296414;

  /**
   * Keeps the select-all button for the same reason.
   */
  private View view2131296418;

  @UiThread
  public FragmentChangeCategories_ViewBinding(final FragmentChangeCategories target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the given field if the view is missing or has another type.
    target.hRecyclerAllcategories = Utils.findRequiredViewAsType(source, R.id.rv_allcategories, "field 'hRecyclerAllcategories'", RecyclerView.class);
    target.hRecyclerSelectedcategories = Utils.findRequiredViewAsType(source, R.id.rv_selectedcatgories, "field 'hRecyclerSelectedcategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_done, "field 'hFloatingBtn_Done' and method 'onClickview'");
    target.hFloatingBtn_Done = Utils.castView(view, R.id.fab_done, "field 'hFloatingBtn_Done'", FloatingActionButton.class);
    view2131296414 = view;
    // The debouncing listener drops quick repeat clicks, so one fast double tap does not call
    // onClickview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_selectall, "field 'hFloatingBtn_Selectall' and method 'onClickview'");
    target.hFloatingBtn_Selectall = Utils.castView(view, R.id.fab_selectall, "field 'hFloatingBtn_Selectall'", FloatingActionButton.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeCategories target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerAllcategories = null;
    target.hRecyclerSelectedcategories = null;
    target.hFloatingBtn_Done = null;
    target.hFloatingBtn_Selectall = null;

    // Removing the listeners stops the buttons from holding on to the fragment after unbinding.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
