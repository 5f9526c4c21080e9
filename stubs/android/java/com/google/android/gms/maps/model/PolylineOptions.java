// Stand-in for the Maps SDK's PolylineOptions: the points of a line to draw.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
