/*
 * Lists emergency tips from the server in a vertical RecyclerView. onCreate reuses the
 * product-category layout, sets up the list and progress dialog, and calls getTips. getTips
 * enqueues the request. On success it passes the whole returned list to a TipsAdapter. Failures
 * and error status codes leave the list empty once the dialog closes.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.zenletec.runnereicher.adapter.TipsAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.TipsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TipsCat extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;

    private RecyclerView tips;

    private TipsAdapter adapter;

    /**
     * Starts empty and is replaced by the server body on success.
     */
    private ArrayList<TipsModel> tipsList = new ArrayList<>();

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);
        ActionBar ac = getSupportActionBar();
        if(ac!=null){
            ac.setTitle("Emergency Tips");
        }
        tips = (RecyclerView) findViewById(R.id.productCat);
        mLayoutManager = new LinearLayoutManager(TipsCat.this, LinearLayoutManager.VERTICAL, false);
        tips.setLayoutManager(mLayoutManager);

        // Must be created before getTips, which shows it straight away.
        pDialog = new ProgressDialog(TipsCat.this);
        pDialog.setMessage("Loading...");

        getTips();
    }


    /**
     * Asynchronous fetch; the dialog is dismissed on any response or on failure.
     */
    private void getTips(){
        pDialog.show();
        Call<List<TipsModel>> call = AppClient.getApiService().getAllTips();
        call.enqueue(new Callback<List<TipsModel>>() {
            @Override
            public void onResponse(Call<List<TipsModel>> call, Response<List<TipsModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                // Dismissing before the success check also covers error status codes.
                pDialog.dismiss();
                if(response.isSuccessful()){
                    tipsList = (ArrayList<TipsModel>) response.body();
                    Log.d("NAMEARRAY",""+tipsList.size());

                    // One adapter per successful response. An empty body shows an empty list.
                    adapter = new TipsAdapter(TipsCat.this, tipsList);
                    tips.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<TipsModel>> call, Throwable t) {
                pDialog.dismiss();
                // The error is only logged, so the screen stays blank.
                Log.d("ERROR",""+t.getMessage());
            }
        });

    }
}
