/*
 * Looks up FragmentWebView's WebView and header text by id in the inflated layout and stores both
 * on the fragment. unbind nulls the two fields and throws if called a second time. Neither view
 * gets a listener, so there is nothing else to detach.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentWebView_ViewBinding implements Unbinder {
  private FragmentWebView target;

  @UiThread
  public FragmentWebView_ViewBinding(FragmentWebView target, View source) {
    this.target = target;

    target.hWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'hWebview'", WebView.class);
    target.hTextView_Header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'hTextView_Header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hWebview = null;
    target.hTextView_Header = null;
  }
}
