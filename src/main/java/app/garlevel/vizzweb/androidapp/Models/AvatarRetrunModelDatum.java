/*
 * Holds one avatar entry as Gson fills it from avatar_name; it can only be read.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvatarRetrunModelDatum {

    @SerializedName("avatar_name")
    @Expose
    private String avatarName;

    public String getAvatarName() {
        return avatarName;
    }

}
