/*
 * Gson-mapped record for one deal in a list. It combines the deal's own fields with its category,
 * a first and last name with a profile image, like data, distance and average rating. It
 * implements Serializable, so a record can go through Java serialization, as a Serializable extra
 * in an Intent or Bundle does. Most values stay Strings as received; totallikes is a boxed
 * Integer, averagerating a float and isApproved an Object, and each field has a getter and setter
 * pair.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding or
 * changing fields makes bytes written under the earlier shape fail to deserialize.
 */
public class DealsReturnModelDatum implements Serializable {

    @SerializedName("category_icon")
    @Expose
    private String categoryIcon;
    @SerializedName("deal_id")
    @Expose
    private String dealId;
    @SerializedName("deal_name")
    @Expose
    private String dealName;
    @SerializedName("deal_description")
    @Expose
    private String dealDescription;
    @SerializedName("deal_picture")
    @Expose
    private String dealPicture;
    @SerializedName("deal_location")
    @Expose
    private String dealLocation;
    @SerializedName("deal_latitude")
    @Expose
    private String dealLatitude;
    @SerializedName("deal_longitude")
    @Expose
    private String dealLongitude;
    @SerializedName("deal_start_date")
    @Expose
    private String dealStartDate;
    @SerializedName("deal_end_date")
    @Expose
    private String dealEndDate;
    @SerializedName("deal_price")
    @Expose
    private String dealPrice;
    @SerializedName("deal_discount_type")
    @Expose
    private String dealDiscountType;
    @SerializedName("deal_discount")
    @Expose
    private String dealDiscount;
    /**
     * deal_of_day is a String here, while DealDetailReturnModel.Deal_info reads the same key as an
     * int, so code testing it here must compare text.
     */
    @SerializedName("deal_of_day")
    @Expose
    private String dealOfDay;
    @SerializedName("fk_user_id")
    @Expose
    private String fkUserId;
    @SerializedName("fk_category_id")
    @Expose
    private String fkCategoryId;
    @SerializedName("is_still_valid")
    @Expose
    private String isStillValid;
    /**
     * Object, so Gson stores a String, Double, Boolean, map, list or null depending on the JSON.
     * Serialization works only if that value is itself Serializable, which these Gson-produced
     * types are.
     */
    @SerializedName("is_approved")
    @Expose
    private Object isApproved;
    /**
     * The key is is_like, but the field and accessors use islike. The value stays a String and is
     * never read as a boolean here.
     */
    @SerializedName("is_like")
    @Expose
    private String islike;

    /**
     * Returns a boxed Integer that is null when totallikes is absent, so assigning it to an int
     * then throws NullPointerException.
     */
    public Integer getTotallikes() {
        return totallikes;
    }

    public void setTotallikes(Integer totallikes) {
        this.totallikes = totallikes;
    }


    @SerializedName("totallikes")
    @Expose
    private Integer totallikes;


    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    /**
     * Distance arrives as text, so any numeric use needs a null check and parsing first.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("category_pin")
    @Expose
    private String categoryPin;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    /**
     * discountprice stays a String here, unlike the double in DealDetailReturnModel.Deal_info, so
     * one JSON key is parsed under two Java types.
     */
    @SerializedName("discountprice")
    @Expose
    private String discountprice;
    /**
     * Primitive float, so an absent or JSON-null value leaves 0, and no rating looks the same as a
     * zero rating.
     */
    @SerializedName("averagerating")
    @Expose
    private float averagerating;

    public String getDealOfDay() {
        return dealOfDay;
    }
    public void setDealOfDay(String dealOfDay) {
        this.dealOfDay = dealOfDay;
    }
    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getDealPicture() {
        return dealPicture;
    }

    public void setDealPicture(String dealPicture) {
        this.dealPicture = dealPicture;
    }

    public String getDealLocation() {
        return dealLocation;
    }

    public void setDealLocation(String dealLocation) {
        this.dealLocation = dealLocation;
    }

    public String getDealLatitude() {
        return dealLatitude;
    }

    public void setDealLatitude(String dealLatitude) {
        this.dealLatitude = dealLatitude;
    }

    public String getDealLongitude() {
        return dealLongitude;
    }

    public void setDealLongitude(String dealLongitude) {
        this.dealLongitude = dealLongitude;
    }

    public String getDealStartDate() {
        return dealStartDate;
    }

    public void setDealStartDate(String dealStartDate) {
        this.dealStartDate = dealStartDate;
    }

    public String getDealEndDate() {
        return dealEndDate;
    }

    public void setDealEndDate(String dealEndDate) {
        this.dealEndDate = dealEndDate;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealDiscountType() {
        return dealDiscountType;
    }

    public void setDealDiscountType(String dealDiscountType) {
        this.dealDiscountType = dealDiscountType;
    }

    public String getDealDiscount() {
        return dealDiscount;
    }

    public void setDealDiscount(String dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    public String getFkUserId() {
        return fkUserId;
    }

    public void setFkUserId(String fkUserId) {
        this.fkUserId = fkUserId;
    }

    public String getFkCategoryId() {
        return fkCategoryId;
    }

    public void setFkCategoryId(String fkCategoryId) {
        this.fkCategoryId = fkCategoryId;
    }

    public String getIsStillValid() {
        return isStillValid;
    }

    public void setIsStillValid(String isStillValid) {
        this.isStillValid = isStillValid;
    }

    public Object getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Object isApproved) {
        this.isApproved = isApproved;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryPin() {
        return categoryPin;
    }

    public void setCategoryPin(String categoryPin) {
        this.categoryPin = categoryPin;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }

    public float getAveragerating() {
        return averagerating;
    }

    public void setAveragerating(float averagerating) {
        this.averagerating = averagerating;
    }

}
