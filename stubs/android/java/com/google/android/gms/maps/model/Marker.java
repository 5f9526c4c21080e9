// Stand-in for the Maps SDK's Marker: a marker kept by the stand-in map, with a caller's tag.
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
