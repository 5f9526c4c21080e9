/*
 * Holds the views of one deal card in a RecyclerView list, so an adapter can fill them without
 * searching the layout again on each bind. ButterKnife.bind in the constructor fills every field
 * by running AllDealsViewHolder_ViewBinding against the item view.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.willy.ratingbar.ScaleRatingBar;

public class AllDealsViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields must not be private, because the binding class assigns them directly.
     */
    @BindView(R.id.main_cardview)
    public CardView hCardview_main;
    @BindView(R.id.img_deal)
    public ImageView hImageview_deal;
    @BindView(R.id.img_dealofday)
    public ImageView hImageview_dealofday;
    @BindView(R.id.img_likedeal)
    public ImageView hImageview_Likedeal;
    @BindView(R.id.txt_dealname)
    public TextView hTextView_Dealname;
    @BindView(R.id.txt_dealprice)
    public TextView hTextView_Dealprice;
    @BindView(R.id.txt_deallocation)
    public TextView hTextView_Deallocation;
    @BindView(R.id.txt_rating)
    public TextView hTextView_DealRating;
    @BindView(R.id.txt_distance)
    public TextView hTextView_DealDistance;

    @BindView(R.id.deals_ratingbar)
    public ScaleRatingBar hDeal_RatingBar;

    @BindView(R.id.linearlayout_like)
    public LinearLayout hLinearlayout_like;
    @BindView(R.id.linearlayout_share)
    public LinearLayout hLinearlayout_share;

    public AllDealsViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder, when it is created. A missing or mistyped view throws
        // here rather than later, when the adapter fills the holder.
        ButterKnife.bind(this, itemView);
    }
}
