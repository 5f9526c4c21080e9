/*
 * Fetches routes between two "lat,lng" places from the directions endpoint under
 * VolleyMethods.BASE_URL and passes them to a DirectionFinderListener. execute first calls
 * onDirectionFinderStart, then sends a GET. On reply, parseRoutes turns each route's first leg and
 * overview polyline into a Route, with decodePolyline expanding the points. Parse and network
 * failures also end in onDirectionFinderSuccess, with an empty list, so callers can treat that
 * callback as the single end of the request.
 */
package app.garlevel.vizzweb.androidapp.GoogleDirections;

import android.content.Context;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.DirectionFinderListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the directions service at VolleyMethods.BASE_URL for the routes between two "lat,lng"
 * places and hands them, parsed, to the listener.
 */
public class DirectionFinder {
    private final Context hContext;
    private final DirectionFinderListener hListener;
    private final String hOrigin;
    private final String hDestination;

    public DirectionFinder(Context context, DirectionFinderListener listener, String origin, String destination) {
        hContext = context;
        hListener = listener;
        hOrigin = origin;
        hDestination = destination;
    }

    public void execute() {
        hListener.onDirectionFinderStart();
        String hUrl;
        try {
            // Origin and destination are URL-encoded, so "12.9,77.6" goes out as 12.9%2C77.6.
            hUrl = VolleyMethods.BASE_URL + "directions/json?origin=" + URLEncoder.encode(hOrigin, "UTF-8")
                    + "&destination=" + URLEncoder.encode(hDestination, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            throw new IllegalStateException(e);
        }
        StringRequest hRequest = new StringRequest(Request.Method.GET, hUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    hListener.onDirectionFinderSuccess(parseRoutes(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    hListener.onDirectionFinderSuccess(new ArrayList<Route>());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DataHelper.getInstance().ShowResponse_Error(error, hContext);
                // After the error is shown, an empty list lets the caller finish its work, such as
                // hiding its loader.
                hListener.onDirectionFinderSuccess(new ArrayList<Route>());
            }
        });
        // Not cached, so each execute asks the server afresh.
        hRequest.setShouldCache(false);
        Volley.newRequestQueue(hContext).add(hRequest);
    }

    private List<Route> parseRoutes(String response) throws JSONException {
        List<Route> hRoutes = new ArrayList<>();
        // A reply without "routes", or with any key read below missing, throws JSONException,
        // which execute turns into an empty list.
        JSONArray hJsonRoutes = new JSONObject(response).getJSONArray("routes");
        for (int i = 0; i < hJsonRoutes.length(); i++) {
            JSONObject hJsonRoute = hJsonRoutes.getJSONObject(i);
            // Only the first leg is read; with no waypoints sent, as here, that leg covers the
            // whole trip.
            JSONObject hLeg = hJsonRoute.getJSONArray("legs").getJSONObject(0);
            Route hRoute = new Route();
            hRoute.startAddress = hLeg.getString("start_address");
            hRoute.endAddress = hLeg.getString("end_address");
            hRoute.startLocation = toLatLng(hLeg.getJSONObject("start_location"));
            hRoute.endLocation = toLatLng(hLeg.getJSONObject("end_location"));
            hRoute.points = decodePolyline(hJsonRoute.getJSONObject("overview_polyline").getString("points"));
            hRoutes.add(hRoute);
        }
        return hRoutes;
    }

    private LatLng toLatLng(JSONObject location) throws JSONException {
        return new LatLng(location.getDouble("lat"), location.getDouble("lng"));
    }

    /**
     * Encoded polyline: each value is a zigzag-signed delta in 1e-5 degrees, written as 5-bit
     * chunks (low first, 0x20 marks "more follows"), each chunk plus 63 as one character.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> hPoints = new ArrayList<>();
        int hIndex = 0;
        int hLat = 0;
        int hLng = 0;
        while (hIndex < encoded.length()) {
            int[] hDelta = new int[2];
            for (int k = 0; k < 2; k++) {
                int hChunk;
                int hShift = 0;
                int hValue = 0;
                do {
                    // Each character minus 63 is a 6-bit chunk; for example 'A' (65) gives 2,
                    // which is below 0x20, so the value ends with that chunk.
                    hChunk = encoded.charAt(hIndex++) - 63;
                    hValue |= (hChunk & 0x1f) << hShift;
                    hShift += 5;
                } while (hChunk >= 0x20);
                // Zigzag decoding makes odd values negative: 1 gives -1, 2 gives 1 and 3 gives -2.
                hDelta[k] = (hValue & 1) != 0 ? ~(hValue >> 1) : (hValue >> 1);
            }
            hLat += hDelta[0];
            hLng += hDelta[1];
            // The running sums are absolute positions in 1e-5 degrees; for example 3850000 becomes
            // 38.5.
            hPoints.add(new LatLng(hLat / 1e5, hLng / 1e5));
        }
        return hPoints;
    }
}
