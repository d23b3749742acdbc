/*
 * A screen that lists the saved reminders in a vertical RecyclerView and opens the form for adding
 * new ones. onCreate reads every reminder row once and gives the rows to a ReminderAdapter, so the
 * list shows the database as it was when the activity was created. Saving a reminder or deleting a
 * row starts this activity again with FLAG_ACTIVITY_CLEAR_TOP, which loads the list anew. Each
 * creation also asks ReminderServiceScheduleReceiver to schedule its alarms.
 */
package com.zenletec.runnereicher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.adapter.ReminderAdapter;
import com.zenletec.runnereicher.databases.SqliteDatabaseHelper;
import com.zenletec.runnereicher.reminder_service.ReminderServiceScheduleReceiver;

public class ReminderListActivity extends AppCompatActivity {
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private ReminderAdapter adapter;
    private SqliteDatabaseHelper database;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        mContext = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Service Reminders");
        }

        database = new SqliteDatabaseHelper(ReminderListActivity.this);
        // The rows are read here and nowhere else in this activity, so later inserts or deletes
        // show up only when a new instance is created.
        adapter = new ReminderAdapter(mContext, database.getAllReminderItems());

        mRecyclerView = (RecyclerView) findViewById(R.id.reminderList);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // This runs on every creation, including each time a save or a delete reopens the list.
        startedService();
    }

    /**
     * Bound from the layout. This list stays on the back stack under the add screen until a
     * saved reminder opens a fresh list in its place.
     */
    public void add(View view) {
        Intent intentAdd = new Intent(ReminderListActivity.this, AddreminderActivity.class);
        startActivity(intentAdd);
    }

    // Schedules the reminder alarms
    private void startedService() {
        ReminderServiceScheduleReceiver.scheduleAlarms(this);
    }
}
