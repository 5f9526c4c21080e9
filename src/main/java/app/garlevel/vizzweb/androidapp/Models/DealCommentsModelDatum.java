/*
 * Holds one deal comment as Gson reads it: the text, comment_datetime kept as an unparsed string,
 * and the author's first and last name. Getters give the text, time and first name; setters let
 * callers replace either name after parsing.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealCommentsModelDatum {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("comment_datetime")
    @Expose
    private String commentDatetime;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;

    public String getComment() {
        return comment;
    }

    public String getCommentDatetime() {
        return commentDatetime;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
