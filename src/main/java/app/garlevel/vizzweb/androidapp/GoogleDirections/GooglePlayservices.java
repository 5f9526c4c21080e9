/*
 * Finds the device location and records it in two places. hGetCurrentLocation either passes a
 * cached fix from an enabled provider straight to onLocationChanged, or registers this object for
 * one fresh fix delivered on the main looper. onLocationChanged saves latitude and longitude as
 * strings in SettingsPrefrences, then calls getAddress to reverse-geocode the same point into
 * MySingleton's static address fields. The object keeps only its context; the results live in
 * preferences and MySingleton, and the three provider-status callbacks do nothing.
 */
package app.garlevel.vizzweb.androidapp.GoogleDirections;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's location into SettingsPrefrences and turns a location into the address
 * fields of MySingleton.
 */
public class GooglePlayservices implements LocationListener {
    private final Context hContext;

    public GooglePlayservices(Context context) {
        hContext = context;
    }

    /**
     * Uses the last known location of an enabled provider, else asks for one update. Does
     * nothing without the location permission.
     */
    public void hGetCurrentLocation() {
        // Either permission is enough; the method returns early only when both fine and coarse
        // location are denied.
        if (ContextCompat.checkSelfPermission(hContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(hContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager hLocationManager = (LocationManager) hContext.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists enabled providers only; the first one with a cached fix is used
        // and no new update is requested.
        for (String provider : hLocationManager.getProviders(true)) {
            Location hLocation = hLocationManager.getLastKnownLocation(provider);
            if (hLocation != null) {
                onLocationChanged(hLocation);
                return;
            }
        }
        // GPS is tried before network; when neither is enabled, nothing is requested and no
        // location is stored.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (hLocationManager.isProviderEnabled(provider)) {
                // The fix arrives on the UI thread, and requestSingleUpdate delivers it once, so
                // this listener needs no removal afterwards.
                hLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                return;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        SettingsPrefrences hSettingsPrefrences = new SettingsPrefrences(hContext);
        hSettingsPrefrences.setLatitude(String.valueOf(location.getLatitude()));
        hSettingsPrefrences.setLongitude(String.valueOf(location.getLongitude()));
        // Geocoder lookups block, so when the fix came from requestSingleUpdate this call runs on
        // the main thread.
        getAddress(location.getLatitude(), location.getLongitude(), hContext);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Fills MySingleton's City, Country, ZipCode and Current_Location; leaves them unchanged when
     * the Geocoder finds nothing.
     */
    public static void getAddress(double lat, double lng, Context context) {
        try {
            // Asks for at most one result, so only the closest match is used.
            List<Address> hAddresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (hAddresses != null && !hAddresses.isEmpty()) {
                Address hAddress = hAddresses.get(0);
                MySingleton.City = hAddress.getLocality();
                MySingleton.Country = hAddress.getCountryName();
                MySingleton.ZipCode = hAddress.getPostalCode();
                MySingleton.Current_Location = hAddress.getAddressLine(0);
            }
        } catch (IOException e) {
            // A failed lookup, for example with no network, is only logged; the coordinates are
            // already saved while the address fields keep their old values.
            e.printStackTrace();
        }
    }
}
