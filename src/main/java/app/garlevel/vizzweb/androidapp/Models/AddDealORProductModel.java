/*
 * Carries the fields of a deal or product being added, each as a String, and gives each one the
 * JSON key that Gson reads or writes it under. The object is filled through the setters, and the
 * getters read back the same fields.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.SerializedName;

public class AddDealORProductModel {
    /**
     * Java names differ from the keys: DealTitle travels as product_name. If the JSON name
     * changes, the key string must change, not the field name.
     */
    @SerializedName("product_name")
    String DealTitle;
    @SerializedName("product_description")
    String DealDescription;
    @SerializedName("product_picture")
    String EncodedImage;
    @SerializedName("Category_id")
    String Categoryid;
    @SerializedName("Deal_Discount")
    String DealDiscount;
    /**
     * Price, discount and the two validity dates are plain Strings, so their number or date format
     * is whatever the caller sets; nothing here parses or checks them.
     */
    @SerializedName("product_price")
    String DealPrice;
    @SerializedName("Deal_ValidFrom")
    String DealValidFrom;
    @SerializedName("Deal_Validupto")
    String DealValidupto;
    @SerializedName("product_code")
    String ProductCode;
    @SerializedName("Deal_Location")
    String DealLocation;

    public String getDealValidupto() {
        return DealValidupto;
    }

    public void setDealValidupto(String dealValidupto) {
        DealValidupto = dealValidupto;
    }

    public String getDealValidFrom() {
        return DealValidFrom;
    }

    public void setDealValidFrom(String dealValidFrom) {
        DealValidFrom = dealValidFrom;
    }

    public String getDealPrice() {
        return DealPrice;
    }

    public void setDealPrice(String dealPrice) {
        DealPrice = dealPrice;
    }

    public String getDealDiscount() {
        return DealDiscount;
    }

    public void setDealDiscount(String dealDiscount) {
        DealDiscount = dealDiscount;
    }

    public String getDealLocation() {
        return DealLocation;
    }

    public void setDealLocation(String dealLocation) {
        DealLocation = dealLocation;
    }

    public String getCategoryid() {
        return Categoryid;
    }

    public void setCategoryid(String categoryid) {
        Categoryid = categoryid;
    }

    public String getEncodedImage() {
        return EncodedImage;
    }

    public void setEncodedImage(String encodedImage) {
        EncodedImage = encodedImage;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getDealDescription() {
        return DealDescription;
    }

    public void setDealDescription(String dealDescription) {
        DealDescription = dealDescription;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }
}
