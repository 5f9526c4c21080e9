/*
 * Gson-mapped bundle of a user's badge data and three deal lists, all with DealsReturnModelDatum
 * as the element type.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDealModelDatum {

    @SerializedName("badge_data")
    @Expose
    private UserBadgeData badgeData;

    /**
     * The null initializers match the defaults, and a missing key leaves a list null, so callers
     * must null-check before iterating.
     */
    @SerializedName("total_deals")
    @Expose
    private List<DealsReturnModelDatum> totalDeals = null;
    /**
     * Bound to liked_deals even though the field is named validDeals, so getValidDeals and
     * setValidDeals read and write the liked-deals list.
     */
    @SerializedName("liked_deals")
    @Expose
    private List<DealsReturnModelDatum> validDeals = null;
    @SerializedName("reviewed_deals")
    @Expose
    private List<DealsReturnModelDatum> reviewedDeals = null;

    public UserBadgeData getBadgeData() {
        return badgeData;
    }

    public void setBadgeData(UserBadgeData badgeData) {
        this.badgeData = badgeData;
    }

    public List<DealsReturnModelDatum> getTotalDeals() {
        return totalDeals;
    }

    public void setTotalDeals(List<DealsReturnModelDatum> totalDeals) {
        this.totalDeals = totalDeals;
    }

    public List<DealsReturnModelDatum> getValidDeals() {
        return validDeals;
    }

    public void setValidDeals(List<DealsReturnModelDatum> validDeals) {
        this.validDeals = validDeals;
    }

    public List<DealsReturnModelDatum> getReviewedDeals() {
        return reviewedDeals;
    }

    public void setReviewedDeals(List<DealsReturnModelDatum> reviewedDeals) {
        this.reviewedDeals = reviewedDeals;
    }

}
