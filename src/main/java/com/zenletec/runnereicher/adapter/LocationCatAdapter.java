/*
 * A RecyclerView adapter that shows one button per location category. Every row carries the same
 * result string and start coordinates given to the constructor; only the category title differs
 * between rows. Tapping a row puts all four values into the intent for the next screen.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenletec.runnereicher.LocatorAddress;
import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.model.LocationCatModel;

import java.util.ArrayList;

/**
 * Shows each location category name on a button. It shares its row layout with the product
 * category list. Tapping one opens LocatorAddress with that category's stations.
 */
public class LocationCatAdapter extends RecyclerView.Adapter<LocationCatAdapter.MyModelHolder> {

    private ArrayList<LocationCatModel> mData;
    Context mContex;
    /**
     * These three strings are passed through unchanged to every row's click intent.
     */
    private String result, fromLat, fromLog;

    public LocationCatAdapter(Context context, ArrayList<LocationCatModel> data, String result, String fromLat, String fromLog) {

        this.mContex = context;
        this.mData = data;
        this.result = result;
        this.fromLat = fromLat;
        this.fromLog = fromLog;
    }

    public class MyModelHolder extends  RecyclerView.ViewHolder {
        private Button location_cat_name;
        public MyModelHolder(View itemView) {
            super(itemView);
            location_cat_name=(Button) itemView.findViewById(R.id.btnProductName);
        }
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // The row is inflated from the adapter's context, not the parent's. The row layout must
         // contain a Button with id btnProductName.
         View view = LayoutInflater.from(mContex).inflate(R.layout.product_cat_list_row, parent, false);
         return new MyModelHolder(view);
    }

    @Override
    public void onBindViewHolder(MyModelHolder holder, final int position) {

        // The name is captured as a final local at bind time, so the click sends the name of the
        // row as it was bound.
        final String  itemCategoryName=mData.get(position).getItemCategoryName();

        holder.location_cat_name.setText(itemCategoryName);

        holder.location_cat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                // LocatorAddress keeps the stations of this category out of the whole result.
                Intent in=new Intent(mContex, LocatorAddress.class);
                in.putExtra("Title",itemCategoryName);
                in.putExtra("Result",result);
                // The key is spelled "fromLAt" with a capital A, and the receiving screen has to
                // read it with that exact spelling.
                in.putExtra("fromLAt",fromLat);
                in.putExtra("fromLog",fromLog);
                mContex.startActivity(in);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
