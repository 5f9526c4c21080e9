/*
 * Gson-mapped record of one deal review: ids, the rating as a String, an average rating as a
 * float, and availed, sold-out, used and valid markers.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealReviewReturnModelDatum {

    /**
     * Bound to the key rewiew_id exactly as spelled. Renaming the Java field is harmless, but
     * changing the key string stops the id from being read.
     */
    @SerializedName("rewiew_id")
    @Expose
    private String rewiewId;
    @SerializedName("fk_deal_id")
    @Expose
    private String fkDealId;
    @SerializedName("fk_user_id")
    @Expose
    private String fkUserId;
    /**
     * Primitive float, so an absent or JSON-null value leaves 0, and a zero average cannot be told
     * apart from a missing one.
     */
    @SerializedName("averagerating")
    @Expose
    private float averagerating;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String, a Double for any
     * number, a Boolean, a map, a list or null. Callers must check the type before casting.
     */
    @SerializedName("is_used")
    @Expose
    private Object isUsed;
    @SerializedName("is_availed")
    @Expose
    private String isAvailed;
    @SerializedName("is_sold_out")
    @Expose
    private String isSoldOut;
    /**
     * Same Object typing as isUsed, with the same need to check the type before casting.
     */
    @SerializedName("is_valid")
    @Expose
    private Object isValid;

    public String getFkDealId() {
        return fkDealId;
    }

    public void setFkDealId(String fkDealId) {
        this.fkDealId = fkDealId;
    }

    public String getFkUserId() {
        return fkUserId;
    }

    public void setFkUserId(String fkUserId) {
        this.fkUserId = fkUserId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRewiewId() {
        return rewiewId;
    }

    public void setRewiewId(String rewiewId) {
        this.rewiewId = rewiewId;
    }

    public Object getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(Object isUsed) {
        this.isUsed = isUsed;
    }

    public String getIsAvailed() {
        return isAvailed;
    }

    public void setIsAvailed(String isAvailed) {
        this.isAvailed = isAvailed;
    }

    public String getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public Object getIsValid() {
        return isValid;
    }

    public void setIsValid(Object isValid) {
        this.isValid = isValid;
    }

    public float getAveragerating() {
        return averagerating;
    }

    public void setAveragerating(float averagerating) {

        this.averagerating = averagerating;
    }

}
