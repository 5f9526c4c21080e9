/*
 * Gson target for the category list: data maps to CategoriesReturnModelDatum items, and getData
 * returns null when the key is absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Whole fetch_categories response; only data is read.
 */
public class CategoriesReturnModel {

    @SerializedName("data")
    @Expose
    private List<CategoriesReturnModelDatum> data;

    public List<CategoriesReturnModelDatum> getData() {
        return data;
    }

}
