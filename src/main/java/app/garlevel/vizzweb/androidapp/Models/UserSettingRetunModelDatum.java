/*
 * Holds a user's names and three alert settings, sms_alerts, email_alerts and push_notification,
 * all as strings filled by Gson. The flags keep whatever text the server sends, so callers compare
 * them as strings. There are no setters.
 */
package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettingRetunModelDatum {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("sms_alerts")
    @Expose
    private String smsAlerts;
    @SerializedName("email_alerts")
    @Expose
    private String emailAlerts;
    @SerializedName("push_notification")
    @Expose
    private String pushNotification;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSmsAlerts() {
        return smsAlerts;
    }

    public String getEmailAlerts() {
        return emailAlerts;
    }

    public String getPushNotification() {
        return pushNotification;
    }

}
