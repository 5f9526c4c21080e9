/*
 * Connects FragmentSettings to its inflated layout: the constructor looks up each bound view,
 * stores it in the fragment's field, and sends clicks on eight views to the fragment's
 * OnClickview. The clickable views are also kept here so unbind can remove their listeners. unbind
 * then nulls the fragment's view fields and this object's own references, and it may run only
 * once.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSettings_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private FragmentSettings target;

  /**
   * Each of the eight view fields keeps one clickable view so unbind can detach its listener; the
   * digits in the names are used only as names.
   */
  private View view2131296414;

  private View view2131296500;

  private View view2131296504;

  private View view2131296495;

  private View view2131296502;

  private View view2131296501;

  private View view2131296497;

  private View view2131296498;

  @UiThread
  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    View view;
    target.hTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'hTablayout'", TabLayout.class);
    target.hLayout_settings2 = Utils.findRequiredView(source, R.id.layout_termsandsettings2, "field 'hLayout_settings2'");
    // The done button is bound both as a field and as a click source, so the one lookup is cast
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.fab_done, "field 'hFloatingButton_Next' and method 'OnClickview'");
    target.hFloatingButton_Next = Utils.castView(view, R.id.fab_done, "field 'hFloatingButton_Next'", FloatingActionButton.class);
    view2131296414 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick,
    // which passes the view on so OnClickview can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    target.hEditText_Fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'hEditText_Fname'", EditText.class);
    target.hEditText_Lname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'hEditText_Lname'", EditText.class);
    target.hEditText_CurrentPass = Utils.findRequiredViewAsType(source, R.id.et_currentpass, "field 'hEditText_CurrentPass'", EditText.class);
    target.hEditText_NewPass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'hEditText_NewPass'", EditText.class);
    target.hEditText_ConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirmpass, "field 'hEditText_ConfirmPass'", EditText.class);
    target.hEditText_Radisu = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'hEditText_Radisu'", EditText.class);
    target.hSwitch_PushNotification = Utils.findRequiredViewAsType(source, R.id.toogle_push, "field 'hSwitch_PushNotification'", SwitchCompat.class);
    target.hSwitch_Sms = Utils.findRequiredViewAsType(source, R.id.toogle_sms, "field 'hSwitch_Sms'", SwitchCompat.class);
    target.hSwitch_Email = Utils.findRequiredViewAsType(source, R.id.toogle_email, "field 'hSwitch_Email'", SwitchCompat.class);
    target.hSwitch_DealsNotification = Utils.findRequiredViewAsType(source, R.id.toogle_deals, "field 'hSwitch_DealsNotification'", SwitchCompat.class);
    target.hLinearlayout_Settings = Utils.findRequiredViewAsType(source, R.id.linearLayout_settings, "field 'hLinearlayout_Settings'", LinearLayout.class);
    // Views that only take clicks are kept here but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.linearLayout_invitefirends, "method 'OnClickview'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_terms, "method 'OnClickview'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_aboutus, "method 'OnClickview'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_policy, "method 'OnClickview'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_logout, "method 'OnClickview'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_deleteaccount, "method 'OnClickview'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_feedback, "method 'OnClickview'");
    view2131296498 = view;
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
    FragmentSettings target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state reads as unbound before the fragment's fields are nulled.
    this.target = null;

    target.hTablayout = null;
    target.hLayout_settings2 = null;
    target.hFloatingButton_Next = null;
    target.hEditText_Fname = null;
    target.hEditText_Lname = null;
    target.hEditText_CurrentPass = null;
    target.hEditText_NewPass = null;
    target.hEditText_ConfirmPass = null;
    target.hEditText_Radisu = null;
    target.hSwitch_PushNotification = null;
    target.hSwitch_Sms = null;
    target.hSwitch_Email = null;
    target.hSwitch_DealsNotification = null;
    target.hLinearlayout_Settings = null;

    // Removing each listener drops the reference it holds to the fragment before the view
    // reference itself is cleared.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
