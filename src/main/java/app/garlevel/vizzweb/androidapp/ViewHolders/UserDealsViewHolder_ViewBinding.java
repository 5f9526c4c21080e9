/*
 * Assigns a UserDealsViewHolder's img_userdeal image view at construction and clears it in unbind,
 * which may run only once per binding.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserDealsViewHolder_ViewBinding implements Unbinder {
  private UserDealsViewHolder target;

  @UiThread
  public UserDealsViewHolder_ViewBinding(UserDealsViewHolder target, View source) {
    this.target = target;

    // Throws if img_userdeal is missing or is not an ImageView; the quoted field name goes into
    // the message.
    target.hImageView_Userdeal = Utils.findRequiredViewAsType(source, R.id.img_userdeal, "field 'hImageView_Userdeal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDealsViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hImageView_Userdeal = null;
  }
}
