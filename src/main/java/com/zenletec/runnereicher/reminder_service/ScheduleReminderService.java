package com.zenletec.runnereicher.reminder_service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zenletec.runnereicher.databases.SqliteDatabaseHelper;
import com.zenletec.runnereicher.model.AlarmContent;
import com.zenletec.runnereicher.utility.reminder_utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Started once a day by ReminderServiceScheduleReceiver. onHandleIntent schedules an alarm at each
 * stored reminder's time.
 */
public class ScheduleReminderService extends IntentService {

  public ScheduleReminderService() {
    super("ScheduleReminderService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {

    // This describes what will happen when service is triggered
    Log.e(this.getClass().getSimpleName(), "I ran!");
    for (AlarmContent reminder : SqliteDatabaseHelper.getInstance(this).getAllReminderItems()) {
      scheduleAlarm(DateUtils.getTimeFromTimeString(reminder.getTimeFrequency()));
    }

  }


  /**
   * Schedule a reminder event that triggers at the hour and minute of the given time,
   * today or, if that has already passed, tomorrow.
   *
   * @param time - The time at which the event should be triggered
   */
  private void scheduleAlarm(Date time) {
    Log.e("into: ", "scheduleAlarm function");
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

    // Get hour and minute from the given time

    Calendar timeCal = Calendar.getInstance();
    // Only the hour and minute are read from time; its date and seconds are dropped.
    timeCal.setTime(time);
    int hours = timeCal.get(Calendar.HOUR_OF_DAY);
    Log.e("hours: ", hours + "");

    int minutes = timeCal.get(Calendar.MINUTE);
    Log.e("minutes: ", minutes + "");

    // Starts from now, so the reminder falls on today's date at the given hour and minute.
    Calendar timeToRemind = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    timeToRemind.set(Calendar.HOUR_OF_DAY, hours);
    timeToRemind.set(Calendar.MINUTE, minutes);
    timeToRemind.set(Calendar.SECOND, 0);
    timeToRemind.set(Calendar.MILLISECOND, 0);

    // Each call gets a new request code from the clock, so the cancel below only matches a
    // PendingIntent with this same code.
    final int alarmId = (int) System.currentTimeMillis();
    Log.e("_id_alarm: ", alarmId + "");
    // Create new intent
    Intent intent = new Intent(ScheduleReminderService.this, AlarmReceiver.class);

    // Create pending intent
    PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleReminderService.this, alarmId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // Cancel current pending intent associated with this id if any
    alarmManager.cancel(pendingIntent);

    // Check we are setting for next day or present day
    if (System.currentTimeMillis() > timeToRemind.getTimeInMillis()) {
      // Asked for 08:00 at 09:15, the reminder moves to 08:00 tomorrow. An exactly equal time
      // stays today.
      timeToRemind.add(Calendar.DAY_OF_MONTH, 1);
    }

      // From API 19 plain set() may be delayed by the system, so setExact is used. API 23 adds the
      // variant that also fires while idle.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeToRemind.getTimeInMillis(), pendingIntent);
          // Allowed to fire even while the device is idle
    } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeToRemind.getTimeInMillis(), pendingIntent);
    }
    else {
      alarmManager.set(AlarmManager.RTC_WAKEUP, timeToRemind.getTimeInMillis(), pendingIntent);
    }

  }


}
