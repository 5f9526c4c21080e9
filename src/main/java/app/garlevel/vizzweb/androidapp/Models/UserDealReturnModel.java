/*
 * Unlike the list responses, data here maps to a single UserDealModelDatum object.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whole fetch_all_user_deals response; only data is read.
 */
public class UserDealReturnModel {

    @SerializedName("data")
    @Expose
    private UserDealModelDatum data;

    public UserDealModelDatum getData() {
        return data;
    }

}
