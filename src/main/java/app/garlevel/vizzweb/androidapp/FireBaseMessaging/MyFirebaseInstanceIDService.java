/*
 * Persists each refreshed Firebase registration token through SettingsPrefrences: onTokenRefresh
 * reads the current token from FirebaseInstanceId and passes it to hSaveTokken.
 */
package app.garlevel.vizzweb.androidapp.FireBaseMessaging;

import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        hSaveTokken(refreshedToken);

    }

    private void hSaveTokken(String tokken){
        SettingsPrefrences settingsPrefrences = new SettingsPrefrences(getApplicationContext());
        // If the stored token equals this fixed literal, the new token is written directly. Any
        // other stored value is first removed with hRemovePreviousTokken. Both paths end with the
        // new token saved.
        if(settingsPrefrences.hGetDeviceTokken().equals("Jordan")){
            settingsPrefrences.hSaveDeviceTokken(tokken);
        }
        else {
            settingsPrefrences.hRemovePreviousTokken();
            settingsPrefrences.hSaveDeviceTokken(tokken);
        }
    }

}
