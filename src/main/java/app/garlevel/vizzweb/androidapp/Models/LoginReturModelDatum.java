/*
 * Holds admin_id, first_name and last_name as Gson reads them, all as strings. There are no
 * setters, so its values come only from parsing JSON.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as login and sign-up return it; stored by SettingsPrefrences.
 */
public class LoginReturModelDatum {

    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;

    public String getAdminId() {
        return adminId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

}
