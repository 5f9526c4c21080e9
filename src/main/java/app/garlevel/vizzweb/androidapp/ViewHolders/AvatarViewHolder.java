/*
 * Holds the single circular avatar image of one RecyclerView item. ButterKnife.bind in the
 * constructor fills hAvatarcircleImageView through AvatarViewHolder_ViewBinding, so the field is
 * set before adapter code reads it.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_avatar)
    public CircleImageView hAvatarcircleImageView;

    public AvatarViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
