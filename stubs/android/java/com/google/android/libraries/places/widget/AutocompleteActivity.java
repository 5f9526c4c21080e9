// Stand-in for the Places SDK's autocomplete screen: the typed place is looked up with the platform's
// Geocoder and the first match is returned.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

public class AutocompleteActivity extends Activity implements View.OnClickListener {

    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_LAT = "place_lat";
    static final String EXTRA_LNG = "place_lng";

    private EditText hEditTextPlace;
    private Geocoder hGeocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout hLayout = new LinearLayout(this);
        hLayout.setOrientation(LinearLayout.VERTICAL);
        hEditTextPlace = new EditText(this);
        hEditTextPlace.setHint("Search a place");
        Button hButtonSearch = new Button(this);
        hButtonSearch.setText("Search");
        hButtonSearch.setOnClickListener(this);
        hLayout.addView(hEditTextPlace);
        hLayout.addView(hButtonSearch);
        setContentView(hLayout);
        hGeocoder = new Geocoder(this);
    }

    @Override
    public void onClick(View view) {
        final String hQuery = hEditTextPlace.getText().toString().trim();
        hGeocoder.getFromLocationName(hQuery, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(final List<Address> addresses) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (addresses.isEmpty()) {
                            // With no match this screen stays open and shows a toast; the Places
                            // SDK screen instead offers predictions and reports failures through
                            // its RESULT_ERROR result code.
                            onError("No place found");
                            return;
                        }
                        Address hAddress = addresses.get(0);
                        Intent hData = new Intent();
                        hData.putExtra(EXTRA_NAME, hAddress.getFeatureName() != null ? hAddress.getFeatureName() : hQuery);
                        hData.putExtra(EXTRA_LAT, hAddress.getLatitude());
                        hData.putExtra(EXTRA_LNG, hAddress.getLongitude());
                        setResult(RESULT_OK, hData);
                        finish();
                    }
                });
            }

            @Override
            public void onError(final String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AutocompleteActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
