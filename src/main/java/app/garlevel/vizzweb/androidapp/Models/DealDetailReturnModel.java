/*
 * Gson-mapped shape of a deal-detail response: an envelope with a success flag, a message and a
 * data object. Data bundles the comment list, the average rating, the deal entries and the
 * user_flags strings, and the deal entries are typed as DealsReturnModelDatum. Deal_info is a
 * second nested shape with its own field types, including a double discount price and an int
 * deal_of_day. Each field is reached through a getter and setter pair and holds whatever Gson
 * parsed, or the type's default when the key is absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealDetailReturnModel {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * A primitive boolean, so a missing is_Success key reads as false rather than null.
     */
    @SerializedName("is_Success")
    @Expose
    private boolean is_Success;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean getIs_Success() {
        return is_Success;
    }

    public void setIs_Success(boolean is_Success) {
        this.is_Success = is_Success;
    }

    /**
     * Holds the payload. Every list field stays null when its key is missing, so an absent key and
     * an empty array look different to callers.
     */
    public static class Data {

        /**
         * Each element is parsed into DealCommentsModelDatum. The key must hold a JSON array,
         * because an object there makes the Gson parse throw.
         */
        @SerializedName("comments")
        @Expose
        private List<DealCommentsModelDatum> comments;
        /**
         * A float, as in DealsReturnModelDatum. A missing key reads as 0.
         */
        @SerializedName("averagerating")
        @Expose
        private float averagerating;
        /**
         * Typed as a list of DealsReturnModelDatum, not the nested Deal_info, so its items use
         * that class's types, for example String for discountprice. The JSON must be an array even
         * if it holds a single deal.
         */
        @SerializedName("deal_info")
        @Expose
        private List<DealsReturnModelDatum> deal_info;
        /**
         * Plain strings kept in JSON order; no parsing or deduplication happens here.
         */
        @SerializedName("user_flags")
        @Expose
        private List<String> user_flags;

        public List<String> getUser_flags() {
            return user_flags;
        }

        public void setUser_flags(List<String> user_flags) {
            this.user_flags = user_flags;
        }

        public List<DealCommentsModelDatum> getComments() {
            return comments;
        }

        public void setComments(List<DealCommentsModelDatum> comments) {
            this.comments = comments;
        }

        public float getAveragerating() {
            return averagerating;
        }

        public void setAveragerating(float averagerating) {
            this.averagerating = averagerating;
        }

        public List<DealsReturnModelDatum> getDeal_info() {
            return deal_info;
        }

        public void setDeal_info(List<DealsReturnModelDatum> deal_info) {
            this.deal_info = deal_info;
        }
    }

    /**
     * Flat deal record whose fields and accessors are declared in mixed order. Gson binds by the
     * annotated key, so declaration order has no effect on parsing.
     */
    public static class Deal_info {

        @SerializedName("deal_id")
        @Expose
        private String deal_id;

        public String getCategory_icon() {
            return category_icon;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        @SerializedName("category_icon")
        @Expose
        private String category_icon;

        @SerializedName("category_name")
        @Expose
        private String category_name;

        @SerializedName("profile_image")
        @Expose
        private String profile_image;

        public String getProfile_image() {
            return profile_image;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        @SerializedName("last_name")
        @Expose
        private String last_name;

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        @SerializedName("first_name")
        @Expose
        private String first_name;

        /**
         * A double here, while DealsReturnModelDatum keeps discountprice as a String. A missing
         * key gives 0.0, and a value Gson cannot read as a number makes the parse throw.
         */
        @SerializedName("discountprice")
        @Expose
        private double discountprice;

        public double getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(double discountprice) {
            this.discountprice = discountprice;
        }

        public int getDeal_of_day() {
            return deal_of_day;
        }

        public void setDeal_of_day(int deal_of_day) {
            this.deal_of_day = deal_of_day;
        }

        /**
         * An int, so a missing key reads as 0, and a fractional number such as 1.5 makes Gson
         * throw instead of rounding.
         */
        @SerializedName("deal_of_day")
        @Expose
        private int deal_of_day;

        /**
         * Kept as a String, while DealsReturnModelDatum types the same key as Object.
         */
        @SerializedName("is_approved")
        @Expose
        private String is_approved;

        public String getIs_approved() {
            return is_approved;
        }

        public void setIs_approved(String is_approved) {
            this.is_approved = is_approved;
        }

        @SerializedName("deal_type")
        @Expose
        private String deal_type;

        public String getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(String deal_type) {
            this.deal_type = deal_type;
        }

        public String getFk_category_id() {
            return fk_category_id;
        }

        public void setFk_category_id(String fk_category_id) {
            this.fk_category_id = fk_category_id;
        }

        public String getFk_user_id() {
            return fk_user_id;
        }

        public void setFk_user_id(String fk_user_id) {
            this.fk_user_id = fk_user_id;
        }

        public String getIs_still_valid() {
            return is_still_valid;
        }

        public void setIs_still_valid(String is_still_valid) {
            this.is_still_valid = is_still_valid;
        }

        @SerializedName("fk_category_id")
        @Expose
        private String fk_category_id;

        @SerializedName("fk_user_id")
        @Expose
        private String fk_user_id;

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        /**
         * Dates stay raw strings; no format is enforced or parsed here.
         */
        @SerializedName("created_date")
        @Expose
        private String created_date;

        @SerializedName("is_still_valid")
        @Expose
        private String is_still_valid;

        public String getDeal_end_date() {
            return deal_end_date;
        }

        public void setDeal_end_date(String deal_end_date) {
            this.deal_end_date = deal_end_date;
        }

        public String getDeal_start_date() {
            return deal_start_date;
        }

        public void setDeal_start_date(String deal_start_date) {
            this.deal_start_date = deal_start_date;
        }

        /**
         * Start and end dates are plain text, so comparing them as dates needs parsing first.
         */
        @SerializedName("deal_end_date")
        @Expose
        private String deal_end_date;

        @SerializedName("deal_start_date")
        @Expose
        private String deal_start_date;

        public String getDeal_longitude() {
            return deal_longitude;
        }

        public void setDeal_longitude(String deal_longitude) {
            this.deal_longitude = deal_longitude;
        }

        public String getDeal_latitude() {
            return deal_latitude;
        }

        public void setDeal_latitude(String deal_latitude) {
            this.deal_latitude = deal_latitude;
        }

        public String getDeal_location() {
            return deal_location;
        }

        public void setDeal_location(String deal_location) {
            this.deal_location = deal_location;
        }

        public String getDeal_picture() {
            return deal_picture;
        }

        public void setDeal_picture(String deal_picture) {
            this.deal_picture = deal_picture;
        }

        public String getDeal_discount() {
            return deal_discount;
        }

        public void setDeal_discount(String deal_discount) {
            this.deal_discount = deal_discount;
        }

        public String getDeal_discount_type() {
            return deal_discount_type;
        }

        public void setDeal_discount_type(String deal_discount_type) {
            this.deal_discount_type = deal_discount_type;
        }

        public String getDeal_price() {
            return deal_price;
        }

        public void setDeal_price(String deal_price) {
            this.deal_price = deal_price;
        }

        public String getDeal_description() {
            return deal_description;
        }

        public void setDeal_description(String deal_description) {
            this.deal_description = deal_description;
        }

        public String getDeal_name() {
            return deal_name;
        }

        public void setDeal_name(String deal_name) {
            this.deal_name = deal_name;
        }

        public String getDeal_id() {
            return deal_id;
        }

        public void setDeal_id(String deal_id) {
            this.deal_id = deal_id;
        }

        /**
         * Coordinates come as Strings, so any numeric use must parse them and handle null or
         * non-numeric text.
         */
        @SerializedName("deal_longitude")
        @Expose
        private String deal_longitude;

        @SerializedName("deal_latitude")
        @Expose
        private String deal_latitude;

        @SerializedName("deal_location")
        @Expose
        private String deal_location;

        @SerializedName("deal_picture")
        @Expose
        private String deal_picture;

        @SerializedName("deal_discount")
        @Expose
        private String deal_discount;

        @SerializedName("deal_discount_type")
        @Expose
        private String deal_discount_type;

        @SerializedName("deal_price")
        @Expose
        private String deal_price;

        @SerializedName("deal_description")
        @Expose
        private String deal_description;

        @SerializedName("deal_name")
        @Expose
        private String deal_name;

    }
}
