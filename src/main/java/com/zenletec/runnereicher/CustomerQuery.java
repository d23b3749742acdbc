/*
 * Collects a customer's details and a product choice, then hands them to the user's mail app as a
 * prefilled message. onCreate binds the fields and starts loading categories. Once the category
 * spinner has items, its selection listener loads the product list, filtered by the selected
 * category's text, so categories must arrive before products can show. Both loads are asynchronous
 * Retrofit calls that share one progress dialog, and their callbacks fill the spinners. send reads
 * whatever the fields and spinners hold when it is called, without checking them.
 */
package com.zenletec.runnereicher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenletec.runnereicher.adapter.SpinnerAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.ProductCatModel;
import com.zenletec.runnereicher.model.ProductTitleModel;
import com.zenletec.runnereicher.utility.DrivingDatePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerQuery extends AppCompatActivity{

    private DrivingDatePicker datePicker;
    Spinner prdtCatLst;
    Spinner prdtLst;
    EditText cusName;
    EditText cusAddress;
    EditText cusPhn;
    EditText cusEmail;
    EditText etCusDate;
    private SpinnerAdapter adapter;
    /**
     * Replaced by each successful category response body; starts empty.
     */
    private ArrayList<ProductCatModel> productCatList = new ArrayList<>();
    /**
     * Display strings bound to the category spinner; each category response adds to it.
     */
    ArrayList<String> productCatNames = new ArrayList<>();

    private ProgressDialog pDialog;

    /**
     * Product names for the selected category; every product response clears and refills it, and
     * it backs the product spinner.
     */
    ArrayList<String> productItem = new ArrayList<>();

    private Context mContext;

    private ArrayList<ProductTitleModel> productTitleModelArrayList = new ArrayList<>();

    String product_cat_name;

    private LinearLayoutManager mLayoutManager;
    private RecyclerView productTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_query);

        mContext=this;

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Customer Query");
        }

        prdtCatLst=(Spinner)findViewById(R.id.prdtCatLst);
        prdtLst=(Spinner)findViewById(R.id.prdtLst);
        cusName=(EditText)findViewById(R.id.cusName);
        cusAddress=(EditText)findViewById(R.id.cusAddress);
        cusPhn=(EditText)findViewById(R.id.cusPhn);
        cusEmail=(EditText)findViewById(R.id.cusEmail);

        etCusDate = (EditText)findViewById(R.id.etCusDate);
        datePicker = new DrivingDatePicker(mContext);
        // Each tap on the date field opens the picker, which writes into that same field.
        etCusDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.setEditableDatePicker(etCusDate);
            }
        });

        // One dialog serves both loads; it is shown at the start of each and dismissed in every
        // callback, success or failure.
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Loading...");

        // Only categories load here; products wait for a category selection, which the spinner
        // reports once its adapter is set.
        getProductCategories();

        // Reload the product list whenever a category is chosen
        prdtCatLst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including the first automatic one, fetches the whole product
                // list again.
                getProductTitles();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * A spinner with no selection yet, because its list has not loaded, sends an empty value.
     */
    public void send(View view) {

        // Each line pairs a label with the current text, so a name of Ann and an empty address
        // give a body that starts "Name: Ann\nAddress: \n".
        String textDiv =
                "Name: " + cusName.getText().toString() + "\n"
                + "Address: " + cusAddress.getText().toString() + "\n"
                + "Phone: " + cusPhn.getText().toString() + "\n"
                + "Email: " + cusEmail.getText().toString() + "\n"
                + "Date: " + etCusDate.getText().toString() + "\n"
                + "Product Category: " + (prdtCatLst.getSelectedItem() == null ? "" : prdtCatLst.getSelectedItem().toString()) + "\n"
                + "Product Name: " + (prdtLst.getSelectedItem() == null ? "" : prdtLst.getSelectedItem().toString());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with a mailto URI opens a draft in the user's mail app, with subject, body
        // and recipient carried as query parameters; the body is encoded so that its text can't end them.
        intent.setData(Uri.parse("mailto:"
                + "?subject=" + "Test Driving"
                + "&body=" + Uri.encode(textDiv)
                + "&to=" + "contact@mail.example"));
        startActivity(intent);
    }

    /**
     * Category names are appended to productCatNames, in response order, and bound to
     * prdtCatLst.
     */
    private void getProductCategories() {
        pDialog.show();

        Call<List<ProductCatModel>>call = AppClient.getApiService().getAllItemCategories();
        call.enqueue(new Callback<List<ProductCatModel>>() {
            @Override
            public void onResponse(Call<List<ProductCatModel>> call, Response<List<ProductCatModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                pDialog.dismiss();
                // A non-success response leaves the lists and the spinner as they were, with the
                // dialog already closed.
                if (response.isSuccessful()){

                    productCatList = (ArrayList<ProductCatModel>) response.body();
                    for (int i = 0; i < productCatList.size(); i++) {
                        ProductCatModel obj = productCatList.get(i);
                        productCatNames.add(obj.getItemCategoryName());

                    }
                    Log.d("NAMEARRAY",""+productCatList.size());
                    // Setting an adapter with items makes the spinner select its first entry,
                    // which fires the listener and starts getProductTitles.
                    adapter=new SpinnerAdapter(CustomerQuery.this,productCatNames);
                    prdtCatLst.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<List<ProductCatModel>> call, Throwable t) {
                pDialog.dismiss();
                // On a network or conversion failure the spinners keep their contents and only the
                // message is logged.
                Log.d("ERROR",""+t.getMessage());
            }
        });

    }

    /**
     * Fetches every product title, then keeps those whose category name equals the selected
     * category's text, in response order. For example, with Cars selected and titles A (Cars), B
     * (Bikes) and C (Cars), the product spinner ends with A and C.
     */
    private void getProductTitles() {
        pDialog.show();

        Call<List<ProductTitleModel>>call = AppClient.getApiService().getAllItemTitles();
        call.enqueue(new Callback<List<ProductTitleModel>>() {
            @Override
            public void onResponse(Call<List<ProductTitleModel>> call, Response<List<ProductTitleModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                pDialog.dismiss();
                if (response.isSuccessful()){

                    productTitleModelArrayList = (ArrayList<ProductTitleModel>) response.body();

                    Log.d("NAMEARRAY",""+productTitleModelArrayList.size());
                    // Clearing first drops the previous category's products, so switching category
                    // never mixes the two lists.
                    productItem.clear();

                    // Keep only the items belonging to the selected category
                    for (int i = 0; i < productTitleModelArrayList.size(); i++) {
                        // The match is exact and case-sensitive, comparing each model's category
                        // name with the spinner's selected text.
                        if (productTitleModelArrayList.get(i).getItemCategoryName().equals(prdtCatLst.getSelectedItem().toString())){
                            Log.d("NAMEARRAY",""+productTitleModelArrayList.get(i).getItemCategoryName());
                            productItem.add(productTitleModelArrayList.get(i).getItemName());
                        }
                        // The adapter is rebuilt over productItem on each pass, so after the last
                        // pass the spinner is bound to the complete filtered list.
                        adapter=new SpinnerAdapter(CustomerQuery.this,productItem);
                        prdtLst.setAdapter(adapter);

                    }

                }
            }

            @Override
            public void onFailure(Call<List<ProductTitleModel>> call, Throwable t) {
                pDialog.dismiss();
                Log.d("ERROR",""+t.getMessage());
            }
        });

    }

}
