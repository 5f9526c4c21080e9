package app.garlevel.vizzweb.androidapp.GoogleDirections;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * One route of a directions answer, as DirectionFinder parses it.
 */
public class Route {
    public String startAddress;
    public String endAddress;
    public LatLng startLocation;
    public LatLng endLocation;
    public List<LatLng> points;
}
