/*
 * Delivers hand-built push messages to MyFirebaseMessagingService and a token refresh to
 * MyFirebaseInstanceIDService under Robolectric, then reads the outcome from the shadow
 * NotificationManager or from SettingsPrefrences. The push helper builds the service, starts it
 * with the message intent and returns. The notifications helper reads the posted list fresh on
 * every call, so each assertion sees the list as it stands at that point.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.FireBaseMessaging.MyFirebaseInstanceIDService;
import app.garlevel.vizzweb.androidapp.FireBaseMessaging.MyFirebaseMessagingService;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

    private static void push(String title, String body) {
        // The extras title, body, click_action and counterid stand in for a Firebase data message
        // as the service reads it from its start intent.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                .putExtra("title", title).putExtra("body", body)
                .putExtra("click_action", Constants.H_FROM_NOTIFICATION).putExtra("counterid", "1");
        // Each call builds a new service instance, so no state is carried inside the service
        // between pushes.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushMessageShowsANotification() {
        push("New deal nearby", "Two Pizzas for One is 1 km away");
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("New deal nearby", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two Pizzas for One is 1 km away", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's pending intent must carry the click_action extra as its action.
        assertEquals(Constants.H_FROM_NOTIFICATION, shadowOf(shown.contentIntent).getSavedIntent().getAction());
        // A null title still posts a notification, and the count rises to two, so the second push
        // adds a notification rather than replacing the first.
        push(null, "Your deal was approved");
        assertEquals(2, notifications().size());
    }

    @Test
    public void tipOfTheDayIsStored() {
        // A stored login is set up before the tip arrives, as a signed-in user would have.
        SettingsTest.newUser("Tia", newEmail("tia"));
        push("Tips of the day", "Compare prices before you buy");
        // A message titled "Tips of the day" is saved to preferences instead of being shown, so no
        // notification appears.
        assertTrue(notifications().isEmpty());
        assertEquals("Compare prices before you buy", new SettingsPrefrences(RuntimeEnvironment.getApplication()).hGetTipofDay());
    }

    @Test
    public void refreshedTokenIsKept() {
        // The stored device token must equal whatever token FirebaseInstanceId reports after the
        // refresh service has run.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                new SettingsPrefrences(RuntimeEnvironment.getApplication()).hGetDeviceTokken());
    }
}
