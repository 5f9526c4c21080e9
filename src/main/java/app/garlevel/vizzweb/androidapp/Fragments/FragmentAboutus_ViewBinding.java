/*
 * Connects FragmentAboutus's annotated fields and its submit click to views in the inflated
 * layout, and later disconnects them. The constructor looks up each required view by id and
 * assigns it into the fragment. It also wires the submit button through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields and detaches the listener.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAboutus_ViewBinding implements Unbinder {
  private FragmentAboutus target;

  /**
   * Holds the submit button so that unbind can remove its listener.
   */
  private View view2131296318;

  @UiThread
  public FragmentAboutus_ViewBinding(final FragmentAboutus target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the member in that error.
    target.cardViewabout = Utils.findRequiredViewAsType(source, R.id.card_viewabout, "field 'cardViewabout'", CardView.class);
    target.hEditText_Feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'hEditText_Feedback'", AppCompatEditText.class);
    target.linearLayout_Feedback = Utils.findRequiredViewAsType(source, R.id.linearLayout_feedback, "field 'linearLayout_Feedback'", LinearLayout.class);
    target.hTextview_Header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'hTextview_Header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnsubmit_feeback, "method 'onViewClicked'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutus target = this.target;
    // unbind may run only once, because target doubles as the flag that bindings are still in
    // place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewabout = null;
    target.hEditText_Feedback = null;
    target.linearLayout_Feedback = null;
    target.hTextview_Header = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
