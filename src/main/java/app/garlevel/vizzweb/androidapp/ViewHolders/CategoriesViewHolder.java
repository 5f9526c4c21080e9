/*
 * Holds the views of one category row: a title text, a category image, a delete icon, the row
 * layout and a card. The constructor calls ButterKnife.bind, which fills all five public fields
 * from the item view through CategoriesViewHolder_ViewBinding, so they are ready once construction
 * returns.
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

public class CategoriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_category_title)
    public TextView hTextviewCategoryTitle;
    @BindView(R.id.img_category)
    public ImageView hImageviewCategory;
    @BindView(R.id.img_delete_category)
    public ImageView hImageviewDeleteCategory;
    @BindView(R.id.linearlayout_categories)
    public LinearLayout hLinearlayout_categories;
    @BindView(R.id.cardview_deals)
    public CardView hCardview_Deals;

    public CategoriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
