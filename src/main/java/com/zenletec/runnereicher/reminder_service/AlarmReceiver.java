package com.zenletec.runnereicher.reminder_service;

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

/**
 * Vibrates for 2 seconds, then loops the default alarm tone until a delayed stop 12 seconds later.
 */
public class AlarmReceiver extends BroadcastReceiver {

    // Vibrates and plays the alarm tone when the scheduled alarm fires.

    private Context mContext;
    private MediaPlayer mp;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);


        setTone(mContext);
    }

    /**
     * From API 26 the tone is the system default alarm URI; below that it comes from
     * RingtoneManager's default alarm.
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
            // The stop is posted to the Handler of the thread that runs onReceive, and only stops
            // the player if it is still playing.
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
