/*
 * Loads the product categories once, on creation, with a single Retrofit call and binds them to a
 * vertical RecyclerView through ProductModelAdapterCat. A progress dialog is shown before the call
 * and dismissed in both callbacks. On an error status or a failed request, the list is left
 * without an adapter.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.zenletec.runnereicher.adapter.ProductModelAdapterCat;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.ProductCatModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the product categories from the server; a category opens its products in ProductTitle.
 */
public class ProductCat extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;

    private RecyclerView productCat;

    private ProductModelAdapterCat adapter;

    /**
     * Replaced by the response body on success; this empty initial list is never handed to an
     * adapter.
     */
    private ArrayList<ProductCatModel> productCatList = new ArrayList<>();

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);
        ActionBar ac = getSupportActionBar();
        if(ac!=null){
            ac.setTitle("Product Category");
        }
        productCat = (RecyclerView) findViewById(R.id.productCat);
        mLayoutManager = new LinearLayoutManager(ProductCat.this, LinearLayoutManager.VERTICAL, false);
        productCat.setLayoutManager(mLayoutManager);

        pDialog = new ProgressDialog(ProductCat.this);
        pDialog.setMessage("Loading...");

        // Called only after pDialog is built, since the request shows the dialog straight away.
        getProductCategories();
    }

    private void getProductCategories(){
        pDialog.show();
        Call<List<ProductCatModel>> call = AppClient.getApiService().getAllItemCategories();
        call.enqueue(new Callback<List<ProductCatModel>>() {
            @Override
            public void onResponse(Call<List<ProductCatModel>> call, Response<List<ProductCatModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                // Dismissed before the status check, so an error status does not leave the dialog
                // up.
                pDialog.dismiss();
                if(response.isSuccessful()){
                    productCatList = (ArrayList<ProductCatModel>) response.body();
                    Log.d("NAMEARRAY",""+productCatList.size());

                    // A new adapter is built for each successful response; CatalogTest expects the
                    // rows in the order they were received, for example "Trucks" second when it is
                    // the second category.
                    adapter = new ProductModelAdapterCat(ProductCat.this, productCatList);
                    productCat.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProductCatModel>> call, Throwable t) {
                pDialog.dismiss();
                Log.d("ERROR",""+t.getMessage());
            }
        });

    }
}
