/*
 * Connects the views of a deal-content form to fields of a FragmentDealContent, and sends clicks
 * on the next button, the back button and the description field to its OnClickview method. The
 * constructor finds each view in the source tree and stores it in the fragment. The three
 * clickable views are also kept here, so that unbind can later remove their listeners. unbind must
 * run only once after binding: it nulls every field and listener, and a second call throws.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentDealContent_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private FragmentDealContent target;

    /**
     * Clickable views are kept only so unbind can remove their click listeners, because the
     * fragment's own fields are nulled first.
     */
    private View view2131624141;
    private View view2131624140;
    private View view2131624139;

    @UiThread
    public FragmentDealContent_ViewBinding(final FragmentDealContent target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, so the layout must contain every id
        // bound here; the message string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fab_next, "field 'hFloatingButton_Next' and method 'OnClickview'");
        target.hFloatingButton_Next = Utils.castView(view, R.id.fab_next, "field 'hFloatingButton_Next'", FloatingActionButton.class);
        view2131624141 = view;
        // The debouncing listener ignores a second rapid tap, so a double tap on next reaches
        // OnClickview once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_back, "field 'hFloatingButton_Back' and method 'OnClickview'");
        target.hFloatingButton_Back = Utils.castView(view, R.id.fab_back, "field 'hFloatingButton_Back'", FloatingActionButton.class);
        view2131624140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickview(p0);
            }
        });
        // The title field gets no listener, so unbind has nothing to clear for it beyond the field
        // itself.
        target.hEditText_DealTitle = Utils.findRequiredViewAsType(source, R.id.et_dealtitle, "field 'hEditText_DealTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_dealdescription, "field 'hEditText_Description' and method 'OnClickview'");
        target.hEditText_Description = Utils.castView(view, R.id.et_dealdescription, "field 'hEditText_Description'", EditText.class);
        view2131624139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickview(p0);
            }
        });
        // The scroll view is bound for the fragment's use only; a wrong widget type for this id
        // makes the cast throw.
        target.hScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'hScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDealContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hFloatingButton_Next = null;
        target.hFloatingButton_Back = null;
        target.hEditText_DealTitle = null;
        target.hEditText_Description = null;
        target.hScrollView = null;

        // Each listener is cleared before its reference is dropped, so the views no longer hold
        // callbacks into a fragment that is going away.
        view2131624141.setOnClickListener(null);
        view2131624141 = null;
        view2131624140.setOnClickListener(null);
        view2131624140 = null;
        view2131624139.setOnClickListener(null);
        view2131624139 = null;
    }
}
