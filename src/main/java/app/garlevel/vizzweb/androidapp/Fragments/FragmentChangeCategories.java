/*
 * Lets the user build a list of chosen categories from the full category list, with both lists
 * read from SettingsPrefrences when the view is created. onCreateView binds the views and then
 * sets up two horizontal recycler views, each backed by a CategoriesAdapter that reports taps back
 * through recyclerViewListClicked. Tapping an item adds it to the selected list, its delete icon
 * removes it, and select-all copies every category into the selected list. The done button saves
 * the selected list and opens LandingActivity, but only when a network connection exists. The
 * context comes from onAttach, which the fragment lifecycle runs before onCreateView.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.Adapters.CategoriesAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentChangeCategories extends Fragment implements VolleyResponseInterface,RecyclerClickInterFace
{
    @BindView(R.id.rv_allcategories)
    RecyclerView hRecyclerAllcategories;

    @BindView(R.id.rv_selectedcatgories)
    RecyclerView hRecyclerSelectedcategories;

    @BindView(R.id.fab_done)
    FloatingActionButton hFloatingBtn_Done;

    @BindView(R.id.fab_selectall)
    FloatingActionButton hFloatingBtn_Selectall;

    /**
     * Set in onAttach and passed to every helper, adapter and layout manager created here.
     */
    Context context;
    HashMap<String,String> parameters = new HashMap<>();

    /*volley variables*/
    VolleyMethods hVolleyService;

    /*progress dialog*/
    ProgressDialog myDialog;

    /*response model*/
    List<CategoriesReturnModelDatum> categoriesReturnModelDatumList;
    /**
     * The empty list is replaced in IntailizeVariables by the one from preferences; the selected
     * adapter is always given this same list object, so add, remove and clear on it change what
     * that adapter shows.
     */
    List<CategoriesReturnModelDatum> SelectedcategoriesReturnModelDatumList = new ArrayList<>();

    /**
     * Kept as a field so DeleteItem can notify it; a new instance is assigned whenever an item is
     * added or all are selected.
     */
    CategoriesAdapter hRecyclerSelectedAdpater;

    /*shared preference variable*/
    SettingsPrefrences hSettingsPrefrences;

    public static FragmentChangeCategories newInstance()
    {
        return new FragmentChangeCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
       View view = inflater.inflate(R.layout.fragment_fragment_change_categories, container, false);
       // Binding must come first, because IntailizeVariables uses the bound recycler views and
       // buttons.
       ButterKnife.bind(this,view);

        IntailizeVariables();
        return view;
    }

    private void IntailizeVariables()
    {
        // This fragment is registered as the response listener, but its two Volley callbacks below
        // do nothing.
        hVolleyService = new VolleyMethods(context,this);
        myDialog = Loader.startloader(context);

        /*shared preference class object*/
        hSettingsPrefrences = new SettingsPrefrences(context);

        hRecyclerAllcategories.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        hRecyclerSelectedcategories.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

        // The selected list read here is the one written back by the done button.
        SelectedcategoriesReturnModelDatumList = hSettingsPrefrences.hGetSelectedCategoriesData();
        categoriesReturnModelDatumList = hSettingsPrefrences.hGetAllCategoriesData();

        hFloatingBtn_Done.setImageResource(R.drawable.icon_checked);
        SetDataInRecyclersView();
    }

    /**
     * Taps from either adapter are told apart in recyclerViewListClicked by the tapped view's id,
     * not by the tag given here.
     */
    private void SetDataInRecyclersView()
    {
        // The two constructors take the list and the context in opposite order.
        CategoriesAdapter hRecylerAdapterCategories = new CategoriesAdapter(context,categoriesReturnModelDatumList,Constants.H_CATEGORIES_RECYCLER,this);
        hRecyclerAllcategories.setAdapter(hRecylerAdapterCategories);

        hRecyclerSelectedAdpater = new CategoriesAdapter(SelectedcategoriesReturnModelDatumList,context,Constants.H_SELECTEDCATEGORIES_RECYCLER,this);
        hRecyclerSelectedcategories.setAdapter(hRecyclerSelectedAdpater);
    }

    @Override
    public void onResponseSuccessString(String response_string, String success_tag, boolean isSuccess)
    {

    }

    @Override
    public void onResponseError(VolleyError error, String failure_tag) {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.fab_done,R.id.fab_selectall})
    public void onClickview(View view)
    {
        switch (view.getId())
        {
            case R.id.fab_done:
                // Without a connection nothing is saved and the user stays on this screen.
                if(DataHelper.getInstance().haveNetworkConnection(context))
                {
                    // Saved before the activity starts, so the next screen can read the new
                    // selection.
                    hSettingsPrefrences.hSetSelectedCategoriesData(SelectedcategoriesReturnModelDatumList);
                    startActivity(new Intent(context,LandingActivity.class));
                }else
                {
                    DataHelper.getInstance().ShowToast(context,getString(R.string.no_internet));
                }
                break;

            case R.id.fab_selectall:       //event select all button
                SeletAllCategories();
                break;
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int recyler_tag) {
        // A tap on an item's layout adds that item to the selection, and a tap on its delete icon
        // removes it.
        switch (v.getId())
        {
            case R.id.linearlayout_categories:
                // Re-enables Done, which DeleteItem disables when the last selected item is
                // removed.
                hFloatingBtn_Done.setImageResource(R.drawable.icon_checked);
                hFloatingBtn_Done.setEnabled(true);
                AddSelectedItemToRecyler(position);
                break;

            case R.id.img_delete_category:
                DeleteItem(position);
                break;
        }
    }

    private void AddSelectedItemToRecyler(int pos)
    {
        try
        {
            // Duplicates are skipped; the check relies on the equals method of
            // CategoriesReturnModelDatum.
            if(!SelectedcategoriesReturnModelDatumList.contains(categoriesReturnModelDatumList.get(pos)) )
            {
                SelectedcategoriesReturnModelDatumList.add(categoriesReturnModelDatumList.get(pos));
                // A fresh adapter is set instead of notifying the old one, so the field keeps
                // pointing at the adapter currently shown.
                hRecyclerSelectedAdpater = new CategoriesAdapter(SelectedcategoriesReturnModelDatumList,context,Constants.H_SELECTEDCATEGORIES_RECYCLER,this);
                hRecyclerSelectedcategories.setAdapter(hRecyclerSelectedAdpater);
                // Scrolls to the new last item, for example position 2 when three items are
                // selected.
                hRecyclerSelectedcategories.smoothScrollToPosition(SelectedcategoriesReturnModelDatumList.size() - 1);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void DeleteItem(int pos)
    {

        // A size of 1 means this removal empties the list, so Done is disabled with the unchecked
        // icon and select-all gets back its normal icon.
        if(SelectedcategoriesReturnModelDatumList.size()==1)
        {
            hFloatingBtn_Done.setImageResource(R.drawable.icon_uncheck);
            this.hFloatingBtn_Done.setEnabled(false);
            this.hFloatingBtn_Selectall.setImageResource(R.drawable.icon_selectall);
        }

        // Guards against removing from an empty list.
        if(SelectedcategoriesReturnModelDatumList.size()>0){
            SelectedcategoriesReturnModelDatumList.remove(pos);
            hRecyclerSelectedAdpater.notifyDataSetChanged();
            hRecyclerSelectedAdpater.notifyItemChanged(pos);
        }

    }

    private void SeletAllCategories()
    {
        // Only the icon changes to the disabled look; the button itself stays clickable.
        hFloatingBtn_Selectall.setImageResource(R.drawable.icon_selectalldisbale);
        hFloatingBtn_Done.setImageResource(R.drawable.icon_checked);
        hFloatingBtn_Done.setEnabled(true);
        // Clearing before addAll means the selection ends up exactly matching the full list, in
        // the same order and with no duplicates.
        SelectedcategoriesReturnModelDatumList.clear();
        SelectedcategoriesReturnModelDatumList.addAll(categoriesReturnModelDatumList);

        hRecyclerSelectedAdpater = new CategoriesAdapter(SelectedcategoriesReturnModelDatumList,context,Constants.H_SELECTEDCATEGORIES_RECYCLER,this);
        hRecyclerSelectedcategories.setAdapter(hRecyclerSelectedAdpater);
    }

}
