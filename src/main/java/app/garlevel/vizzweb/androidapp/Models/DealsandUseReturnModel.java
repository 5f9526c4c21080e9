/*
 * Gson-mapped response holding two lists side by side, deals under deals_data and users under
 * users_data, each null when its key is absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealsandUseReturnModel {

    /**
     * Elements reuse DealsReturnModelDatum, so each item follows that class's String typing.
     */
    @SerializedName("deals_data")
    @Expose
    private List<DealsReturnModelDatum> dealsData;
    @SerializedName("users_data")
    @Expose
    private List<UserReturnModelDatum> usersData;

    public List<UserReturnModelDatum> getUsersData() {
        return usersData;
    }

    public void setUsersData(List<UserReturnModelDatum> usersData) {
        this.usersData = usersData;
    }

    public List<DealsReturnModelDatum> getDealsData() {
        return dealsData;
    }

    public void setDealsData(List<DealsReturnModelDatum> dealsData) {
        this.dealsData = dealsData;
    }

}
