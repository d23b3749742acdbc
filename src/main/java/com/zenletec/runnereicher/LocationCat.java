/*
 * Asks for fine-location permission if it is missing. Once the permission is held, it reads the
 * GPS provider's last known location and makes two chained Retrofit calls: first the stations for
 * those coordinates, then the map categories. The stations response is kept as JSON text and
 * handed, with the coordinates, to the category adapter. One progress dialog spans both requests
 * and is dismissed by whichever callback ends the chain. If permission is refused or no location
 * is cached, no request is made and the list gets no adapter.
 */
package com.zenletec.runnereicher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.zenletec.runnereicher.adapter.LocationCatAdapter;
import com.zenletec.runnereicher.api.AppClient;
import com.zenletec.runnereicher.model.LocationCatModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the map categories; a category opens its stations in LocatorAddress, with their distance
 * from the device's last known location.
 */
public class LocationCat extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;

    private RecyclerView locations;

    private LocationCatAdapter adapter;

    private ArrayList<LocationCatModel> locationCatList = new ArrayList<>();

    private ProgressDialog pDialog;

    /**
     * Set by getStations before the category call starts, and all three are read when the adapter
     * is built: fromLat and fromLog hold the coordinates as decimal text, and stations holds the
     * whole stations array as JSON text.
     */
    String fromLat, fromLog, stations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);
        ActionBar ac = getSupportActionBar();
        if(ac!=null){
            ac.setTitle("Station Locator");
        }
        locations = (RecyclerView) findViewById(R.id.productCat);
        mLayoutManager = new LinearLayoutManager(LocationCat.this, LinearLayoutManager.VERTICAL, false);
        locations.setLayoutManager(mLayoutManager);

        pDialog = new ProgressDialog(LocationCat.this);
        pDialog.setMessage("Loading...");

        // With the permission already granted, the chain starts at once; otherwise it starts from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getStations();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested; a denial or an
        // empty result leaves the list without an adapter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getStations();
        }
    }

    /**
     * Fetches every station with its distance from the last known location, then the categories.
     */
    @SuppressLint("MissingPermission")
    private void getStations(){
        // Only the cached GPS fix is read and no updates are requested, so a device with no cached
        // fix gets no stations.
        Location origin = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Returning before pDialog.show means there is no dialog to dismiss on this path.
        if (origin == null) {
            Toast.makeText(this, "Location not available", Toast.LENGTH_LONG).show();
            return;
        }
        // For example, a fix at 23.8103, 90.4125 is sent as the strings "23.8103" and "90.4125".
        fromLat = String.valueOf(origin.getLatitude());
        fromLog = String.valueOf(origin.getLongitude());

        // The dialog stays up through both requests; on success this call leaves it to the
        // category callback to dismiss.
        pDialog.show();
        Call<JsonArray> call = AppClient.getApiService().getAllLocations(fromLat, fromLog);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                if(response.isSuccessful()){
                    // JsonArray.toString gives the array back as JSON text, which is passed along
                    // unparsed.
                    stations = response.body().toString();
                    // Categories are fetched only after stations is stored, because the adapter
                    // built in that callback needs the stations text.
                    getLocationCategories();
                } else {
                    // An error status ends the chain here, so the dialog is dismissed without
                    // fetching categories.
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                pDialog.dismiss();
                Log.d("ERROR",""+t.getMessage());
            }
        });
    }

    private void getLocationCategories(){
        Call<List<LocationCatModel>> call = AppClient.getApiService().getAllLocationCategories();
        call.enqueue(new Callback<List<LocationCatModel>>() {
            @Override
            public void onResponse(Call<List<LocationCatModel>> call, Response<List<LocationCatModel>> response) {
                Log.d("RESPONSEAPI",""+response.toString());
                // Dismissed before the status check, so the dialog closes on an error status as
                // well as on success.
                pDialog.dismiss();
                if(response.isSuccessful()){
                    locationCatList = (ArrayList<LocationCatModel>) response.body();
                    Log.d("NAMEARRAY",""+locationCatList.size());

                    adapter = new LocationCatAdapter(LocationCat.this, locationCatList, stations, fromLat, fromLog);
                    locations.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<LocationCatModel>> call, Throwable t) {
                pDialog.dismiss();
                Log.d("ERROR",""+t.getMessage());
            }
        });
    }
}
