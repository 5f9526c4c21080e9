/*
 * Connects FragmentDealContent2 to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching fragment field, and routes clicks on six views to
 * OnClickview through DebouncingOnClickListener. The click sources are also kept in private fields
 * so unbind can detach their listeners. unbind works only once: it nulls the fragment's view
 * fields and listeners, and a second call throws IllegalStateException.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lucasr.twowayview.TwoWayView;

public class FragmentDealContent2_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FragmentDealContent2 target;

  /**
   * Each of these six fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View viewChangeCurrency;

  private View viewNext;

  private View viewBack;

  private View viewDateValidFrom;

  private View viewValidTo;

  private View viewChangeLocation;

  @UiThread
  public FragmentDealContent2_ViewBinding(final FragmentDealContent2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.hEditText_Validfrom = Utils.findRequiredViewAsType(source, R.id.et_valid_from, "field 'hEditText_Validfrom'", EditText.class);
    target.hEditText_DealPrice = Utils.findRequiredViewAsType(source, R.id.et_dealprice, "field 'hEditText_DealPrice'", EditText.class);
    target.hEditText_Dealdiscount = Utils.findRequiredViewAsType(source, R.id.et_dealdiscount, "field 'hEditText_Dealdiscount'", EditText.class);
    target.hEditText_Validupto = Utils.findRequiredViewAsType(source, R.id.et_valid_upto, "field 'hEditText_Validupto'", EditText.class);
    target.hEditText_Location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'hEditText_Location'", EditText.class);
    // The currency image is both a field and a click source, so it is found once, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_changecurreny, "field 'hImageView_Currency' and method 'OnClickview'");
    target.hImageView_Currency = Utils.castView(view, R.id.img_changecurreny, "field 'hImageView_Currency'", ImageView.class);
    viewChangeCurrency = view;
    // Every click source forwards to the same OnClickview, which tells the views apart by id. The
    // debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    target.hLinearLayout_Percentages = Utils.findRequiredViewAsType(source, R.id.linearlayout_percentages, "field 'hLinearLayout_Percentages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingButton_Next' and method 'OnClickview'");
    target.hFloatingButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingButton_Next'", FloatingActionButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_back, "field 'hFloatingButton_Back' and method 'OnClickview'");
    target.hFloatingButton_Back = Utils.castView(view, R.id.fab_back, "field 'hFloatingButton_Back'", FloatingActionButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    target.hListview_Twoway = Utils.findRequiredViewAsType(source, R.id.twoway_listview, "field 'hListview_Twoway'", TwoWayView.class);
    // The date and location images have no field in the fragment; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.img_datevalidfrom, "method 'OnClickview'");
    viewDateValidFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_validto, "method 'OnClickview'");
    viewValidTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_changelocation, "method 'OnClickview'");
    viewChangeLocation = view;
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
    FragmentDealContent2 target = this.target;
    // A second unbind fails here instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after unbinding.
    target.hEditText_Validfrom = null;
    target.hEditText_DealPrice = null;
    target.hEditText_Dealdiscount = null;
    target.hEditText_Validupto = null;
    target.hEditText_Location = null;
    target.hImageView_Currency = null;
    target.hLinearLayout_Percentages = null;
    target.hFloatingButton_Next = null;
    target.hFloatingButton_Back = null;
    target.hListview_Twoway = null;

    // Removes each listener before dropping the reference, so no click can reach the fragment
    // after unbind.
    viewChangeCurrency.setOnClickListener(null);
    viewChangeCurrency = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDateValidFrom.setOnClickListener(null);
    viewDateValidFrom = null;
    viewValidTo.setOnClickListener(null);
    viewValidTo = null;
    viewChangeLocation.setOnClickListener(null);
    viewChangeLocation = null;
  }
}
