/*
 * Holds a user's first name and position as Gson reads them. Latitude and longitude stay strings
 * and need parsing to double before any map use; each is null when absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nearby user, shown on the home map.
 */
public class UserReturnModelDatum {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getFirstName() {
        return firstName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
