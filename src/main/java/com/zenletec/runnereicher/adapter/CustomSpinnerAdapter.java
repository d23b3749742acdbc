/*
 * A spinner adapter that shows the item name of each ProductTitleModel. Unlike SpinnerAdapter it
 * holds whole models, so getItem returns the model itself. Both view methods build a new TextView
 * on every call and ignore convertView.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenletec.runnereicher.model.ProductTitleModel;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {

    private final Context mContext;
    private ArrayList<ProductTitleModel> items;

    public CustomSpinnerAdapter(Context context, ArrayList<ProductTitleModel> objects) {

       // The caller's list is kept by reference, not copied, so later changes to it change what
       // the spinner shows.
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
        // The row id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(14);
        textView.setText(items.get(position).getItemName());
        // The collapsed view is set to black text, while drop-down rows keep the default text
        // color.
        textView.setTextColor(Color.parseColor("#000000"));

        return textView;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(items.get(position).getItemName());

        return textView;


    }


}
