/*
 * Holds one category as Gson fills it: id, name, icon and totaldeals, all kept as strings.
 * Equality and hashing use only the id.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Equal by category id, so a category read back from preferences as a new object still matches
 * the one already in a list.
 */
public class CategoriesReturnModelDatum {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_icon")
    @Expose
    private String categoryIcon;
    @SerializedName("totaldeals")
    @Expose
    private String totaldeals;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getTotaldeals() {
        return totaldeals;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoriesReturnModelDatum)) {
            return false;
        }
        String otherId = ((CategoriesReturnModelDatum) o).categoryId;
        // Null-safe: two categories that both lack an id are equal.
        return categoryId == null ? otherId == null : categoryId.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone, so two objects with the same id but different
        // names or counts land in the same hash bucket.
        return categoryId == null ? 0 : categoryId.hashCode();
    }

}
