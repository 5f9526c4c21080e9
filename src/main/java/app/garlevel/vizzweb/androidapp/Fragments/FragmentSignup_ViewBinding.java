/*
 * Binds FragmentSignup's sign-up button and four text fields from the inflated layout. Clicks on
 * the button go to OnClickview through a debouncing listener that ignores a repeat click while one
 * is still being handled. unbind nulls the fragment's five view fields and detaches that listener;
 * calling it again throws.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSignup_ViewBinding implements Unbinder {
  private FragmentSignup target;

  /**
   * Kept so unbind can clear the button's listener even after the fragment's own field has been
   * nulled.
   */
  private View view7f0900a4;

  @UiThread
  public FragmentSignup_ViewBinding(final FragmentSignup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'hButton_signup' and method 'OnClickview'");
    target.hButton_signup = Utils.castView(view, R.id.btn_signup, "field 'hButton_signup'", Button.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    // The text fields have no click binding, so nothing is kept for them here. Each lookup throws
    // if its id is missing or if the view is not an EditText.
    target.hEdittext_username = Utils.findRequiredViewAsType(source, R.id.et_usernamesu, "field 'hEdittext_username'", EditText.class);
    target.hEdittext_password = Utils.findRequiredViewAsType(source, R.id.et_passwordsu, "field 'hEdittext_password'", EditText.class);
    target.hEdittext_firstname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'hEdittext_firstname'", EditText.class);
    target.hEdittext_lastname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'hEdittext_lastname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSignup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local first, so the lines below can still write to the fragment while
    // any later call finds null here.
    this.target = null;

    target.hButton_signup = null;
    target.hEdittext_username = null;
    target.hEdittext_password = null;
    target.hEdittext_firstname = null;
    target.hEdittext_lastname = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
