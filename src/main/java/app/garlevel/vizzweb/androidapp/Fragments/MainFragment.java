/*
 * Builds the home screen around one deal list. It fetches deals and users near the saved location,
 * filtered by categories, or, once a route is drawn, the deals at the route's two end addresses.
 * SetData puts the result on the map, in a horizontal strip and into the search suggestions, and
 * into a FragmentDealsList child when the list view is on. The place picker fills the route's
 * ends, DirectionFinder turns them into a route, and its success starts the route fetch. hRoute,
 * hFlag_ListShown and hListDeals live on the fragment instance, so they outlast the view when a
 * deal detail is pushed and popped.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.Adapters.CategoriesAdapter;
import app.garlevel.vizzweb.androidapp.Adapters.RecylerAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.GoogleDirections.DirectionFinder;
import app.garlevel.vizzweb.androidapp.GoogleDirections.Route;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.DirectionFinderListener;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsandUseReturnModel;
import app.garlevel.vizzweb.androidapp.Models.UserReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Home screen: nearby deals and users on the map or as lists, search by deal name, a category
 * filter and a route whose deals are fetched by its end addresses.
 */
public class MainFragment extends Fragment implements VolleyResponseInterface, RecyclerClickInterFace, DirectionFinderListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, AdapterView.OnItemClickListener {
    LinearLayout hLayoutMapview;
    LinearLayout hLayoutListview;
    LinearLayout hLayoutAddroute;
    LinearLayout hLayoutHome;
    LinearLayout hLayoutSelectCategories;
    EditText hEditText_Source;
    EditText hEditText_Destination;
    View hLayout_AddRoute;
    View hLayout_Search;
    AutoCompleteTextView hAutoCompleteTextView;
    ImageView hImageview_showcategories;
    CircleImageView hImageview_closeroute;
    FrameLayout hFrameLayout;
    RecyclerView hRecyclerAllDeals;
    RecyclerView hRecyclerSelectedCategories;
    Button hButton_ApplyFilter;

    /**
     * Request codes for the source and destination place pickers. onActivityResult also receives
     * every result the activity forwards, so both the codes and RESULT_OK are checked there.
     */
    private static final int SOURCE_REQUEST = 1, DESTINATION_REQUEST = 2;
    Context context;
    MapView hMapView;
    GoogleMap hGoogleMap;
    VolleyMethods hVolleyService;
    SettingsPrefrences hSettingsPrefrences;
    ProgressDialog myDialog;
    CategoriesAdapter hCategoriesAdapter;
    /**
     * Shared by ApiCall and FetchRouteDeals, and cleared by each. Values are Object so that a
     * JSONArray of ids or addresses can be sent.
     */
    HashMap<String, Object> parameters = new HashMap<>();
    /**
     * The deals currently shown. The strip, the list view and the suggestions are all built from
     * it, so a click position indexes into it.
     */
    List<DealsReturnModelDatum> hListDeals = new ArrayList<>();
    /**
     * Set from the place picker results; both are needed before a route can be requested.
     */
    LatLng hLatLng_Source, hLatLng_Destination;
    /**
     * The drawn route, or null. Besides the map drawing, it decides whether onCreateView fetches
     * route deals or nearby ones.
     */
    Route hRoute;
    /**
     * True while the list view is showing, so a recreated view and each SetData bring the list
     * back.
     */
    boolean hFlag_ListShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        hMapView = view.findViewById(R.id.map_view);
        // Must run first: it creates the preferences, the request helper and the loader that the
        // calls below use, and it may drop a route whose flag is cleared.
        IntializeVariable();
        if (hRoute != null) {
            // Unlike ApiCall, FetchRouteDeals does not show the loader itself, so it is shown
            // here.
            myDialog.show();
            FetchRouteDeals();
        } else {
            ApiCall(hSettingsPrefrences.hGetSelectedCategoriesData());
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void IntializeVariable() {
        hSettingsPrefrences = new SettingsPrefrences(context);
        hVolleyService = new VolleyMethods(context, this);
        myDialog = Loader.startloader(context);
        hRecyclerAllDeals.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hRecyclerSelectedCategories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // This list refills MySingleton's picked categories with every saved one.
        hCategoriesAdapter = new CategoriesAdapter(Constants.H_ALLCATEGORIES_MAINFRAGMENT_RECYCLER, hSettingsPrefrences.hGetSelectedCategoriesData(), context, this);
        hRecyclerSelectedCategories.setAdapter(hCategoriesAdapter);
        // SetData draws on hGoogleMap, which is set only once onMapReady has run.
        hMapView.getMapAsync(this);
        hAutoCompleteTextView.setOnItemClickListener(this);
        // A route is kept only while its flag is set, e.g. back from a route deal's detail.
        if (!MySingleton.hFlag_ISRouteDrawn) {
            hRoute = null;
        }
        if (hRoute != null) {
            hLayout_Search.setVisibility(View.GONE);
            hLayout_AddRoute.setVisibility(View.VISIBLE);
        }
        // The list itself is not added again here; it comes back when the reply reaches SetData,
        // which calls ShowDealsList.
        if (hFlag_ListShown) {
            hMapView.setVisibility(View.GONE);
            hRecyclerAllDeals.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the category ids into a JSON array: categories 3 and 7 give [3,7], and a null list
     * sends an empty array. The request also carries the user id, the saved location and the
     * radius, and its reply goes to SetData with both deals and users.
     */
    private void ApiCall(List<CategoriesReturnModelDatum> categories) {
        JSONArray hCategoryIds = new JSONArray();
        if (categories != null) {
            for (CategoriesReturnModelDatum category : categories) {
                hCategoryIds.put(category.getCategoryId());
            }
        }
        parameters.clear();
        parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.Lat, hSettingsPrefrences.getLatitude());
        parameters.put(Constants.Lng, hSettingsPrefrences.getLongitude());
        parameters.put(Constants.Radius, hSettingsPrefrences.getRadius());
        parameters.put(Constants.CategoryIds, hCategoryIds);
        myDialog.show();
        hVolleyService.VolleyRequestServer(Constants.Deals_NearByUserAPi, parameters);
    }

    /**
     * Sends the route's start and end addresses as a two-item array, plus the user's saved
     * location. The reply is a bare deal list, handled in onResponseSuccessString.
     */
    private void FetchRouteDeals() {
        parameters.clear();
        parameters.put(Constants.Uid, hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.Addresses, new JSONArray(Arrays.asList(hRoute.startAddress, hRoute.endAddress)));
        parameters.put(Constants.Lat, hSettingsPrefrences.getLatitude());
        parameters.put(Constants.Lng, hSettingsPrefrences.getLongitude());
        hVolleyService.VolleyRequestServer(Constants.FetchDealsByAddressAPi, parameters);
    }

    public void onClickview(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_mapview:
                // Removes the list child if one is showing, so switching back to the map also
                // empties view_pager.
                Fragment hListFragment = getChildFragmentManager().findFragmentById(R.id.view_pager);
                if (hListFragment != null) {
                    getChildFragmentManager().beginTransaction().remove(hListFragment).commit();
                }
                hMapView.setVisibility(View.VISIBLE);
                hRecyclerAllDeals.setVisibility(View.VISIBLE);
                hFlag_ListShown = false;
                // The list view took the search box's picks; the map view takes them back.
                hAutoCompleteTextView.setOnItemClickListener(this);
                break;
            case R.id.linearlayout_listview:
                hFlag_ListShown = true;
                ShowDealsList();
                break;
            case R.id.linearlayout_addroute:
                hLayout_Search.setVisibility(View.GONE);
                hLayout_AddRoute.setVisibility(View.VISIBLE);
                break;
            case R.id.et_source:
                PlacePicker(SOURCE_REQUEST);
                break;
            case R.id.et_destination:
                PlacePicker(DESTINATION_REQUEST);
                break;
            case R.id.img_showcategories:
                // Toggles the category panel. Picks made in it are read from MySingleton only when
                // Apply is tapped.
                hLayoutSelectCategories.setVisibility(hLayoutSelectCategories.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_applyfilter:
                hLayoutSelectCategories.setVisibility(View.GONE);
                // Uses the in-memory picks, not the saved categories, so this filter is not
                // stored; a recreated view fetches with the saved set again.
                ApiCall(MySingleton.getInstance().hSelectedCategoriesListPositon);
                break;
            case R.id.btn_applyroute:
                if (hLatLng_Source != null && hLatLng_Destination != null) {
                    // Coordinates go as "lat,lng" text, such as 12.9,77.6. DirectionFinder shows
                    // the loader through onDirectionFinderStart and reports back in
                    // onDirectionFinderSuccess.
                    new DirectionFinder(context, this, hLatLng_Source.latitude + "," + hLatLng_Source.longitude,
                            hLatLng_Destination.latitude + "," + hLatLng_Destination.longitude).execute();
                } else {
                    DataHelper.getInstance().ShowToast(context, getString(R.string.empty_fields));
                }
                break;
            case R.id.img_closeroute:
                // Undoes the route completely, including the shared flag, so later views start
                // without it, then fetches nearby deals with the saved categories.
                hRoute = null;
                MySingleton.hFlag_ISRouteDrawn = false;
                hLatLng_Source = hLatLng_Destination = null;
                hEditText_Source.getText().clear();
                hEditText_Destination.getText().clear();
                hLayout_AddRoute.setVisibility(View.GONE);
                hLayout_Search.setVisibility(View.VISIBLE);
                ApiCall(hSettingsPrefrences.hGetSelectedCategoriesData());
                break;
        }
    }

    private void PlacePicker(int requestCode) {
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        // Opens full-screen autocomplete limited to addresses. Name, position and address are
        // requested, and only name and position are used.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS).build(context);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so getPlaceFromIntent runs only on
        // a successful pick.
        if (resultCode == Activity.RESULT_OK && (requestCode == SOURCE_REQUEST || requestCode == DESTINATION_REQUEST)) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            if (requestCode == SOURCE_REQUEST) {
                hEditText_Source.setText(place.getName());
                hLatLng_Source = place.getLatLng();
            } else {
                hEditText_Destination.setText(place.getName());
                hLatLng_Destination = place.getLatLng();
            }
        }
    }

    /**
     * Shows FragmentDealsList in view_pager with all deals and the liked ones, most liked first.
     */
    private void ShowDealsList() {
        // Popular keeps only deals with more than zero likes; for example, likes of 5, null, 12
        // and 0 give 12 then 5.
        ArrayList<DealsReturnModelDatum> hListPopular = new ArrayList<>();
        for (DealsReturnModelDatum deal : hListDeals) {
            if (deal.getTotallikes() != null && deal.getTotallikes() > 0) {
                hListPopular.add(deal);
            }
        }
        Collections.sort(hListPopular, new Comparator<DealsReturnModelDatum>() {
            @Override
            public int compare(DealsReturnModelDatum a, DealsReturnModelDatum b) {
                // Comparing b before a gives descending order. Nulls were filtered out above, so
                // compareTo never sees one.
                return b.getTotallikes().compareTo(a.getTotallikes());
            }
        });
        Bundle arg = new Bundle();
        // Copied into an ArrayList so the Bundle gets a Serializable list whatever list type
        // hListDeals holds.
        arg.putSerializable(Constants.ALLDEALS, new ArrayList<>(hListDeals));
        arg.putSerializable(Constants.POPUlAR_DEALS, hListPopular);
        FragmentDealsList hFragmentDealsList = new FragmentDealsList();
        hFragmentDealsList.setArguments(arg);
        hMapView.setVisibility(View.GONE);
        hRecyclerAllDeals.setVisibility(View.GONE);
        // Map and strip are hidden first, so the child list takes their place inside this
        // fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.view_pager, hFragmentDealsList).commit();
    }

    private void OpenDealDetail(DealsReturnModelDatum deal) {
        Bundle arg = new Bundle();
        arg.putSerializable(Constants.DEALS_DETAILS, deal);
        // false marks a detail opened with a deal in its arguments, unlike the link case in
        // LandingActivity.
        FragmentDealDetail nextFrag = new FragmentDealDetail(false);
        nextFrag.setArguments(arg);
        // Placed on the activity's frame_layout with a back-stack entry. Back then pops the detail
        // and returns this same fragment instance, with its route and list flag, through
        // onCreateView.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.frame_layout, nextFrag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void SetData(List<DealsReturnModelDatum> deals, List<UserReturnModelDatum> users) {
        // A null reply becomes an empty list, so the loops and adapters below still run.
        hListDeals = deals != null ? deals : new ArrayList<DealsReturnModelDatum>();
        // Clearing first removes old markers and route lines. A route, if present, is then redrawn
        // with markers at both ends and the camera on its start at zoom 12; otherwise the camera
        // goes to the saved location.
        hGoogleMap.clear();
        if (hRoute != null) {
            hGoogleMap.addPolyline(new PolylineOptions().addAll(hRoute.points));
            hGoogleMap.addMarker(new MarkerOptions().position(hRoute.startLocation).title(hRoute.startAddress));
            hGoogleMap.addMarker(new MarkerOptions().position(hRoute.endLocation).title(hRoute.endAddress));
            hGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hRoute.startLocation, 12));
        } else {
            hGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(hSettingsPrefrences.getLatitude()),
                    Double.parseDouble(hSettingsPrefrences.getLongitude())), 12));
        }
        // Each deal marker carries its deal as tag, which onMarkerClick reads. Coordinates are
        // parsed from text, so a non-numeric value throws NumberFormatException.
        for (DealsReturnModelDatum deal : hListDeals) {
            hGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(deal.getDealLatitude()),
                    Double.parseDouble(deal.getDealLongitude()))).title(deal.getDealName())).setTag(deal);
        }
        if (users != null) {
            // User markers get no tag, so tapping one opens nothing.
            for (UserReturnModelDatum user : users) {
                hGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(user.getLatitude()),
                        Double.parseDouble(user.getLongitude()))).title(user.getFirstName()));
            }
        }
        // The strip's positions match hListDeals, which recyclerViewListClicked relies on.
        hRecyclerAllDeals.setAdapter(new RecylerAdapter(hListDeals, context, Constants.H_SEARCHEDDEALS_RECYCLER, this));
        // The suggestions adapter filters this very list in place; FragmentDealsList reads it at
        // the picked position.
        MySingleton.hSingleTonFilterDeals.clear();
        MySingleton.hSingleTonFilterDeals.addAll(hListDeals);
        hCategoriesAdapter.SeacrhSuggestion(hAutoCompleteTextView, MySingleton.hSingleTonFilterDeals);
        if (hFlag_ListShown) {
            ShowDealsList();
        }
    }

    @Override
    public void onResponseSuccessString(String response, String url, boolean status) {
        myDialog.dismiss();
        // Replies are told apart by endpoint: the nearby call returns deals and users in one
        // object, the route call a bare deal array. A null body or a false status leaves the
        // screen as it was.
        if (response != null && status && url.matches(Constants.Deals_NearByUserAPi)) {
            DealsandUseReturnModel model = new Gson().fromJson(response, DealsandUseReturnModel.class);
            SetData(model.getDealsData(), model.getUsersData());
        } else if (response != null && status && url.matches(Constants.FetchDealsByAddressAPi)) {
            List<DealsReturnModelDatum> deals = new Gson().fromJson(response, new TypeToken<List<DealsReturnModelDatum>>() {
            }.getType());
            SetData(deals, null);
        }
    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int recyclerNumber) {
        OpenDealDetail(hListDeals.get(position));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        hGoogleMap = googleMap;
        hGoogleMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only deal markers carry a tag; route-end and user markers fall through.
        if (marker.getTag() instanceof DealsReturnModelDatum) {
            OpenDealDetail((DealsReturnModelDatum) marker.getTag());
        }
        // Returning true consumes every tap, so the map neither centres on the marker nor opens
        // its info window.
        return true;
    }

    @Override
    public void onDirectionFinderStart() {
        myDialog.show();
    }

    @Override
    public void onDirectionFinderSuccess(List<Route> routes) {
        myDialog.dismiss();
        // DirectionFinder reports parse and network failures as an empty list, so this case only
        // hides the loader and keeps any current route.
        if (routes.isEmpty()) {
            return;
        }
        // Takes the first route, and setting the flag keeps it across a pushed deal detail.
        // SetData with an empty list draws the route at once and clears the old deal markers
        // before the deals along it arrive.
        hRoute = routes.get(0);
        MySingleton.hFlag_ISRouteDrawn = true;
        SetData(new ArrayList<DealsReturnModelDatum>(), null);
        myDialog.show();
        FetchRouteDeals();
    }

    /** A pick on the map view opens the list view, whose own handler narrows it to the pick. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // executePendingTransactions makes the list fragment exist in view_pager before it is
        // looked up. That fragment must implement OnItemClickListener for the cast to hold.
        hFlag_ListShown = true;
        ShowDealsList();
        getChildFragmentManager().executePendingTransactions();
        ((AdapterView.OnItemClickListener) getChildFragmentManager().findFragmentById(R.id.view_pager)).onItemClick(parent, view, position, id);
    }
}
