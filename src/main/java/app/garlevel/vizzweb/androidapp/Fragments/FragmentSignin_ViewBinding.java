/*
 * Connects a FragmentSignin's view fields to the views in an inflated layout, and sends clicks on
 * five of those views to the fragment's OnClickview. The constructor finds each required view by
 * id and casts it to the field's widget type. It then stores the view on the fragment. For each
 * clickable view it also keeps its own reference, so unbind can later detach the listener. unbind
 * may run only once, and it leaves all eight of the fragment's view fields null.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSignin_ViewBinding implements Unbinder {
  /**
   * unbind uses a null here to detect a second call and throw.
   */
  private FragmentSignin target;

  /**
   * The five view fields keep the clickable views, so unbind can still remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View view7f0900a4;

  private View view7f0900f8;

  private View view7f090238;

  private View view7f090098;

  private View view7f0900a5;

  @UiThread
  public FragmentSignin_ViewBinding(final FragmentSignin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the layout lacks the id.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'hButtonSignin' and method 'OnClickview'");
    target.hButtonSignin = Utils.castView(view, R.id.btn_signin, "field 'hButtonSignin'", Button.class);
    view7f0900a4 = view;
    // All five clickable views share one handler, so OnClickview must tell them apart by the view
    // passed in. The debouncing listener ignores a click that arrives while an earlier one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    // The three text fields take no clicks, so they are only looked up and cast, and this class
    // keeps no reference to them.
    target.hEdittext_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'hEdittext_username'", EditText.class);
    target.hEdittext_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'hEdittext_password'", EditText.class);
    target.hEdittext_pin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'hEdittext_pin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_guestuser, "field 'hTextView_Guestuser' and method 'OnClickview'");
    target.hTextView_Guestuser = Utils.castView(view, R.id.txt_guestuser, "field 'hTextView_Guestuser'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgotpass, "field 'hTextView_Forgotpass' and method 'OnClickview'");
    target.hTextView_Forgotpass = Utils.castView(view, R.id.txt_forgotpass, "field 'hTextView_Forgotpass'", TextView.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_facebook, "field 'hImageview_Facebook' and method 'OnClickview'");
    target.hImageview_Facebook = Utils.castView(view, R.id.img_facebook, "field 'hImageview_Facebook'", ImageView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_g_signin, "field 'hImageview_Gmail' and method 'OnClickview'");
    target.hImageview_Gmail = Utils.castView(view, R.id.img_g_signin, "field 'hImageview_Gmail'", ImageView.class);
    view7f0900a5 = view;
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
    FragmentSignin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hButtonSignin = null;
    target.hEdittext_username = null;
    target.hEdittext_password = null;
    target.hEdittext_pin = null;
    target.hTextView_Guestuser = null;
    target.hTextView_Forgotpass = null;
    target.hImageview_Facebook = null;
    target.hImageview_Gmail = null;

    // Each anonymous listener holds the fragment. Removing the listeners stops a view that
    // outlives this binding from calling OnClickview on a fragment whose fields are now null.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
