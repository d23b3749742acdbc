/*
 * A form screen that saves a service reminder and sets an alarm for it. onCreate links the date
 * field to a date picker and the time label to a time picker dialog, then starts an asynchronous
 * request that fills the product spinner. addReminder checks the date and time, stores an
 * AlarmContent row in SQLite and, if the insert succeeds, parses the date and time into epoch
 * milliseconds. startAlert then schedules a wake-up broadcast for that moment, and the form hands
 * over to a fresh reminder list.
 */
package com.zenletec.runnereicher.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.adapter.SpinnerAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.databases.SqliteDatabaseHelper;
import com.zenletec.runnereicher.model.AlarmContent;
import com.zenletec.runnereicher.model.ProductTitleModel;
import com.zenletec.runnereicher.utility.BootReceiverForAlarm;
import com.zenletec.runnereicher.utility.DrivingDatePicker;
import com.zenletec.runnereicher.utility.RunnerConstants;
import com.zenletec.runnereicher.utility.TimePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddreminderActivity extends AppCompatActivity {

    Spinner prdtCatLst;
    private ArrayList<ProductTitleModel> productTitleModelArrayList = new ArrayList<>();
    private SpinnerAdapter adapter;
    private Context mContext;
    /**
     * Names shown in the spinner, in the server's order, so spinner position i matches index i of
     * productTitleModelArrayList.
     */
    ArrayList<String> productTitleModels = new ArrayList<>();

    private EditText etCusDate;

    private TextView tvTime;
    private DrivingDatePicker datePicker;
    private SqliteDatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addreminder);
        mContext = this;

        databaseHelper = SqliteDatabaseHelper.getInstance(this);
        datePicker = new DrivingDatePicker(mContext);

        etCusDate = (EditText) findViewById(R.id.etCusDate);
        prdtCatLst = (Spinner) findViewById(R.id.prdtCatLst);
        tvTime = (TextView) findViewById(R.id.tvTime);


        etCusDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addReminder joins this field's text with the time and parses the result as
                // "yyyy-MM-dd hh:mm a", so the picker's text has to fit the date part of that
                // pattern.
                datePicker.setEditableDatePicker(etCusDate);

            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.show(getFragmentManager(), "TimePicker");

            }
        });

        // The request is asynchronous. Until it succeeds, the spinner has no adapter and
        // getSelectedItem returns null, so a reminder saved in the meantime gets an empty title.
        getProductTitles();
    }

    /**
     * Fills the product spinner with every item name, as TestDriving does.
     */
    private void getProductTitles() {
        Call<List<ProductTitleModel>> call = AppClient.getApiService().getAllItemTitles();
        call.enqueue(new Callback<List<ProductTitleModel>>() {
            @Override
            public void onResponse(Call<List<ProductTitleModel>> call, Response<List<ProductTitleModel>> response) {
                Log.d("RESPONSEAPI", "" + response.toString());
                if (response.isSuccessful()) {
                    productTitleModelArrayList = (ArrayList<ProductTitleModel>) response.body();
                    // Each item's name is appended, so the spinner holds one entry per returned
                    // model, duplicates included.
                    for (int i = 0; i < productTitleModelArrayList.size(); i++) {
                        productTitleModels.add(productTitleModelArrayList.get(i).getItemName());
                    }
                    adapter = new SpinnerAdapter(mContext, productTitleModels);
                    prdtCatLst.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProductTitleModel>> call, Throwable t) {
                // A failure is only logged, and the spinner is left with no entries.
                Log.d("ERROR", "" + t.getMessage());
            }
        });
    }

    /**
     * Date is checked before time, so only the first missing field is reported and nothing is
     * saved.
     */
    public void addReminder(View view){
        // The selection is null when the spinner has no adapter or no items, and the title then
        // becomes an empty string.
        String productTitle = prdtCatLst.getSelectedItem() == null ? "" : prdtCatLst.getSelectedItem().toString();
        String date = etCusDate.getText().toString();
        String time = tvTime.getText().toString();
        if(date.isEmpty()){
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();
        }else if(time.isEmpty()){
            Toast.makeText(mContext, "Please Select Time", Toast.LENGTH_LONG).show();
        }else {
            String reminderTime = date + " " + time;
            // The stored start date gets a midnight suffix: a date text D becomes "D 00:00:00".
            // The time text is stored on its own, unchanged.
            AlarmContent alarmContent = new AlarmContent(productTitle, date+" 00:00:00", time);
            // Only a positive row id counts as success. Any other value skips the toast, the alarm
            // and the navigation.
            long value = databaseHelper.insertReminder(alarmContent);
            if (value > 0) {
                Toast.makeText(mContext, getString(R.string.reminder_added), Toast.LENGTH_LONG).show();
                // Shared static field that holds the title of the most recently saved reminder.
                RunnerConstants.title = productTitle;

                // "hh" is the 12-hour clock read together with the "a" marker. A time text of
                // "07:30 PM" therefore resolves to 19:30 on the chosen day, in the device's
                // default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                Date convertedDate = null;
                try {
                    convertedDate = sdf.parse(reminderTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long alarmTime = convertedDate.getTime();
                // The millisecond clock is cut to an int and used as the PendingIntent request
                // code. Reminders saved at different moments get different codes, so their alarms
                // do not replace one another.
                int requestId = (int) System.currentTimeMillis();
                startAlert(alarmTime, requestId);

                // The fresh list takes the place of the list this form was opened from.
                Intent intentAddReminder = new Intent(mContext, ReminderListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentAddReminder);
                finish();
            }
        }
    }

    /**
     * Sets a one-shot RTC_WAKEUP alarm at the given wall-clock time that broadcasts to
     * BootReceiverForAlarm, with the request code also put in the extras. A second call with the
     * same request code matches the earlier PendingIntent, so that alarm is replaced instead of
     * added.
     */
    public void startAlert(long timerInMillis, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, BootReceiverForAlarm.class);
        intent.putExtra("requestCode", requestCode);
        alarmManager.set(AlarmManager.RTC_WAKEUP, timerInMillis, PendingIntent.getBroadcast(
                this, requestCode, intent, 0));
    }
}
