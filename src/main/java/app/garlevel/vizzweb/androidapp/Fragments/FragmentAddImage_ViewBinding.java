/*
 * Connects FragmentAddImage to its inflated layout. The constructor finds each view by id in
 * source, stores it in the fragment's bound fields and routes clicks on four views to OnClickview,
 * and unbind undoes all of this. The four view fields keep the clickable views so unbind can still
 * detach their listeners after the fragment's own fields are cleared. Construction must come
 * first, and unbind may run only once.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAddImage_ViewBinding implements Unbinder {
  private FragmentAddImage target;

  private View view2131296416;

  private View view2131296413;

  private View view2131296305;

  private View view2131296312;

  @UiThread
  public FragmentAddImage_ViewBinding(final FragmentAddImage target, View source) {
    this.target = target;

    View view;
    // Required lookups throw instead of returning null when the id is absent from source, so a
    // layout missing any of these views stops binding here.
    target.hImageViewDeal = Utils.findRequiredViewAsType(source, R.id.img_adddeal, "field 'hImageViewDeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingButton_Next' and method 'OnClickview'");
    target.hFloatingButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingButton_Next'", FloatingActionButton.class);
    view2131296416 = view;
    // Each listener passes the clicked view to OnClickview, which switches on its id; the
    // debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_back, "field 'hFloatingButton_Back' and method 'OnClickview'");
    target.hFloatingButton_Back = Utils.castView(view, R.id.fab_back, "field 'hFloatingButton_Back'", FloatingActionButton.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    target.hLinearlayout_ImageorQR = Utils.findRequiredViewAsType(source, R.id.linear_addimageorproduct, "field 'hLinearlayout_ImageorQR'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addimage, "field 'hButtton_AddImage' and method 'OnClickview'");
    target.hButtton_AddImage = Utils.castView(view, R.id.btn_addimage, "field 'hButtton_AddImage'", Button.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    // btn_scanqr gets only a click listener and no field in the fragment, but it still needs a
    // stored reference so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_scanqr, "method 'OnClickview'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddImage target = this.target;
    // Clearing target first makes a second call throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hImageViewDeal = null;
    target.hFloatingButton_Next = null;
    target.hFloatingButton_Back = null;
    target.hLinearlayout_ImageorQR = null;
    target.hButtton_AddImage = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
