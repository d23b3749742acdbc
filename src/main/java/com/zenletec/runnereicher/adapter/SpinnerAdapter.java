/*
 * A spinner adapter over plain strings, used by AddreminderActivity for product names. getItem
 * returns the string, so the spinner's selected item's toString gives the name. Both view methods
 * build a new TextView on every call and ignore convertView.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {

    private final Context mContext;
    private ArrayList<String> items;

    public SpinnerAdapter(Context context, ArrayList<String> objects) {

       // The caller's list is kept by reference. AddreminderActivity fills it completely before
       // creating this adapter.
       this.items=objects;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(14);
        textView.setText(items.get(position));


        return textView;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        // The 10-pixel padding applies only to drop-down rows; the collapsed view has none.
        textView.setPadding(10, 10, 10, 10);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(items.get(position));

        return textView;
    }
}
