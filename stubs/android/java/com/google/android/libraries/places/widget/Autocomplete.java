// Stand-in for the Places SDK's Autocomplete: opens AutocompleteActivity and reads the Place it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {

    public static Place getPlaceFromIntent(Intent data) {
        return new Place(data.getStringExtra(AutocompleteActivity.EXTRA_NAME),
                new LatLng(data.getDoubleExtra(AutocompleteActivity.EXTRA_LAT, 0),
                        data.getDoubleExtra(AutocompleteActivity.EXTRA_LNG, 0)));
    }

    public static class IntentBuilder {

        /**
         * Mode, fields and type filter are ignored here; the Places SDK uses them to shape search
         * and result.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
