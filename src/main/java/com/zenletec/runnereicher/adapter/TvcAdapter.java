/*
 * Binds a list of TvcModel entries to RecyclerView rows. onCreateViewHolder inflates the
 * activity_tvc layout into a MyModelHolder, and onBindViewHolder fills that holder's title and
 * image from the entry at the given position. The image URL is the catalogue host path plus the
 * entry's picture value, loaded through PicassoUtils with the p1 drawable as placeholder. Tapping
 * a title opens WebviewTvcActivity with the entry's name and URL as extras. The constructor keeps
 * the caller's list object itself, so getItemCount reflects its current size.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.WebviewTvcActivity;
import com.zenletec.runnereicher.model.TvcModel;
import com.zenletec.runnereicher.utility.PicassoUtils;

import java.util.ArrayList;

public class TvcAdapter extends RecyclerView.Adapter<TvcAdapter.MyModelHolder> {

    private ArrayList<TvcModel> mData;
    Context mContex;
    /**
     * Overwritten on every bind, so it holds only the URL of the row bound most recently and is
     * not per-row state.
     */
    String tvc_img;

    public TvcAdapter(Context context, ArrayList<TvcModel> myDataset) {
        mData = myDataset;
        mContex = context;
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still applies the XML layout params.
        View view = LayoutInflater.from(mContex).inflate(R.layout.activity_tvc, viewGroup, false);
        return new MyModelHolder(view);
    }

    //called for each row,
    @Override
    public void onBindViewHolder(final MyModelHolder myModelHolder, int position) {
        // Declared final so the click listener created below can capture the entry.
        final TvcModel data = mData.get(position);
        final String tvcName = data.getTvcName();
        // For a picture value of "a.jpg" this gives ".../app/a.jpg", with no separator added.
        tvc_img = "https://www.catalog-host.example/app/"+data.getTvcPic();
        // The placeholder drawable, target view and the two size numbers are handed to
        // PicassoUtils unchanged.
        PicassoUtils.setImageResizeFromUrl(mContex, tvc_img,
                mContex.getResources().getDrawable(R.drawable.p1),
                myModelHolder.tvcImg, 313, 161);

        Log.d("NAME", tvcName);
        myModelHolder.tvc_title.setText(tvcName);

        // Each bind replaces the listener left by the row's previous item, so a recycled row
        // always opens its current entry.
        myModelHolder.tvc_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContex, WebviewTvcActivity.class);
                intent.putExtra("TVC_NAME", data.getTvcName());
                intent.putExtra("TVC_URL", data.getTvcUrl());
                mContex.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {//how many items to display
        return mData.size();
    }

    /**
     * Looks up the two views once when the row is created, so binding a recycled row needs no
     * findViewById calls.
     */
    public class MyModelHolder extends RecyclerView.ViewHolder {

        private TextView tvc_title;
        private ImageView tvcImg;

        public MyModelHolder(View itemView) {
            super(itemView);
            tvc_title = (TextView) itemView.findViewById(R.id.tvcTitle);
            tvcImg = (ImageView) itemView.findViewById(R.id.tvcImg);
        }
    }
}
