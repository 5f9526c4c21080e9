/*
 * Binds FragmentAddProduct to its layout. The constructor copies the barcode view and both
 * floating buttons from source into the fragment's fields and sends clicks on fab_next and
 * fab_back to OnClickview. unbind nulls those fields, detaches both listeners, and throws if it is
 * called again after the first time.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class FragmentAddProduct_ViewBinding implements Unbinder {
  private FragmentAddProduct target;

  private View view2131296416;

  private View view2131296413;

  @UiThread
  public FragmentAddProduct_ViewBinding(final FragmentAddProduct target, View source) {
    this.target = target;

    View view;
    // The barcode view is bound only as a field and gets no click listener, so unbind keeps no
    // separate view reference for it.
    target.hDecoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.aqr_surfaceView, "field 'hDecoratedBarcodeView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingButton_Next' and method 'OnClickview'");
    target.hFloatingButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingButton_Next'", FloatingActionButton.class);
    view2131296416 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hDecoratedBarcodeView = null;
    target.hFloatingButton_Next = null;
    target.hFloatingButton_Back = null;

    // Listeners are removed through the kept views because the fragment's own button fields were
    // already set to null above.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
