/*
 * Second step of the deal form: it collects price, discount, validity dates and location, then
 * posts the deal to the server and moves to a confirmation screen. onCreateView binds the views,
 * reads the saved coordinates, picks the save or update API from the global PRODUCT_FLAG and
 * EDITDEAL_FLAG, and prefills the fields from product or edit data held in MySingleton. The Next
 * button validates the five fields, copies them into the shared deal object, checks the discount,
 * and sends the request. Adddealparams reads that shared object, so the copy must happen first.
 * The server callbacks dismiss the loader and, on success, replace this fragment and clear both
 * flags.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.GoogleDirections.GooglePlayservices;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.lucasr.twowayview.TwoWayView;

public class FragmentDealContent2 extends Fragment implements VolleyResponseInterface {
    /**
     * Set in onAttach. IntializeVariable uses it to build the preferences, request helper and
     * loader, so those can only be created after attach.
     */
    Context context;
    /**
     * API key for the request: the update API only when editing, otherwise the save API. It is
     * passed to VolleyRequestServer and comes back in both callbacks.
     */
    String WhichApitoCall;
    /**
     * Deal coordinates sent with the request. They start from the saved preferences, then edit
     * data or a picked place replaces them.
     */
    double latitude,longitude;
    /**
     * False while the discount is an amount, true while it is a percentage. Tapping the currency
     * image flips it.
     */
    boolean hFlag_CurrencyPercentage;
    /**
     * Discount kind sent to the server: "1" for an amount, "0" for a percentage. It decides which
     * limit CallAdddealApiAfterChecks applies.
     */
    String hDisount_Tag="1";
    /**
     * Deal type sent to the server: "1" when the deal comes from a product, "0" otherwise,
     * including edits.
     */
    String hDisount_Type="0";
    /**
     * Request code used to recognise the place picker's result in onActivityResult.
     */
    int PLACE_PICKER_REQUEST = 1;
    VolleyMethods hVolleyService;
    ProgressDialog myDialog;
    SettingsPrefrences hSettingsPrefrences;
    /**
     * Reused request map. Adddealparams clears it on each call, so no keys carry over from an
     * earlier submission.
     */
    HashMap<String,String>parameters=new HashMap<>();
    /**
     * Percentage choices for the horizontal list, filled once per view creation.
     */
    ArrayList<String> hItems_Percentage=new ArrayList<>();

    @BindView(R.id.et_valid_from) EditText hEditText_Validfrom;
    @BindView(R.id.et_dealprice) EditText hEditText_DealPrice;
    @BindView(R.id.et_dealdiscount) EditText hEditText_Dealdiscount;
    @BindView(R.id.et_valid_upto) EditText hEditText_Validupto;
    @BindView(R.id.et_location) EditText hEditText_Location;
    @BindView(R.id.img_changecurreny) ImageView hImageView_Currency;
    @BindView(R.id.linearlayout_percentages) LinearLayout hLinearLayout_Percentages;
    @BindView(R.id.fab_next) FloatingActionButton hFloatingButton_Next;
    @BindView(R.id.fab_back) FloatingActionButton hFloatingButton_Back;
    @BindView(R.id.twoway_listview) TwoWayView hListview_Twoway;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v=inflater. inflate(R.layout.fragment_fragment_deal_content2, container, false);
        // Binding must come before the two helper calls below, which read the bound views; before
        // it those fields are null.
        ButterKnife.bind(this,v);
        IntializeVariable();
        SetListAdapaterandValues();

        //Set product or deal values
        if(Constants.PRODUCT_FLAG){hEditText_DealPrice.setText(MySingleton.getInstance().hProductData.getHighestRecordedPrice()); hDisount_Type="1";}
        else if(Constants.EDITDEAL_FLAG){SetValuesForEdit();MySingleton.hCategory_id=MySingleton.getInstance().hSetEditDealData.getFkCategoryId();}

        // A new deal is valid from now; an edited one keeps its start date.
        if(!Constants.EDITDEAL_FLAG){SetCurrentDatetime();}

    return v;
    }

    //Set current date to validfrom
    private void SetCurrentDatetime() {
        // The date part comes from the formatter and the time part from the calendar, giving text
        // in the form yyyy-MM-dd followed by hour and minute, e.g. "… 14:30".
        Calendar cal=Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        String hString_Date=formatter.format(date);
        String hString_Hour=String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String hString_Min=String.valueOf(cal.get(Calendar.MINUTE));
        hEditText_Validfrom.setText(hString_Date+" "+hString_Hour+":"+hString_Min);
    }

    //List view adapter and values
    private void SetListAdapaterandValues(){
        // Ten fixed choices, 10 to 100 in steps of 10, stored as strings so they show and fill the
        // field as-is.
        hItems_Percentage.add("10");
        hItems_Percentage.add("20");
        hItems_Percentage.add("30");
        hItems_Percentage.add("40");
        hItems_Percentage.add("50");
        hItems_Percentage.add("60");
        hItems_Percentage.add("70");
        hItems_Percentage.add("80");
        hItems_Percentage.add("90");
        hItems_Percentage.add("100");

        // Each item is drawn with layout_itempercentage, using the string as its text.
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.layout_itempercentage, hItems_Percentage);
        hListview_Twoway.setAdapter(itemsAdapter);
        hListview_Twoway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item fills the discount with the bare number and hides the list
                // again. For example, position 2 gives "30".
                hEditText_Dealdiscount.setText(hItems_Percentage.get(position));
                hLinearLayout_Percentages.setVisibility(View.GONE);

            }
        });
    }

    private void IntializeVariable(){
        // These depend on context from onAttach. The loader is created here but only shown when a
        // request starts.
        hSettingsPrefrences=new SettingsPrefrences(context);
        hVolleyService=new VolleyMethods(context,this);
        myDialog= Loader.startloader(context);
        hFloatingButton_Back.setImageResource(R.drawable.icon_fabbackenable);
        hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);

        // The location text starts as the app's current location. In edit mode, SetValuesForEdit
        // runs afterwards and overwrites it.
        hEditText_Location.setText(MySingleton.Current_Location);
        // Preferences hold the coordinates as strings. Double.parseDouble throws
        // NumberFormatException on text that is not a number.
        latitude=Double.parseDouble(hSettingsPrefrences.getLatitude());
        longitude=Double.parseDouble(hSettingsPrefrences.getLongitude());

        // Product deals and new deals both use the save API; only the edit flag leads to the
        // update API.
        if(Constants.PRODUCT_FLAG){WhichApitoCall = Constants.SavedealApi;}
        else if(Constants.EDITDEAL_FLAG){WhichApitoCall = Constants.UpdatedealApi;}
        else {WhichApitoCall = Constants.SavedealApi;}

    }

    //Set edit data
    private void SetValuesForEdit(){
        // Copies every stored field of the edited deal into the form, including its coordinates. A
        // submit without picking a new place therefore keeps the old location.
        hEditText_DealPrice.setText(MySingleton.getInstance().hSetEditDealData.getDealPrice());
        hEditText_Dealdiscount.setText(MySingleton.getInstance().hSetEditDealData.getDealDiscount());
        hEditText_Validfrom.setText(MySingleton.getInstance().hSetEditDealData.getDealStartDate());
        hEditText_Validupto.setText(MySingleton.getInstance().hSetEditDealData.getDealEndDate());
        hEditText_Location.setText(MySingleton.getInstance().hSetEditDealData.getDealLocation());
        latitude=Double.valueOf(MySingleton.getInstance().hSetEditDealData.getDealLatitude());
        longitude=Double.valueOf(MySingleton.getInstance().hSetEditDealData.getDealLongitude());
        // Edited deals always send deal type "0".
        hDisount_Type="0";
    }

    @OnClick({R.id.img_datevalidfrom,R.id.img_validto,R.id.fab_next, R.id.fab_back,R.id.img_changecurreny,R.id.img_changelocation})
    public void OnClickview(View view){
        // One handler for all six clickable views, dispatched by view id.
        switch (view.getId())
        {
            case R.id.img_datevalidfrom:
                // The start-date picker gets the nil string as its third argument. The end-date
                // picker gets the current valid-from text, so its input depends on the start being
                // set first.
                DataHelper.getInstance().datePicker(context,hEditText_Validfrom,getString(R.string.nil));
                break;
            case R.id.img_validto:
                DataHelper.getInstance().datePicker(context,hEditText_Validupto,hEditText_Validfrom.getText().toString());
                break;
            case R.id.fab_next:
                // All five fields must pass validate. The shared deal object is filled before the
                // discount checks because Adddealparams builds the request from it.
                if(DataHelper.getInstance().validate(new EditText[]{hEditText_DealPrice,hEditText_Dealdiscount,hEditText_Validfrom,hEditText_Validupto,hEditText_Location})){
                    SetValuesToDealObject();
                    CallAdddealApiAfterChecks();
                }else{
                    DataHelper.getInstance().ShowToast(context,getString(R.string.empty_fields));
                }
                break;
            case R.id.fab_back:
                // Returns to the previous step by popping the back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.img_changecurreny:
                // Toggles between amount and percentage mode. Both branches clear the discount, so
                // a value typed in one mode is not reused in the other. The first tap shows the
                // percentage list and sets tag "0"; the next tap hides it and sets tag "1".
                if(!hFlag_CurrencyPercentage){
                    hImageView_Currency.setImageResource(R.drawable.icon_percentage);
                    hLinearLayout_Percentages.setVisibility(View.VISIBLE);
                    hFlag_CurrencyPercentage=true;
                    hEditText_Dealdiscount.getText().clear();
                    hEditText_Dealdiscount.setHint("% Discount");
                    hDisount_Tag="0";
                }else{
                    hImageView_Currency.setImageResource(R.drawable.icon_dollar);
                    hLinearLayout_Percentages.setVisibility(View.GONE);
                    hFlag_CurrencyPercentage=false;
                    hEditText_Dealdiscount.getText().clear();
                    hEditText_Dealdiscount.setHint("$ Discount");
                    hDisount_Tag="1";
                }
                break;
            case R.id.img_changelocation:
                // Opens the place search; the result is handled in onActivityResult.
                LocationPicker();
                break;
        }
    }

    //Call API after checks
    private void CallAdddealApiAfterChecks(){
        // Any "%" is stripped before parsing, so "30%" and "30" both give 30.
        float Discount=Float.parseFloat(hEditText_Dealdiscount.getText().toString().replace("%",""));
        float DealPrice=Float.parseFloat(hEditText_DealPrice.getText().toString());
        // String.matches needs a full match, so "1" and "0" compare exactly. In amount mode the
        // discount must be strictly below the price: price 50 with discount 50 is rejected, while
        // 49.5 is sent. In percentage mode 99 is sent and 100 is rejected, so choosing 100 from
        // the list leads to the percentage_check message.
        if(hDisount_Tag.matches("1")){
            if(Discount<DealPrice){
                // The loader is shown just before the request and dismissed in either callback.
                myDialog.show();
                hVolleyService.VolleyRequestServer(WhichApitoCall,Adddealparams());
            }else{
                DataHelper.getInstance().ShowToast(context,getString(R.string.discount_check));
            }
        }else if(hDisount_Tag.matches("0")){
            if(Discount<=99){
                myDialog.show();
                hVolleyService.VolleyRequestServer(WhichApitoCall,Adddealparams());
            }else{
                DataHelper.getInstance().ShowToast(context,getString(R.string.percentage_check));
            }
        }
    }

    //add deal values to deal object
    private void SetValuesToDealObject(){
        // Writes into the shared object that Adddealparams later reads. Title and description are
        // copied from the product only in product mode; otherwise they must already be on the
        // object.
        MySingleton.getInstance().hSetDeal_OR_ProductData.setDealPrice(hEditText_DealPrice.getText().toString());
        MySingleton.getInstance().hSetDeal_OR_ProductData.setDealDiscount(hEditText_Dealdiscount.getText().toString());
        MySingleton.getInstance().hSetDeal_OR_ProductData.setDealValidupto(hEditText_Validupto.getText().toString());
        MySingleton.getInstance().hSetDeal_OR_ProductData.setDealValidFrom(hEditText_Validfrom.getText().toString());
        MySingleton.getInstance().hSetDeal_OR_ProductData.setDealLocation(hEditText_Location.getText().toString());

        if(Constants.PRODUCT_FLAG) {
            MySingleton.getInstance().hSetDeal_OR_ProductData.setDealTitle(MySingleton.getInstance().hProductData.getTitle());
            MySingleton.getInstance().hSetDeal_OR_ProductData.setDealDescription(MySingleton.getInstance().hProductData.getDescription());
        }
    }


    private void LocationPicker(){
        // Asks only for name, coordinates and address, with results limited to addresses. The
        // answer arrives in onActivityResult under PLACE_PICKER_REQUEST.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        Intent intent =new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS) .build(context);
        startActivityForResult(intent,PLACE_PICKER_REQUEST);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the helpers, toasts and pickers used throughout the fragment.
        this.context = context;
    }

    //parameters
    private HashMap Adddealparams(){
        parameters.clear();
        parameters.put(Constants.Deal_Name,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealTitle());
        parameters.put(Constants.Deal_Desc,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealDescription());
        parameters.put(Constants.Deal_Image,MySingleton.getInstance().hSetDeal_OR_ProductData.getEncodedImage());
        parameters.put(Constants.Deal_Loc,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealLocation());
        // Coordinates come from this fragment's fields, not from the shared object, so a picked
        // place or edit data is what gets sent.
        parameters.put(Constants.DealLat,String.valueOf(latitude));
        parameters.put(Constants.DealLong,String.valueOf(longitude));
        parameters.put(Constants.Deal_StartDate,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealValidFrom());
        parameters.put(Constants.Deal_Enddate,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealValidupto());
        // The user id is taken from the stored login data.
        parameters.put(Constants.FK_Uid,hSettingsPrefrences.hGetLoginData().getAdminId());
        // City, country and zip code are static values on MySingleton, not fields of the deal
        // object.
        parameters.put(Constants.Deal_City,MySingleton.City);
        parameters.put(Constants.Deal_Country,MySingleton.Country);
        parameters.put(Constants.Deal_ZipCode,MySingleton.ZipCode);
        parameters.put(Constants.Deal_Type,hDisount_Type);

        parameters.put(Constants.Deal_Dicount_Type,hDisount_Tag);
        parameters.put(Constants.Deal_Price,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealPrice());
        parameters.put(Constants.Deal_Discount,MySingleton.getInstance().hSetDeal_OR_ProductData.getDealDiscount());
        parameters.put(Constants.FK_Categoryid,MySingleton.hCategory_id);

        // The product code is added only for product deals. The deal id is added only when
        // editing, which is the case that calls the update API.
        if (Constants.PRODUCT_FLAG) {
            parameters.put(Constants.QR_Productcode,MySingleton.getInstance().hSetDeal_OR_ProductData.getProductCode());
        }
        if(Constants.EDITDEAL_FLAG){
            parameters.put(Constants.DealId,MySingleton.getInstance().hSetEditDealData.getDealId());   //only in update deal
        }

        return parameters;
    }

    //getting place details from place picker
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String placeString="";
        // Any other request code, or a cancelled search, leaves the location and coordinates
        // unchanged.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The field shows the place name, while the coordinates sent with the deal come
                // from the place's LatLng.
                placeString=place.getName();
                hEditText_Location.setText(placeString);
                LatLng latLng = place.getLatLng();
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                // The new coordinates are also passed to GooglePlayservices.getAddress together
                // with the context.
                GooglePlayservices.getAddress(latitude,longitude,context);
            }
        }
    }


    // Callback functions
    @Override
    public void onResponseSuccessString(String response, String WhichApitoCall,boolean statuscode) {
        // Dismissed first so the loader closes on every response. Both APIs lead to the same
        // screen; a null response or a false status does nothing more.
        myDialog.dismiss();
        if(response!=null && statuscode && WhichApitoCall.matches(Constants.SavedealApi)){
            SetFlagsAndReloadFragment();
        }else if(response!=null && statuscode && WhichApitoCall.matches(Constants.UpdatedealApi)) {
            SetFlagsAndReloadFragment();
        }
    }

    private void SetFlagsAndReloadFragment(){
        // Replaces the contents of frame_layout without adding to the back stack, then resets both
        // mode flags so the next form starts as a plain new deal.
        FragmentDealAdded fragmentDealAdded=new FragmentDealAdded();
        getActivity().getSupportFragmentManager()
                .beginTransaction().replace(R.id.frame_layout, fragmentDealAdded)
                .commit();
        Constants.PRODUCT_FLAG=false;
        Constants.EDITDEAL_FLAG=false;
    }

    @Override
    public void onResponseError(VolleyError error, String WhichApitoCall) {
        // Closes the loader before showing the error through DataHelper.
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(error,context);
    }
}
