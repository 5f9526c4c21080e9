// Stand-in for the Places SDK's Place: a picked place's name and coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field { NAME, LAT_LNG, ADDRESS }

    private final String hName;
    private final LatLng hLatLng;

    public Place(String name, LatLng latLng) {
        this.hName = name;
        this.hLatLng = latLng;
    }

    public String getName() {
        return hName;
    }

    public LatLng getLatLng() {
        return hLatLng;
    }
}
