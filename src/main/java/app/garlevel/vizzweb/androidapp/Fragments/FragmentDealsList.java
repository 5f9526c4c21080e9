/*
 * Shows two horizontal lists of deals, popular deals and all deals, taken from the fragment's
 * arguments, and opens a detail screen when a deal is tapped. onAttach stores the context, then
 * onCreateView binds the views, sets up the layout managers and search listener, and fills both
 * adapters. A tap in either list reaches recyclerViewListClicked, which picks the list and
 * replaces this fragment with a FragmentDealDetail on the back stack. Choosing a suggestion in the
 * activity's search field narrows the all-deals list to that single deal and hides the popular
 * section.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Adapters.RecylerAdapter;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FragmentDealsList extends Fragment implements RecyclerClickInterFace, AdapterView.OnItemClickListener {
    /**
     * Search field from the activity's layout, not from this fragment's view; it is looked up in
     * IntializeVariable.
     */
    AutoCompleteTextView hAutocompleteTextView;
    /**
     * Set in onAttach, which runs before onCreateView, so it is already present when the adapters
     * and layout managers are built.
     */
    Context context;
    /**
     * Deals shown in the all-deals list; onItemClick replaces it with a one-deal list.
     */
    List<DealsReturnModelDatum> hListAllDeals;
    List<DealsReturnModelDatum> hListpopularDeal;
    SettingsPrefrences hSettingsPrefrences;
    List<CategoriesReturnModelDatum> hSelectedCategoriesListData = new ArrayList<>();
    List<DealsReturnModelDatum> hListSearchedDeals = new ArrayList<>();
    RecylerAdapter hRecyclerAdpater;
    @BindView(R.id.txt_emptyview)
    TextView hTextview_Empty;
    @BindView(R.id.txt_emptyviewalldeal)
    TextView hTextview_EmptyAllDeals;
    @BindView(R.id.scroll_view)
    ScrollView hScrollview;
    @BindView(R.id.linear_populardeals)
    LinearLayout hLinearlayout_populardeals;
    @BindView(R.id.rv_populardeals)
    RecyclerView hRecycler_PopularDeals;
    @BindView(R.id.rv_alldeals)
    RecyclerView hRecycler_AllDeals;


    public FragmentDealsList() {
    }

    public static FragmentDealsList newInstance(String param1, String param2) {
        return new FragmentDealsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // its container itself.
        View rootview = inflater.inflate(R.layout.fragment_fragment_deals_list, container, false);
        // Fills the @BindView fields; it must run before IntializeVariable and SetData, which use
        // those views.
        ButterKnife.bind(this, rootview);
        IntializeVariable();
        SetData();
        return rootview;
    }

    private void IntializeVariable() {
        hSettingsPrefrences = new SettingsPrefrences(context);
        hSelectedCategoriesListData = hSettingsPrefrences.hGetSelectedCategoriesData();
        hRecycler_PopularDeals.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hRecycler_AllDeals.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // setOnItemClickListener keeps one listener, so this fragment replaces any listener
        // already set on the activity's search field.
        hAutocompleteTextView = (AutoCompleteTextView) getActivity().findViewById(R.id.autotextview_searchcategories);
        hAutocompleteTextView.setOnItemClickListener(this);
    }

    private void SetData() {
        // Both lists are read from the arguments each time the view is built, so returning from
        // the detail screen restores the full lists.
        hListAllDeals = (List<DealsReturnModelDatum>) getArguments().getSerializable(Constants.ALLDEALS);
        hListpopularDeal = (List<DealsReturnModelDatum>) getArguments().getSerializable(Constants.POPUlAR_DEALS);
        // An empty label is hidden only when its list has at least one deal; with zero deals it
        // keeps the visibility set in the layout.
        if (hListpopularDeal.size() > 0) {
            hTextview_Empty.setVisibility(View.GONE);
        }
        if (hListAllDeals.size() > 0) {
            hTextview_EmptyAllDeals.setVisibility(View.GONE);
        }
        // Both adapters report taps back to this fragment; the type constant passed to each lets
        // recyclerViewListClicked tell which list was tapped.
        hRecyclerAdpater = new RecylerAdapter(hListAllDeals, context, Constants.H_ALLDEALS_RECYCLER, FragmentDealsList.this);
        RecylerAdapter poprecyclerAdapter = new RecylerAdapter(hListpopularDeal, context, Constants.H_ALLPOPULARDEALS_RECYCLER, FragmentDealsList.this);
        hRecycler_AllDeals.setAdapter(hRecyclerAdpater);
        hRecycler_PopularDeals.setAdapter(poprecyclerAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int view_type) {
        // Any type other than H_ALLDEALS_RECYCLER is read from the popular list.
        if (view_type == Constants.H_ALLDEALS_RECYCLER)
            AddDetialFragment(position, hListAllDeals);
        else
            AddDetialFragment(position, hListpopularDeal);

    }

    /**
     * position must be a valid index in list, or get throws; for example, a tap at position 2 in
     * the popular list sends hListpopularDeal.get(2) to the detail screen.
     */
    private void AddDetialFragment(int position, List<DealsReturnModelDatum> list) {
        DealsReturnModelDatum dealsReturnModelDatum = list.get(position);
        Bundle arg = new Bundle();
        arg.putSerializable(Constants.DEALS_DETAILS, dealsReturnModelDatum);
        FragmentDealDetail nextFrag = new FragmentDealDetail(false);
        nextFrag.setArguments(arg);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // replace together with addToBackStack means Back pops the detail screen and this
        // fragment's view is built again through onCreateView.
        fragmentTransaction.replace(R.id.frame_layout, nextFrag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The keyboard is hidden first so the narrowed list is not covered.
            DataHelper.getInstance().Hidekeyboard(context, hAutocompleteTextView);
            // A new list, so the deals in the arguments stay whole for when Back rebuilds this view.
            hListAllDeals = new ArrayList<>();
            // position is used as an index into MySingleton.hSingleTonFilterDeals, so that list
            // must hold the deals in the same order as the suggestions shown.
            hListAllDeals.add(MySingleton.hSingleTonFilterDeals.get(position));
            // A new adapter is set, so the recycler rebuilds from the one picked deal.
            hRecycler_AllDeals.setAdapter(null);
            hRecyclerAdpater = new RecylerAdapter(hListAllDeals, context, Constants.H_ALLDEALS_RECYCLER, this);
            hRecycler_AllDeals.setAdapter(hRecyclerAdpater);
            // The popular section stays hidden until the view is built again, for example after
            // returning from the detail screen.
            hLinearlayout_populardeals.setVisibility(View.GONE);


    }
}
