/*
 * Gson target for deal comments: data maps to DealCommentsModelDatum items, and getData returns
 * null when the key is absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Whole fetch_all_deal_comments response; only data is read.
 */
public class DealCommentsReturnModel {

    @SerializedName("data")
    @Expose
    private List<DealCommentsModelDatum> data;

    public List<DealCommentsModelDatum> getData() {
        return data;
    }

}
