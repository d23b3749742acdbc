/*
 * Shows saved reminders with title, time and a formatted start date, each row with a delete
 * control. A delete removes the row from SQLite by its id and then starts ReminderListActivity
 * again with FLAG_ACTIVITY_CLEAR_TOP, so the list is rebuilt from the database. The in-memory list
 * given to the constructor is never changed here.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.activity.ReminderListActivity;
import com.zenletec.runnereicher.databases.SqliteDatabaseHelper;
import com.zenletec.runnereicher.model.AlarmContent;
import com.zenletec.runnereicher.utility.reminder_utils.DateUtils;

import java.util.ArrayList;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.MyModelHolder> {

    private ArrayList<AlarmContent> mData;
    Context mContex;
    private SqliteDatabaseHelper databaseHelper;


    public ReminderAdapter(Context contex, ArrayList<AlarmContent> data) {
        this.mContex = contex;
        this.mData = data;
        // The database helper comes from the shared getInstance, not a new helper.
        databaseHelper = SqliteDatabaseHelper.getInstance(contex);

    }

    public class MyModelHolder extends  RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvDate;
        private LinearLayout llDelete;
        public MyModelHolder(View itemView) {
            super(itemView);
            tvTitle=(TextView) itemView.findViewById(R.id.tvTitle);
            tvTime=(TextView) itemView.findViewById(R.id.tvTime);
            tvDate=(TextView) itemView.findViewById(R.id.tvDate);
            llDelete=(LinearLayout)itemView.findViewById(R.id.llDelete);
        }
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         View view = LayoutInflater.from(mContex).inflate(R.layout.reminder_list_item, parent, false);
         return new MyModelHolder(view);
    }

    @Override
    public void onBindViewHolder(MyModelHolder holder, final int position) {
        final AlarmContent  alarmContent = mData.get(position);
        final String title = alarmContent.getProductTitle();
        final String time = alarmContent.getTimeFrequency();
        // AddreminderActivity stores the start date as the picked date followed by " 00:00:00";
        // DateUtils.convertAvailDate turns it into display text.
        final String date = alarmContent.getStartDate();
        holder.tvTitle.setText(title);
        holder.tvTime.setText(time);
        holder.tvDate.setText(DateUtils.convertAvailDate(date));

        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ALARMID", "" + alarmContent.getId());
                // The reminder's id is converted to an Integer, and the database row with that id
                // is deleted.
                databaseHelper.deleteItem(Integer.valueOf(alarmContent.getId()));
                // mData still holds the deleted entry, so this redraw alone shows the same rows.
                // The restart below brings the updated list.
                notifyDataSetChanged();
                Toast.makeText(mContex, "Deleted Succcessfully", Toast.LENGTH_LONG).show();
                // A fresh list activity, which takes the place of this one, reloads the rows from
                // the database. mContex must be a context that can start activities.
                mContex.startActivity(new Intent(mContex, ReminderListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));


            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
