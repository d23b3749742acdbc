/*
 * Collects a test-drive request: name, address, phone, email, a date chosen through
 * DrivingDatePicker, and an item picked from a Spinner. onCreate binds the fields, attaches the
 * date picker to the date field and starts getProductTitles. That method fills the spinner with
 * every item name from the server, with no category filter. send takes a View so it can serve as a
 * click handler. It builds a plain-text body from the current field values and opens a mailto URI
 * for an email app to compose. It does not wait for the spinner to load.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenletec.runnereicher.adapter.SpinnerAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.ProductTitleModel;
import com.zenletec.runnereicher.utility.DrivingDatePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDriving extends AppCompatActivity {

    Spinner prdtLst;
    private EditText cusName, cusAddress, cusPhn, cusEmail, etCusDate;
    private SpinnerAdapter adapter;
    private ArrayList<ProductTitleModel> productTitleModelArrayList = new ArrayList<>();
    /**
     * Item names shown in the spinner, in server order; duplicates are kept.
     */
    ArrayList<String> productTitleModels = new ArrayList<>();
    private DrivingDatePicker datePicker;
    private Context mContext;

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_driving);

        mContext = TestDriving.this;

        ActionBar ac = getSupportActionBar();
        if(ac!=null){
            ac.setTitle("Test Driving");
        }
        prdtLst = (Spinner) findViewById(R.id.prdtLst2);

        cusName = (EditText) findViewById(R.id.cusName2);
        cusAddress = (EditText) findViewById(R.id.cusAddress2);
        cusPhn = (EditText) findViewById(R.id.cusPhn2);
        cusEmail = (EditText) findViewById(R.id.cusEmail2);
        etCusDate = (EditText) findViewById(R.id.etCusDate);
        // The picker is tied to this activity's context and fills etCusDate when the field is
        // tapped.
        datePicker = new DrivingDatePicker(mContext);

        etCusDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.setEditableDatePicker(etCusDate);
            }
        });
        getProductTitles();
    }

    public void send(View v) {
        // The fields are read as typed, with no validation. For example, an empty phone field
        // gives the line "Phone: " with nothing after it. getSelectedItem is null while the
        // spinner has no items, which is why the service name falls back to "".
        String m = "Name: "+cusName.getText().toString()+"\nAddress: "+cusAddress.getText().toString()+"\nPhone: "+cusPhn.getText().toString()+"\nEmail: "+cusEmail.getText().toString()+"\nDate: "+etCusDate.getText().toString()+"\nService Name: "+(prdtLst.getSelectedItem() == null ? "" : prdtLst.getSelectedItem().toString());
        Intent i=new Intent(Intent.ACTION_VIEW);
        // Uri.encode percent-encodes the body so that newlines and any & in user input cannot
        // split the query. The recipient travels as a "to" query parameter with an empty mailto
        // path.
        Uri u= Uri.parse("mailto:?subject=Test Driving&body="+Uri.encode(m)+"&to=testdrive@mail.example");
        i.setData(u);
        // ACTION_VIEW on a mailto: URI lets the system choose an email app. If none can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(i);
    }

    private void getProductTitles() {
        Call<List<ProductTitleModel>> call = AppClient.getApiService().getAllItemTitles();
        call.enqueue(new Callback<List<ProductTitleModel>>() {
            @Override
            public void onResponse(Call<List<ProductTitleModel>> call, Response<List<ProductTitleModel>> response) {
                Log.d("RESPONSEAPI", "" + response.toString());
                if (response.isSuccessful()) {
                    productTitleModelArrayList = (ArrayList<ProductTitleModel>) response.body();
                    Log.d("NAMEARRAY", "" + productTitleModelArrayList.size());
                    for (int i = 0; i < productTitleModelArrayList.size(); i++) {
                        // The category is logged but not used for filtering here.
                        Log.d("NAMEARRAY", "" + productTitleModelArrayList.get(i).getItemCategoryName());
                        productTitleModels.add(productTitleModelArrayList.get(i).getItemName());
                    }


                    // Built once after the loop, from the full list of names.
                    adapter = new SpinnerAdapter(TestDriving.this, productTitleModels);
                    prdtLst.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<ProductTitleModel>> call, Throwable t) {
                // the progress dialog is never created on this screen
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                // On failure the spinner stays empty, and send then reports a blank service name.
                Log.d("ERROR", "" + t.getMessage());
            }
        });
    }
}
