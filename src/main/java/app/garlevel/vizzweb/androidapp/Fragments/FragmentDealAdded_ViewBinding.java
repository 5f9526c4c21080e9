/*
 * Connects FragmentDealAdded's next button: the constructor finds it by id, stores it in the
 * fragment and sends its debounced clicks to OnClickview. unbind clears the field and the
 * listener, and throws if it is called a second time.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentDealAdded_ViewBinding implements Unbinder {
  private FragmentDealAdded target;

  /**
   * Keeps the next button so unbind can remove its listener.
   */
  private View view2131296416;

  @UiThread
  public FragmentDealAdded_ViewBinding(final FragmentDealAdded target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if no view with this id exists.
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingActionButton_Next' and method 'OnClickview'");
    target.hFloatingActionButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingActionButton_Next'", FloatingActionButton.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDealAdded target = this.target;
    // Once target is null, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hFloatingActionButton_Next = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
