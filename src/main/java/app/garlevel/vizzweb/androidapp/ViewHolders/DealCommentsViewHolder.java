/*
 * Holds the user name, date and comment text views of one comment row in a RecyclerView.
 * ButterKnife.bind in the constructor assigns all three through DealCommentsViewHolder_ViewBinding
 * before the adapter uses them.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DealCommentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_username)
    public TextView hTextview_Username;
    @BindView(R.id.txt_date)
    public TextView hTextview_Date;
    @BindView(R.id.txt_dealcomment)
    public TextView hTextview_DealComments;

    public DealCommentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
