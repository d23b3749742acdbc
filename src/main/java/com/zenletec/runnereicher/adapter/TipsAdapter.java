/*
 * Shows one button per tip and opens EmergencyActivity when one is tapped. The bound TipsModel's
 * name, link and picture go into three intent extras, which the next screen reads by key.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenletec.runnereicher.EmergencyActivity;
import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.model.TipsModel;

import java.util.ArrayList;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.MyModelHolder> {

    private ArrayList<TipsModel> mData;
    Context mContex;

    public TipsAdapter(Context contex, ArrayList<TipsModel> data) {
        this.mContex = contex;
        this.mData = data;
    }

    public class MyModelHolder extends  RecyclerView.ViewHolder {
        private Button tips_title;
        public MyModelHolder(View itemView) {
            super(itemView);
            tips_title=(Button) itemView.findViewById(R.id.tipsTitle);
        }
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // Each row inflates activity_tips_cat, which must contain a Button with id tipsTitle.
         View view = LayoutInflater.from(mContex).inflate(R.layout.activity_tips_cat, parent, false);
         return new MyModelHolder(view);
    }

    @Override
    public void onBindViewHolder(MyModelHolder holder, final int position) {

        // The model is captured as final so that the click sends the values of the row as it was
        // bound.
        final TipsModel data = mData.get(position);
        final String  tipsName=data.getTipsName();
        Log.d("NAME", tipsName);
        holder.tips_title.setText(tipsName);

        holder.tips_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                Intent in=new Intent(mContex, EmergencyActivity.class);
                in.putExtra("TIPS_NAME",data.getTipsName());
                // TIPS_DETAILS carries the tip's URL from getTipsUrl, not a text body.
                in.putExtra("TIPS_DETAILS",data.getTipsUrl());
                in.putExtra("TIPS_PIC",data.getTipsPic());
                mContex.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
