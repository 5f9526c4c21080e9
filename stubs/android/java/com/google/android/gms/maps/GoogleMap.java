// Stand-in for the Maps SDK's GoogleMap: keeps the markers, one polyline and the camera that the
// stand-in MapView draws, and reports a tapped marker.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    List<LatLng> polyline;
    CameraUpdate camera = new CameraUpdate(new LatLng(0, 0), 2);
    OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        // A second polyline replaces the first here, and nothing is returned; the Maps SDK draws
        // every added polyline and returns a Polyline.
        polyline = options.getPoints();
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        polyline = null;
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    Projection getProjection() {
        return new Projection(this);
    }
}
