// Stand-in for the Maps SDK's MarkerOptions: the position and title of a marker to add.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
