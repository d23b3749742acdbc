/*
 * Lists products by name and opens ProductDetails when a name is tapped. On a click, the bound
 * ProductTitleModel's fifteen fields are copied into string-keyed intent extras, so the details
 * screen rebuilds the product from those extras alone. Only the title text view responds to taps.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenletec.runnereicher.ProductDetails;
import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.model.ProductTitleModel;

import java.util.ArrayList;

public class ProductTitleAdapter extends RecyclerView.Adapter<ProductTitleAdapter.MyModelHolder> {

    private ArrayList<ProductTitleModel> mData;
    Context mContex;

    public ProductTitleAdapter(Context contex, ArrayList<ProductTitleModel> data) {
        this.mContex = contex;
        this.mData = data;
    }

    public class MyModelHolder extends  RecyclerView.ViewHolder {
        private TextView product_title;
        public MyModelHolder(View itemView) {
            super(itemView);
            product_title=(TextView) itemView.findViewById(R.id.product_title);
        }
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         View view = LayoutInflater.from(mContex).inflate(R.layout.product_title_list_row, parent, false);
         return new MyModelHolder(view);
    }

    @Override
    public void onBindViewHolder(MyModelHolder holder, final int position) {

        // The model is captured as final so that the click handler reads fields from the row as it
        // was bound, not from a later position.
        final ProductTitleModel data = mData.get(position);
        final String  productName=data.getItemName();
        Log.d("NAME", productName);
        holder.product_title.setText(productName);

        // The listener is on the title text view only, so taps on the rest of the row do nothing.
        holder.product_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                Intent in=new Intent(mContex, ProductDetails.class);
                // The receiving screen must read these exact keys. Some keys are shorter than the
                // getter names: ITEM_WHEEL holds the wheelbase, ITEM_MAX the max power and
                // ITEM_APP the application.
                in.putExtra("ITEM_NAME",data.getItemName());
                in.putExtra("ITEM_GVW",data.getItemGvw());
                in.putExtra("ITEM_GEAR",data.getItemGear());
                in.putExtra("ITEM_ENGINE",data.getItemEngine());
                in.putExtra("ITEM_WHEEL",data.getItemWheelbase());
                in.putExtra("ITEM_MAX",data.getItemMaxpower());
                in.putExtra("ITEM_TORQUE",data.getItemMaxtorque());
                in.putExtra("ITEM_STEERING",data.getItemSteering());
                in.putExtra("ITEM_BREAK",data.getItemBreaks());
                in.putExtra("ITEM_TYRES",data.getItemTyres());
                in.putExtra("ITEM_TANK",data.getItemTank());
                in.putExtra("ITEM_USP",data.getItemUsp());
                in.putExtra("ITEM_URL",data.getItemUrl());
                in.putExtra("ITEM_PIC",data.getItemPic());
                in.putExtra("ITEM_APP",data.getItemApplication());
                mContex.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
