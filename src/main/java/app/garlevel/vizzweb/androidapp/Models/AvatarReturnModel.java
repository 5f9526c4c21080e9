/*
 * Gson target for the avatar list: data maps to AvatarRetrunModelDatum items, and getData returns
 * null when the key is absent.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Whole fetch_avatars response; only data is read.
 */
public class AvatarReturnModel {

    @SerializedName("data")
    @Expose
    private List<AvatarRetrunModelDatum> data;

    public List<AvatarRetrunModelDatum> getData() {
        return data;
    }

}
