/*
 * Holds the one image view of a user-deal item in a RecyclerView. ButterKnife.bind in the
 * constructor assigns it through UserDealsViewHolder_ViewBinding.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UserDealsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_userdeal)
    public ImageView hImageView_Userdeal;

    public UserDealsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
