// Stand-in for the Places SDK's Place: a picked place's name, address and coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field { NAME, LAT_LNG, ADDRESS }

    private final String hName;
    private final String hAddress;
    private final LatLng hLatLng;

    public Place(String name, String address, LatLng latLng) {
        this.hName = name;
        this.hAddress = address;
        this.hLatLng = latLng;
    }

    public String getName() {
        return hName;
    }

    public String getAddress() {
        return hAddress;
    }

    public LatLng getLatLng() {
        return hLatLng;
    }
}
