/*
 * Holds a badge id and total_points as strings filled by Gson; points need parsing before any
 * arithmetic.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBadgeData {

    @SerializedName("fk_badge_id")
    @Expose
    private String fkBadgeId;
    @SerializedName("total_points")
    @Expose
    private String totalPoints;

    public String getFkBadgeId() {
        return fkBadgeId;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

}
