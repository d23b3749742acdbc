package com.zenletec.runnereicher.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.SplashActivity;

/**
 * Handles a reminder alarm: vibrates, plays the alarm tone for 12 seconds and posts a notification
 * titled with RunnerConstants.title.
 */
public class BootReceiverForAlarm extends BroadcastReceiver {

  private MediaPlayer mp;

  @Override
  public void onReceive(Context context, Intent intent) {

    // Vibration with every alarm, whatever it is
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(2000);
    setTone(context);


    Log.d("ProductTitle", RunnerConstants.title + "");

    // From API 26 a notification must belong to a channel, so that path goes through
    // oreoNotification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Log.d("Oreonoti", "oreo");
      oreoNotification(context, RunnerConstants.title, "Please Check Runner Reminder");
    } else {
      Log.d("Normalnoti", "normal");
      showNotifications(context, RunnerConstants.title, "Please Check Runner Reminder");

    }
  }


  //For Android Oreo

  @RequiresApi(api = Build.VERSION_CODES.O)
  public void oreoNotification(Context context, String title, String message) {

        /*
          The app name, used as the user-visible name of the channel
         */
    final String CHANNEL_NAME = context.getString(R.string.app_name);

        /*
          The id of the channel.
         */
    final String CHANNEL_ID = "my_channel_01";

    // High importance lets the notification appear as a heads-up alert.
    int mImportance = NotificationManager.IMPORTANCE_HIGH;//Importance applied to all the notifications in this
        // channel
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
        .NOTIFICATION_SERVICE);

        /*
          This is the code which will create the notification channel.
         */
    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, mImportance);

    // Creating a channel whose id already exists does not duplicate it. Importance set here only
    // applies the first time the channel is created.
    notificationManager.createNotificationChannel(notificationChannel);

        /*
          Setting up the notification details such as smallIcon, channelId, title, text and autocancel,
        and at the end the notification is built.
         */
    NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setSmallIcon(R.drawable.ic_launcher);
    // No content intent is set on this path, so a tap only dismisses the notification through
    // auto-cancel.
    Notification mNotification = mNotificationBuilder.build();

        /*
          Id of the notification
         */
    int SUMMARY_ID = 6578;

        /*
          Finally show the notification to the user
         */
    notificationManager.notify(SUMMARY_ID, mNotification);
  }

//  NOTIFICATION

  private void showNotifications(Context context, String title, String text) {
    // A tap opens SplashActivity. Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent
    // and refreshes its extras.
    Intent splashIntent = new Intent(context, SplashActivity.class);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
        splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    //Notification
    Notification noti = new NotificationCompat.Builder(context)
        .setContentText(text)
        .setContentTitle(title)
        .setContentIntent(pendingIntent)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setAutoCancel(true).build();

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Uses the same id 6578 as oreoNotification, so each new reminder replaces the one shown
    // before instead of stacking.
    notificationManager.notify(6578, noti);
  }


  private void showNotifications(Context context) {

    Notification.Builder mBuilder = new Notification.Builder(context);
    NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    String CHANNEL_ID = "my_channel_01";// The id of the channel.

    NotificationChannel mChannel;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = "Sample App";// The user-visible name of the channel.
      int importance = NotificationManager.IMPORTANCE_HIGH;
      mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

      mBuilder
          .setContentTitle(RunnerConstants.title)
          .setSmallIcon(R.mipmap.ic_launcher)
          .setChannelId(CHANNEL_ID)
          .build();

      mNotificationManager.createNotificationChannel(mChannel);
    } else {
      mBuilder
          .setContentTitle(RunnerConstants.title)
          .setContentText("Messagw")
          .setAutoCancel(true)
          .setSmallIcon(R.mipmap.ic_launcher);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));

        mBuilder.setSmallIcon(R.drawable.ic_launcher);
      } else {
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
      }
    }

    mNotificationManager.notify(100, mBuilder.build());
  }

  /**
   * Same tone logic as AlarmReceiver: the system default alarm URI from API 26, RingtoneManager's
   * default alarm below that.
   */
  private void setTone(final Context context) {

    // Ringtone playing with Alarm ring tone
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mp = MediaPlayer.create(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
    } else {
      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
      mp = MediaPlayer.create(context, notification);
    }
    if (mp == null) {
      return; // no alarm tone that can be played
    }

    // Set repeating alarm sound and start ring play music for 12 seconds in background
    mp.setLooping(true);
    mp.start();
    try {
      Handler handler = new Handler();
      // Runs on the receiving thread's Handler after 12000 ms and stops the tone only if it is
      // still playing.
      handler.postDelayed(() -> {
        if (mp.isPlaying()) {
          mp.stop();
        }
        mp.release();
      }, 12000);
    } catch (Exception e) {
    }


  }
}
