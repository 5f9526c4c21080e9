/*
 * Connects AvatarActivity's annotated fields to views found under a source view and sends taps on
 * the done button to onClickview. The one-argument constructor uses the window's decor view as the
 * source. unbind undoes every assignment and detaches the listener.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  /**
   * Kept so unbind can remove the click listener from the done button.
   */
  private View view2131296414;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so a layout mismatch shows up at bind time.
    target.hRecyclerviewAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'hRecyclerviewAvatar'", RecyclerView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_selectedavatar, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_done, "field 'hFloatingBtn_Done' and method 'onClickview'");
    target.hFloatingBtn_Done = Utils.castView(view, R.id.fab_done, "field 'hFloatingBtn_Done'", FloatingActionButton.class);
    view2131296414 = view;
    // The debouncing listener drops taps that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerviewAvatar = null;
    target.circleImageView = null;
    target.hFloatingBtn_Done = null;

    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
