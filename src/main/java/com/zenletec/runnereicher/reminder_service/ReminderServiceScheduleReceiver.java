package com.zenletec.runnereicher.reminder_service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ReminderServiceScheduleReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    ReminderServiceScheduleReceiver.scheduleAlarms(context);
  }

  /**
   * Starts at the next 1 AM: called at 14:37:20, the start time is 01:00:00 the next day.
   */
  public static void scheduleAlarms(Context context){
    //SCHEDULE ALARM:

    // Set the alarm to start at 1 AM.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, 1);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent scheduleIntent = new Intent(context, ScheduleReminderService.class);
    // Request code 0 with no flags gives the same PendingIntent on every call, so scheduling again
    // replaces the earlier alarm rather than adding a second one.
    PendingIntent scheduleRemindersIntent = PendingIntent.getService(context, 0, scheduleIntent, 0);

    // To run it in every day loop
    alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, scheduleRemindersIntent);

  }
}
