/*
 * Binds an AvatarViewHolder's one field to the img_avatar view in the item layout, and clears it
 * again on unbind.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarViewHolder_ViewBinding implements Unbinder {
    private AvatarViewHolder target;

    @UiThread
    public AvatarViewHolder_ViewBinding(AvatarViewHolder target, View source) {
        this.target = target;

        // Throws if img_avatar is missing from source or is not a CircleImageView; the quoted
        // field name is used in the message.
        target.hAvatarcircleImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'hAvatarcircleImageView'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvatarViewHolder target = this.target;
        // Guards against unbinding twice: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hAvatarcircleImageView = null;
    }
}
