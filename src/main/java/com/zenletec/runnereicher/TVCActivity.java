/*
 * Lists TV commercials from the server in a vertical RecyclerView titled "Runner Motors TVC".
 * onCreate sets up the list and the progress dialog, then getTvcs enqueues the request. A
 * successful response hands the whole returned list, unfiltered, to a TvcAdapter. A failure or an
 * error status leaves the list empty after the dialog closes.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.zenletec.runnereicher.adapter.TvcAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.TvcModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TVCActivity extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;

    private RecyclerView tvcs;

    private TvcAdapter adapter;

    /**
     * Replaced by the server body on success, and the adapter receives that same list object.
     */
    private ArrayList<TvcModel> tvcList = new ArrayList<>();

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the layout of ProductTitle, so the RecyclerView id is productCat.
        setContentView(R.layout.activity_product_cat);
        ActionBar ac = getSupportActionBar();
        if(ac!=null){
            ac.setTitle("Runner Motors TVC");
        }
        tvcs = (RecyclerView) findViewById(R.id.productCat);
        mLayoutManager = new LinearLayoutManager(TVCActivity.this, LinearLayoutManager.VERTICAL, false);
        tvcs.setLayoutManager(mLayoutManager);

        // Created before getTvcs, which shows it immediately.
        pDialog = new ProgressDialog(TVCActivity.this);
        pDialog.setMessage("Loading...");

        getTvcs();
    }

    /**
     * Asynchronous fetch; the dialog is dismissed on any response or on failure.
     * Callbacks arrive on the main thread, so the RecyclerView is set directly.
     */
    private void getTvcs(){
        pDialog.show();
        Call<List<TvcModel>> call = AppClient.getApiService().getAllTvc();
        call.enqueue(new Callback<List<TvcModel>>() {
            @Override
            public void onResponse(Call<List<TvcModel>> call, Response<List<TvcModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                // Dismissing before the success check means non-2xx codes also close the dialog.
                pDialog.dismiss();
                if(response.isSuccessful()){
                    tvcList = (ArrayList<TvcModel>) response.body();
                    Log.d("NAMEARRAY",""+tvcList.size());

                    // The adapter is created once per successful response. An empty body gives an
                    // attached adapter with no rows.
                    adapter = new TvcAdapter(TVCActivity.this, tvcList);
                    tvcs.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<TvcModel>> call, Throwable t) {
                pDialog.dismiss();
                // Only logged, so the list stays empty.
                Log.d("ERROR",""+t.getMessage());
            }
        });

    }

}
