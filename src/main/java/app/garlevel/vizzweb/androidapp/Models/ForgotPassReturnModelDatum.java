/*
 * Carries the user_id string from a forgot-password answer, filled by Gson.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassReturnModelDatum {

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getUserId() {
        return userId;
    }

}
