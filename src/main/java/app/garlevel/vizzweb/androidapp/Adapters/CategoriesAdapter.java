/*
 * Binds category lists into a RecyclerView in one of four modes chosen by a recycler number: a
 * plain clickable list, an add-deal list where one tapped row is highlighted, a selected list with
 * delete icons, and a main-fragment list whose rows toggle membership in a selection shared
 * through MySingleton. Three constructors, told apart by argument order, each fill one list field.
 * The mode then decides which list getItemCount reads, which layout onCreateViewHolder inflates
 * and which binder onBindViewHolder calls. Row taps go to the RecyclerClickInterFace with their
 * position. It also wires deal search suggestions onto a text field.
 */
package app.garlevel.vizzweb.androidapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.R;
import app.garlevel.vizzweb.androidapp.ViewHolders.CategoriesViewHolder;
import app.garlevel.vizzweb.androidapp.ViewHolders.MainFragmetCategoriesViewHolder;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Mode number compared against the Constants recycler ids; set once by the constructor.
     */
    int hRecyclerNumber;
    /**
     * Read in the plain and add-deal modes; only the first constructor sets it.
     */
    List<CategoriesReturnModelDatum> hListcategoriesReturnModelData;
    /**
     * Read in the main-fragment mode; only the second constructor sets it.
     */
    List<CategoriesReturnModelDatum> hListMainFragmentCategoriesReturnModelData;
    /**
     * Read in the selected mode and by the default branch of getItemCount; only the third
     * constructor sets it.
     */
    List<CategoriesReturnModelDatum> hListSelectedcategoriesReturnModelData;
    private static boolean hSelecctedCategory;

    private RecyclerClickInterFace itemListener;

    /**
     * Static, so picked flags by position are shared by every instance of this adapter; each
     * main-fragment bind rewrites the flag for its position from the MySingleton list.
     */
    private static SparseBooleanArray sSelectedItems = new SparseBooleanArray();

    public CategoriesAdapter(Context context, List<CategoriesReturnModelDatum> hListcategoriesReturnModelData, int hRecyclerNumber, RecyclerClickInterFace itemListener) {
        this.context = context;
        this.hRecyclerNumber = hRecyclerNumber;
        this.hListcategoriesReturnModelData = hListcategoriesReturnModelData;
        this.itemListener = itemListener;
    }

    public CategoriesAdapter(int hRecyclerNumber, List<CategoriesReturnModelDatum> hListcategoriesReturnModelData,
                             Context context, RecyclerClickInterFace itemListener) {
        this.context = context;
        this.hRecyclerNumber = hRecyclerNumber;
        this.hListMainFragmentCategoriesReturnModelData = hListcategoriesReturnModelData;
        this.itemListener = itemListener;
        // Resets the shared selection and then adds every given category, so a fresh main-fragment
        // list starts with all categories picked; a null list leaves the selection empty.
        MySingleton.getInstance().hSelectedCategoriesListPositon.clear();
        if (hListcategoriesReturnModelData != null) {
            MySingleton.getInstance().hSelectedCategoriesListPositon.addAll(hListcategoriesReturnModelData);
        }
    }

    public CategoriesAdapter(List<CategoriesReturnModelDatum> hListSelectedcategoriesReturnModelData, Context context, int hRecyclerNumber, RecyclerClickInterFace itemListener) {
        this.context = context;
        this.hRecyclerNumber = hRecyclerNumber;
        this.hListSelectedcategoriesReturnModelData = hListSelectedcategoriesReturnModelData;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the layout depends only on the mode.
        switch (hRecyclerNumber) {
            case Constants.H_CATEGORIES_RECYCLER:
                return CategoriesView(parent);
            case Constants.H_SELECTEDCATEGORIES_RECYCLER:
                return SelectedCategoriesView(parent);
            case Constants.H_ALLCATEGORIES_MAINFRAGMENT_RECYCLER:
                return Selected_MainFragmentCategoriesView(parent);
            case Constants.H_CATEGORIESADDDEAL_RECYCLER:
                // Add-deal mode reuses the plain category row layout; only its binding differs.
                return CategoriesView(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each mode casts to the holder class that onCreateViewHolder built for the same mode.
        switch (hRecyclerNumber) {
            case Constants.H_CATEGORIES_RECYCLER:
                hSetAllCategoriesData((CategoriesViewHolder) holder, position);
                break;
            case Constants.H_SELECTEDCATEGORIES_RECYCLER:
                hSetSelectedCategoriesData((CategoriesViewHolder) holder, position);
                break;
            case Constants.H_ALLCATEGORIES_MAINFRAGMENT_RECYCLER:
                hSetAllMainFragmentCategoriesData((MainFragmetCategoriesViewHolder) holder, position);
                break;
            case Constants.H_CATEGORIESADDDEAL_RECYCLER:
                hSetAddDealsCategoriesData((CategoriesViewHolder) holder, position);
                break;
        }
    }

    /**
     * Position of the highlighted row in add-deal mode; -1 matches no row, so nothing is
     * highlighted until the first tap.
     */
    int selected_position = -1;

    private void hSetAllCategoriesData(CategoriesViewHolder holder, int position) {

        // Failures while binding a row, such as a position past the end of the list, are printed
        // and leave the row partly filled instead of ending the app.
        try {
            // Title is the name followed by the deal total, e.g. a category "Food" with 12 deals
            // reads "Food (12)".
            holder.hTextviewCategoryTitle.setText(hListcategoriesReturnModelData.get(position).getCategoryName() + " ("
                    + hListcategoriesReturnModelData.get(position).getTotaldeals() + ")");
            DataHelper.getInstance().LoadImageAnimated(context, hListcategoriesReturnModelData.get(position).getCategoryIcon(), holder.hImageviewCategory);
            hSetCategoriesItemListner(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hSetAddDealsCategoriesData(CategoriesViewHolder holder, int position) {

        holder.hTextviewCategoryTitle.setText(hListcategoriesReturnModelData.get(position).getCategoryName() + " ("
                + hListcategoriesReturnModelData.get(position).getTotaldeals() + ")");
        DataHelper.getInstance().LoadImageAnimated(context, hListcategoriesReturnModelData.get(position).getCategoryIcon(), holder.hImageviewCategory);

        // Example: after a tap on row 2, selected_position is 2, so row 2 binds with white text on
        // the gradient and a white icon tint, and every other row binds with grey text on the
        // white background and no tint.
        if (position == selected_position) {
            hSelecctedCategory = false;
            holder.hTextviewCategoryTitle.setTextColor(context.getResources().getColor(R.color.White));
            holder.hCardview_Deals.setBackground(context.getResources().getDrawable(R.drawable.btn_gradient));
            holder.hImageviewCategory.setColorFilter(Color.WHITE);
        } else {
            hSelecctedCategory = true;
            holder.hTextviewCategoryTitle.setTextColor(context.getResources().getColor(R.color.BlackishGray));
            holder.hCardview_Deals.setBackground(context.getResources().getDrawable(R.drawable.et_bgwhite));
            DataHelper.getInstance().LoadImageAnimated(context, hListcategoriesReturnModelData.get(position).getCategoryIcon(), holder.hImageviewCategory);
            holder.hImageviewCategory.setColorFilter(Color.TRANSPARENT);
        }
        // The click first reports the tap under the plain-list id, then marks this row and rebinds
        // all rows so the earlier highlight is cleared.
        holder.hLinearlayout_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(v, position, Constants.H_CATEGORIES_RECYCLER);
                selected_position = position;
                notifyDataSetChanged();
            }
        });
    }

    private void hSetAllMainFragmentCategoriesData(MainFragmetCategoriesViewHolder holder, int position) {

        try {
            holder.hTextView_Categoryname.setText(hListMainFragmentCategoriesReturnModelData.get(position).getCategoryName());
            // A bound row shows whether its category is picked now; the constructor picks them all.
            boolean picked = MySingleton.getInstance().hSelectedCategoriesListPositon.contains(hListMainFragmentCategoriesReturnModelData.get(position));
            // Copies the singleton's answer into sSelectedItems, which the click listener reads to
            // decide whether a tap picks or unpicks the row.
            sSelectedItems.put(position, picked);
            hShowPicked(holder, picked);
            hSetAllMainFragmentCategoriesItemListner(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hSetSelectedCategoriesData(CategoriesViewHolder holder, int position) {

        try {
            // Shows the delete icon, which in this mode reports taps instead of the row.
            holder.hImageviewDeleteCategory.setVisibility(View.VISIBLE);
            holder.hTextviewCategoryTitle.setText(hListSelectedcategoriesReturnModelData.get(position).getCategoryName() + " ("
                    + hListSelectedcategoriesReturnModelData.get(position).getTotaldeals() + ")");
            DataHelper.getInstance().LoadImageAnimated(context, hListSelectedcategoriesReturnModelData.get(position).getCategoryIcon(), holder.hImageviewCategory);
            hSetSelectedCategoriesItemListner(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hSetSelectedCategoriesItemListner(CategoriesViewHolder holder, int position) {
        // Row taps are turned off so only the delete icon reports a position, again tagged with
        // the plain-list id.
        holder.hLinearlayout_categories.setClickable(false);
        holder.hImageviewDeleteCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(v, position, Constants.H_CATEGORIES_RECYCLER);
            }
        });
    }

    /** A picked category shows white on black, the others grey on the plain background. */
    private void hShowPicked(MainFragmetCategoriesViewHolder holder, boolean picked) {
        holder.hTextView_Categoryname.setTextColor(ContextCompat.getColor(context, picked ? R.color.White : R.color.BlackishGray));
        holder.hLayout_CategoriesMainFragment.setBackgroundResource(picked ? R.drawable.et_bgblack : R.drawable.et_bg);
    }

    private void hSetAllMainFragmentCategoriesItemListner(MainFragmetCategoriesViewHolder holder, int position) {

        holder.hLayout_CategoriesMainFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tap toggles the row: a picked row is removed from both sSelectedItems and the
                // shared list and greyed; an unpicked row is shown as picked and added to both.
                if (sSelectedItems.get(position, false)) {
                    sSelectedItems.delete(position);
                    if (MySingleton.getInstance().hSelectedCategoriesListPositon.contains(hListMainFragmentCategoriesReturnModelData.get(position))) {
                        MySingleton.getInstance().hSelectedCategoriesListPositon.remove(hListMainFragmentCategoriesReturnModelData.get(position));
                    }
                    hShowPicked(holder, false);
                } else {
                    hShowPicked(holder, true);
                    sSelectedItems.put(position, true);
                    // The contains check keeps the shared list free of duplicates when a category
                    // is picked again.
                    if (!MySingleton.getInstance().hSelectedCategoriesListPositon.contains(hListMainFragmentCategoriesReturnModelData.get(position))) {
                        MySingleton.getInstance().hSelectedCategoriesListPositon.add(hListMainFragmentCategoriesReturnModelData.get(position));
                    }
                }
            }
        });
    }

    private void hSetCategoriesItemListner(CategoriesViewHolder holder, int position) {

        holder.hLinearlayout_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain mode passes every row tap straight to the listener with its position.
                itemListener.recyclerViewListClicked(v, position, Constants.H_CATEGORIES_RECYCLER);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    private RecyclerView.ViewHolder CategoriesView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclercategories, parent, false);
        return new CategoriesViewHolder(v);
    }

    private RecyclerView.ViewHolder Selected_MainFragmentCategoriesView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclersinglecategory, parent, false);
        return new MainFragmetCategoriesViewHolder(v);
    }

    private RecyclerView.ViewHolder SelectedCategoriesView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclercategories, parent, false);
        return new CategoriesViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Plain and add-deal modes count the first constructor's list; the default branch covers
        // the selected mode and any other number; a missing list counts as 0.
        switch (hRecyclerNumber) {
            case Constants.H_CATEGORIES_RECYCLER:
                return hListcategoriesReturnModelData != null ? hListcategoriesReturnModelData.size() : 0;
            case Constants.H_ALLCATEGORIES_MAINFRAGMENT_RECYCLER:
                return hListMainFragmentCategoriesReturnModelData != null ? hListMainFragmentCategoriesReturnModelData.size() : 0;
            case Constants.H_CATEGORIESADDDEAL_RECYCLER:
                return hListcategoriesReturnModelData != null ? hListcategoriesReturnModelData.size() : 0;
            default:
                return hListSelectedcategoriesReturnModelData != null ? hListSelectedcategoriesReturnModelData.size() : 0;
        }
    }

    /**
     * Builds an AutoCompleteAdapter over the given deals and attaches it to the field; a threshold
     * of 1 starts suggestions after the first typed character. It shares only the context with
     * this adapter, not its category lists.
     */
    public void SeacrhSuggestion(AutoCompleteTextView et_searchText, List<DealsReturnModelDatum> hListDeals) {
        AutoCompleteAdapter autoCompleteAdapter = new AutoCompleteAdapter(this.context, hListDeals);
        et_searchText.setThreshold(1);
        et_searchText.setAdapter(autoCompleteAdapter);
    }
}
