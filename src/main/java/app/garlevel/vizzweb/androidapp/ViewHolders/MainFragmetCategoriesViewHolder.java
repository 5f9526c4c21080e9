/*
 * Holds a category name text and its enclosing linear layout for one row of a RecyclerView list.
 * The constructor's ButterKnife.bind call fills both fields through
 * MainFragmetCategoriesViewHolder_ViewBinding.
 */
package app.garlevel.vizzweb.androidapp.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MainFragmetCategoriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_categoryname)
    public TextView hTextView_Categoryname;
    @BindView(R.id.linear_itemmainfragment)
    public LinearLayout hLayout_CategoriesMainFragment;

    public MainFragmetCategoriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
