/*
 * Connects MainFragment's view fields to an inflated layout and sends clicks on nine views to its
 * single onClickview handler. The constructor finds each required view by id and casts it to the
 * field's type. For clickable views it also keeps a reference of its own and attaches a debouncing
 * listener. The apply-route button has no field on the fragment and is reached only through this
 * class. unbind may run once: it nulls the sixteen fragment fields, then removes all nine
 * listeners.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads a null here as a second call and throws.
   */
  private MainFragment target;

  /**
   * The nine view fields hold the clickable views, so unbind can remove their listeners.
   */
  private View view7f090309;

  private View view7f0901e7;

  private View view7f0901e9;

  private View view7f09027e;

  private View view7f090272;

  private View view7f0901f1;

  private View view7f09009c;

  private View view7f0901ee;

  private View view7f0901ec;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout,
    // and castView throws if the view is not of the named type. So a changed layout fails here,
    // when the views are bound.
    view = Utils.findRequiredView(source, R.id.linearlayout_mapview, "field 'hLayoutMapview' and method 'onClickview'");
    target.hLayoutMapview = Utils.castView(view, R.id.linearlayout_mapview, "field 'hLayoutMapview'", LinearLayout.class);
    view7f090309 = view;
    // Every clickable view calls the same onClickview, which has to branch on the view passed in.
    // The debouncing wrapper ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_listview, "field 'hLayoutListview' and method 'onClickview'");
    target.hLayoutListview = Utils.castView(view, R.id.linearlayout_listview, "field 'hLayoutListview'", LinearLayout.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_addroute, "field 'hLayoutAddroute' and method 'onClickview'");
    target.hLayoutAddroute = Utils.castView(view, R.id.linearlayout_addroute, "field 'hLayoutAddroute'", LinearLayout.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // Views that take no clicks are only looked up and cast, and no reference to them is kept
    // here.
    target.hLayoutHome = Utils.findRequiredViewAsType(source, R.id.linearlayout_home, "field 'hLayoutHome'", LinearLayout.class);
    target.hLayoutSelectCategories = Utils.findRequiredViewAsType(source, R.id.linear_layoutselectedcatogories, "field 'hLayoutSelectCategories'", LinearLayout.class);
    // The source and destination text fields are clickable as well, so a tap on either one also
    // reaches onClickview.
    view = Utils.findRequiredView(source, R.id.et_source, "field 'hEditText_Source' and method 'onClickview'");
    target.hEditText_Source = Utils.castView(view, R.id.et_source, "field 'hEditText_Source'", EditText.class);
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_destination, "field 'hEditText_Destination' and method 'onClickview'");
    target.hEditText_Destination = Utils.castView(view, R.id.et_destination, "field 'hEditText_Destination'", EditText.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // These two are bound as plain View without a cast, so any view type in the layout is accepted
    // for them.
    target.hLayout_AddRoute = Utils.findRequiredView(source, R.id.layout_route, "field 'hLayout_AddRoute'");
    target.hLayout_Search = Utils.findRequiredView(source, R.id.layout_search, "field 'hLayout_Search'");
    target.hAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autotextview_searchcategories, "field 'hAutoCompleteTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.img_showcategories, "field 'hImageview_showcategories' and method 'onClickview'");
    target.hImageview_showcategories = Utils.castView(view, R.id.img_showcategories, "field 'hImageview_showcategories'", ImageView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_closeroute, "field 'hImageview_closeroute' and method 'onClickview'");
    // This view is cast to CircleImageView from the circleimageview library, so the layout must
    // use that class, or a subclass, for img_closeroute.
    target.hImageview_closeroute = Utils.castView(view, R.id.img_closeroute, "field 'hImageview_closeroute'", CircleImageView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    target.hFrameLayout = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'hFrameLayout'", FrameLayout.class);
    target.hRecyclerAllDeals = Utils.findRequiredViewAsType(source, R.id.rv_alldeals, "field 'hRecyclerAllDeals'", RecyclerView.class);
    target.hRecyclerSelectedCategories = Utils.findRequiredViewAsType(source, R.id.rv_selectedcatgories, "field 'hRecyclerSelectedCategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_applyfilter, "field 'hButton_ApplyFilter' and method 'onClickview'");
    target.hButton_ApplyFilter = Utils.castView(view, R.id.btn_applyfilter, "field 'hButton_ApplyFilter'", Button.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
    // Only the method is bound for btn_applyroute, so the description names no field, and
    // view7f0901ec is the only reference to this view.
    view = Utils.findRequiredView(source, R.id.btn_applyroute, "method 'onClickview'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is copied to a local before the field is nulled. The rest of the method can then
    // still write to the fragment, while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hLayoutMapview = null;
    target.hLayoutListview = null;
    target.hLayoutAddroute = null;
    target.hLayoutHome = null;
    target.hLayoutSelectCategories = null;
    target.hEditText_Source = null;
    target.hEditText_Destination = null;
    target.hLayout_AddRoute = null;
    target.hLayout_Search = null;
    target.hAutoCompleteTextView = null;
    target.hImageview_showcategories = null;
    target.hImageview_closeroute = null;
    target.hFrameLayout = null;
    target.hRecyclerAllDeals = null;
    target.hRecyclerSelectedCategories = null;
    target.hButton_ApplyFilter = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener holds the
    // fragment, so one left attached would keep the fragment reachable from a view that outlives
    // it.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
  }
}
