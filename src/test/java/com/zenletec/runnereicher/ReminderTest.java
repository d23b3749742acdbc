package com.zenletec.runnereicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenletec.runnereicher.activity.AddreminderActivity;
import com.zenletec.runnereicher.activity.ReminderListActivity;
import com.zenletec.runnereicher.databases.SqliteDatabaseHelper;
import com.zenletec.runnereicher.model.AlarmContent;
import com.zenletec.runnereicher.reminder_service.AlarmReceiver;
import com.zenletec.runnereicher.reminder_service.ScheduleReminderService;
import com.zenletec.runnereicher.utility.BootReceiverForAlarm;
import com.zenletec.runnereicher.utility.RunnerConstants;
import com.zenletec.runnereicher.utility.reminder_utils.DateUtils;

import java.io.IOException;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void device() {
        // A fresh database for each test, and an alarm tone the media player can play.
        ReflectionHelpers.setStaticField(SqliteDatabaseHelper.class, "dbInstance", null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private List<ScheduledAlarm> alarmsFor(Class<?> receiver) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** Fires the alarm as the alarm manager would, then checks the vibration and the 12 s tone. */
    private void ring(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        MediaPlayer tone = players.get(players.size() - 1);
        assertTrue(tone.isPlaying() && tone.isLooping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(tone.isPlaying());
    }

    private static String time(Calendar at) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(at.getTime());
    }

    @Test
    public void addStoresTheReminderAndItsAlarmRingsWithANotification() throws Exception {
        StandIn server = new StandIn().rows("api_items", "[{'item_name':'Rider'},{'item_name':'Hauler'}]");
        AddreminderActivity add = Robolectric.setupActivity(AddreminderActivity.class);
        Spinner products = add.findViewById(R.id.prdtCatLst);
        StandIn.await(() -> products.getCount() == 2);
        products.setSelection(1);
        server.stop();

        add.addReminder(null);
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        CatalogTest.pickDate(add.findViewById(R.id.etCusDate), 2031, 2, 5);
        add.addReminder(null);
        assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());
        assertTrue(SqliteDatabaseHelper.getInstance(app).isEmptyReminder());

        TextView time = add.findViewById(R.id.tvTime);
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:05 PM", time.getText().toString());

        add.addReminder(null);
        assertEquals(app.getString(R.string.reminder_added), ShadowToast.getTextOfLatestToast());
        AlarmContent stored = SqliteDatabaseHelper.getInstance(app).getAllReminderItems().get(0);
        assertEquals("Hauler 2031-03-05 00:00:00 09:05 PM", stored.getProductTitle() + " " + stored.getStartDate() + " " + stored.getTimeFrequency());
        Calendar at = Calendar.getInstance();
        at.set(2031, 2, 5, 21, 5, 0);
        at.set(Calendar.MILLISECOND, 0);
        ScheduledAlarm alarm = alarmsFor(BootReceiverForAlarm.class).get(0);
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(ReminderListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing());

        ring(alarm);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Hauler", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void listShowsNewestFirstAndDeletesARow() {
        SqliteDatabaseHelper db = SqliteDatabaseHelper.getInstance(app);
        db.insertReminder(new AlarmContent("Rider", "2021-03-05 00:00:00", "09:05 PM"));
        db.insertReminder(new AlarmContent("Hauler", "2022-11-20 00:00:00", "07:30 AM"));

        SplashActivity home = Robolectric.setupActivity(SplashActivity.class);
        StandIn.click(home, "Service Reminders");
        ReminderListActivity list = StandIn.follow(home, ReminderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.reminderList);
        View newest = StandIn.row(rows, 2, 0);
        assertEquals("Hauler", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());
        View oldest = StandIn.row(rows, 2, 1);
        assertEquals("09:05 PM", ((TextView) oldest.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("March 05, 2021", ((TextView) oldest.findViewById(R.id.tvDate)).getText().toString());
        assertTrue(shadowOf(alarmsFor(ScheduleReminderService.class).get(0).operation).isServiceIntent());

        newest.findViewById(R.id.llDelete).performClick();
        ReminderListActivity reopened = StandIn.follow(list, ReminderListActivity.class);
        View left = StandIn.row(reopened.findViewById(R.id.reminderList), 1, 0);
        assertEquals("Rider", ((TextView) left.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, db.getAllReminderItems().size());
    }

    @Test
    public void dailyJobSetsAnAlarmForEachReminderTodayOrTomorrow() throws Exception {
        Calendar ahead = Calendar.getInstance();
        ahead.add(Calendar.HOUR_OF_DAY, 1);
        Calendar behind = Calendar.getInstance();
        behind.add(Calendar.HOUR_OF_DAY, -1);
        SqliteDatabaseHelper db = SqliteDatabaseHelper.getInstance(app);
        db.insertReminder(new AlarmContent("Rider", "2021-03-05 00:00:00", time(ahead)));
        db.insertReminder(new AlarmContent("Hauler", "2021-03-05 00:00:00", time(behind)));

        ReminderListActivity list = Robolectric.setupActivity(ReminderListActivity.class);
        PendingIntent job = alarmsFor(ScheduleReminderService.class).get(0).operation;
        job.send();
        Intent started = shadowOf(list.getApplication()).getNextStartedService();
        Robolectric.buildService(ScheduleReminderService.class, started).create().startCommand(0, 1);
        StandIn.await(() -> alarmsFor(AlarmReceiver.class).size() == 2);

        behind.add(Calendar.DAY_OF_MONTH, 1);
        List<Long> expected = new ArrayList<>();
        for (Calendar at : new Calendar[]{behind, ahead}) {
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            expected.add(at.getTimeInMillis());
        }
        List<ScheduledAlarm> alarms = alarmsFor(AlarmReceiver.class);
        List<Long> set = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            set.add(alarm.getTriggerAtMs());
        }
        assertTrue(set.containsAll(expected));
        ring(alarms.get(0));
    }

    @Test
    public void alarmWithNoPlayableToneStillVibratesAndNotifies() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), new IOException("no tone"));
        RunnerConstants.title = "Rider";
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        app.sendBroadcast(new Intent(app, BootReceiverForAlarm.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Rider", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void dateThatCannotBeReadIsShownAsStored() {
        assertEquals("", DateUtils.convertAvailDate(""));
    }

    @Test
    public void bootSchedulesTheDailyJob() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmManager.INTERVAL_DAY, alarmsFor(ScheduleReminderService.class).get(0).getIntervalMs());
    }
}
