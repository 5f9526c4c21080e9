// Stand-in for the Maps SDK's Projection: a flat projection around the camera of the stand-in map.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        // 256 px span the world at zoom 0, doubling with each zoom step.
        double scale = 256 * Math.pow(2, map.camera.zoom) / 360;
        return new Point((int) (map.view.getWidth() / 2 + (latLng.longitude - map.camera.target.longitude) * scale),
                (int) (map.view.getHeight() / 2 - (latLng.latitude - map.camera.target.latitude) * scale));
    }
}
