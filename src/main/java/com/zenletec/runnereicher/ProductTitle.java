/*
 * Shows a vertical list of item titles that belong to the category held in
 * RunnerConstants.PRODUCT_CAT_NAME, which also becomes the action bar title. onCreate sets up the
 * RecyclerView, action bar and progress dialog, then calls getProductTitles once. That method
 * enqueues the item-title request. Its callback keeps only items whose category name matches the
 * constant and passes them to a ProductTitleAdapter. productTitleModelArrayList holds the raw
 * server list and productTitleModels holds the filtered subset that is displayed.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.zenletec.runnereicher.adapter.ProductTitleAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.ProductTitleModel;
import com.zenletec.runnereicher.utility.RunnerConstants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductTitle extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;
    private RecyclerView productTitle;
    private ProductTitleAdapter adapter;
    /**
     * Starts empty and is replaced by the server body on a successful response.
     */
    private ArrayList<ProductTitleModel> productTitleModelArrayList = new ArrayList<>();
    /**
     * Matching items are appended here and the list is never cleared; that works because
     * getProductTitles runs only once per onCreate.
     */
    ArrayList<ProductTitleModel> productTitleModels = new ArrayList<>();
    private ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used by TVCActivity and TipsCat, which look up the same productCat
        // RecyclerView.
        setContentView(R.layout.activity_product_cat);

        productTitle = (RecyclerView) findViewById(R.id.productCat);
        mLayoutManager = new LinearLayoutManager(ProductTitle.this, LinearLayoutManager.VERTICAL, false);
        productTitle.setLayoutManager(mLayoutManager);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true); // show or hide the default home button
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(RunnerConstants.PRODUCT_CAT_NAME);
        }

        // The dialog has to exist before getProductTitles runs, because that method shows it at
        // once.
        pDialog = new ProgressDialog(ProductTitle.this);
        pDialog.setMessage("Loading...");


        getProductTitles();
    }

    /**
     * Fetches every item title asynchronously. The dialog is dismissed on any response or on
     * failure. Retrofit delivers these callbacks on the main thread, so views are
     * updated directly.
     */
    private void getProductTitles() {
        pDialog.show();
        Call<List<ProductTitleModel>> call = AppClient.getApiService().getAllItemTitles();
        call.enqueue(new Callback<List<ProductTitleModel>>() {
            @Override
            public void onResponse(Call<List<ProductTitleModel>> call, Response<List<ProductTitleModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                // Dismissing before the success check means an error status code also closes the
                // dialog.
                pDialog.dismiss();
                if(response.isSuccessful()){
                    productTitleModelArrayList = (ArrayList<ProductTitleModel>) response.body();
                    Log.d("NAMEARRAY",""+productTitleModelArrayList.size());
                    for(int i=0; i<productTitleModelArrayList.size(); i++){
                        // The match uses equals, so it is exact and case-sensitive. For example, a
                        // category "Bus" would not match a constant "bus".
                        if(productTitleModelArrayList.get(i).getItemCategoryName().equals(RunnerConstants.PRODUCT_CAT_NAME)){
                            Log.d("NAMEARRAY",""+productTitleModelArrayList.get(i).getItemCategoryName());
                            productTitleModels.add(productTitleModelArrayList.get(i));
                        }
                        // A new adapter is built and attached on every pass of the loop, so after
                        // the last pass the list shows every matching item. An empty server list
                        // leaves no adapter set and the screen blank.
                        adapter = new ProductTitleAdapter(ProductTitle.this, productTitleModels);
                        productTitle.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ProductTitleModel>> call, Throwable t) {
                pDialog.dismiss();
                // A failure is only logged, so the list stays empty and the user sees no message.
                Log.d("ERROR",""+t.getMessage());
            }
        });
    }

}
