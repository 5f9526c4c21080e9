/*
 * Binds FragmentAddDeal's annotated views and routes four clickable views to its single
 * OnClickview handler, then undoes this on unbind. The constructor finds each required view by id.
 * The Next button and both option rows are each cast into a field and given a listener, while the
 * back button only gets a listener. Each listener is a DebouncingOnClickListener that passes the
 * clicked view on, so OnClickview can switch on its id.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAddDeal_ViewBinding implements Unbinder {
  private FragmentAddDeal target;

  /**
   * The four stored views are kept so unbind can clear their listeners; view2131296413 is the back
   * button, which has no matching field in the fragment.
   */
  private View view2131296416;

  private View view2131296505;

  private View view2131296507;

  private View view2131296413;

  @UiThread
  public FragmentAddDeal_ViewBinding(final FragmentAddDeal target, View source) {
    this.target = target;

    View view;
    target.hRecyclerView_Allcategories = Utils.findRequiredViewAsType(source, R.id.rv_allcategories, "field 'hRecyclerView_Allcategories'", RecyclerView.class);
    target.hTextView_AddDeal = Utils.findRequiredViewAsType(source, R.id.txt_adddeal, "field 'hTextView_AddDeal'", TextView.class);
    target.hTextView_AddProduct = Utils.findRequiredViewAsType(source, R.id.txt_addproduct, "field 'hTextView_AddProduct'", TextView.class);
    // findRequiredView throws when the id is absent, and castView then throws if the view is not a
    // FloatingActionButton. The message text names both the field and the method that need the
    // view.
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingButton_Next' and method 'OnClickview'");
    target.hFloatingButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingButton_Next'", FloatingActionButton.class);
    view2131296416 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runnable runs
    // on the main thread, which limits rapid double taps on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_adddeal, "field 'hLinearlayout_AddDeal' and method 'OnClickview'");
    target.hLinearlayout_AddDeal = Utils.castView(view, R.id.linear_adddeal, "field 'hLinearlayout_AddDeal'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_addproduct, "field 'hLinearlayout_AddProduct' and method 'OnClickview'");
    target.hLinearlayout_AddProduct = Utils.castView(view, R.id.linear_addproduct, "field 'hLinearlayout_AddProduct'", LinearLayout.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    // Back is bound for its click only; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.fab_back, "method 'OnClickview'");
    view2131296413 = view;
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
    FragmentAddDeal target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_Allcategories = null;
    target.hTextView_AddDeal = null;
    target.hTextView_AddProduct = null;
    target.hFloatingButton_Next = null;
    target.hLinearlayout_AddDeal = null;
    target.hLinearlayout_AddProduct = null;

    // Listeners are removed as well as the fields cleared, so the views no longer call into the
    // fragment.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
