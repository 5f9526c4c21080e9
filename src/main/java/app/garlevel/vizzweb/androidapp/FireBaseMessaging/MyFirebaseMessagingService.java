/*
 * Turns incoming Firebase data messages into either a system notification or a stored tip.
 * onMessageReceived hands each message to sendNotification, which reads the action, title and body
 * from the data payload using Constants keys. A title matching the tip-of-the-day label is stored
 * through SettingsPrefrences. Every other title becomes a notification that opens an activity
 * through the click action.
 */
package app.garlevel.vizzweb.androidapp.FireBaseMessaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService{

    /**
     * Compared with the message title ignoring case, so a title of "tips of the day" also matches.
     */
    private static final String TIPOFDAY = "Tips of the day";
    /**
     * User-visible channel name given to NotificationChannel on Android O and later; the channel
     * id itself comes from a string resource.
     */
    private static final String Channel = "BetterDeals Channel";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage remoteMessage) {


        String Notification_channel_id = getString(R.string.default_notification_channel_id);
        String click_action = remoteMessage.getData().get(Constants.H_N_ACTION);
        String title = remoteMessage.getData().get(Constants.H_N_TITLE);
        String Message = remoteMessage.getData().get(Constants.H_N_BODY);

        // The payload's click action becomes the Intent action, so tapping the notification
        // launches whichever activity declares that action. FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing instance and drops the activities above it.
        Intent intent = new Intent(click_action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Tip-of-the-day messages are stored instead of shown
        if(!TIPOFDAY.equalsIgnoreCase(title)) {
            // The current time in milliseconds, cast to int, serves as the notification id, the
            // PendingIntent request code and the badge number. The cast keeps only the low 32
            // bits. Messages arriving in different milliseconds get different ids, so each one is
            // posted separately instead of replacing the last.
            int NotificationId = (int) Calendar.getInstance().getTimeInMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, NotificationId, intent, 0);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(Message).setNumber(NotificationId);
            notificationBuilder.setSmallIcon(R.drawable.icon_launcher);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // From Android O a notification needs a channel. Creating it again with the same id on
            // every message is allowed and does not reset the existing channel's importance or
            // user settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(Notification_channel_id, Channel, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.setChannelId(Notification_channel_id);

            }
            notificationManager.notify(NotificationId, notificationBuilder.build());
        }

        else {
            new SettingsPrefrences(getApplicationContext()).hTipofDay(Message);
        }
    }
}
