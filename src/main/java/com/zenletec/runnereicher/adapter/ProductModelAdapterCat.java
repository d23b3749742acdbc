/*
 * Shows one button per product category. Tapping a button does not put the category in intent
 * extras: it writes the name into the static RunnerConstants.PRODUCT_CAT_NAME and then opens
 * ProductTitle. The next screen depends on that shared static value being set before it starts.
 */
package com.zenletec.runnereicher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenletec.runnereicher.ProductTitle;
import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.model.ProductCatModel;
import com.zenletec.runnereicher.utility.RunnerConstants;

import java.util.ArrayList;

public class ProductModelAdapterCat extends RecyclerView.Adapter<ProductModelAdapterCat.MyModelHolder> {

    private ArrayList<ProductCatModel> mData;
    Context mContex;

    public ProductModelAdapterCat(Context contex, ArrayList<ProductCatModel> data) {
        this.mContex = contex;
        this.mData = data;
    }

    public class MyModelHolder extends  RecyclerView.ViewHolder {
        private Button product_cat_name;
        public MyModelHolder(View itemView) {
            super(itemView);
            product_cat_name=(Button) itemView.findViewById(R.id.btnProductName);
        }
    }

    @Override
    public MyModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // Uses the same product_cat_list_row layout and btnProductName button as
         // LocationCatAdapter.
         View view = LayoutInflater.from(mContex).inflate(R.layout.product_cat_list_row, parent, false);
         return new MyModelHolder(view);
    }

    @Override
    public void onBindViewHolder(MyModelHolder holder, final int position) {

        final String  modelcat_name=mData.get(position).getItemCategoryName();

        holder.product_cat_name.setText(modelcat_name);

        holder.product_cat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                Intent in=new Intent(mContex, ProductTitle.class);
                // Set before startActivity so that ProductTitle sees it. The value stays until
                // another tap overwrites it.
                RunnerConstants.PRODUCT_CAT_NAME=modelcat_name;
                mContex.startActivity(in);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
