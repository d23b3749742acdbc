/*
 * Lists the stations of one map category and opens a map for the tapped station. The caller passes
 * as extras a title, a JSON array of stations as a string, and the starting coordinates. onCreate
 * filters the array by title into stationList, formats each distance and shows the list in a
 * RecyclerView. A tap reads the row's values back and forwards them, with the starting
 * coordinates, to MapsActivity.
 */
package com.zenletec.runnereicher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenletec.runnereicher.adapter.MyRecyclerviewAdapter;
import com.zenletec.runnereicher.model.Name;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocatorAddress extends AppCompatActivity{

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    String final_result,title,maphone;
    ListAdapter adapter;
    ListView mlist;

    /**
     * Starting coordinates from the caller, passed unchanged to the map screen.
     */
    String fromLat,fromLog;

    /**
     * The same list object goes to each adapter built here, so filling it later in onCreate fills
     * what the list draws.
     */
    private ArrayList<Name> stationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);

        final Intent in = getIntent();

        // The title also serves as the filter: only stations whose map_category_name equals it are
        // kept.
        title=in.getStringExtra("Title");

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(title);
        }

        final_result=in.getStringExtra("Result");
        maphone=in.getStringExtra("Phone");
        fromLat=in.getStringExtra("fromLAt");
        fromLog=in.getStringExtra("fromLog");

        mRecyclerView = (RecyclerView) findViewById(R.id.productCat);

// use this setting to improve performance if you know that changes
// in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

// use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

// specify an adapter
        mAdapter = new MyRecyclerviewAdapter(stationList);
        mRecyclerView.setAdapter(mAdapter);

        try {
            // A malformed Result string, or a station missing any key that is read, throws
            // JSONException and stops parsing; stations added before that point stay in the list.
            JSONArray mainJson =new JSONArray(final_result);

            int count = mainJson.length();

            // Keep only the stations of the chosen map category
            for (int i=0; i<count; i++){
                JSONObject station = mainJson.getJSONObject(i);
                Name stationModel = new Name();
                // The comparison is exact and case-sensitive; a non-matching entry's Name is
                // simply dropped.
                if (title.equals(station.getString("map_category_name"))){

                stationModel.setName(station.getString("station_name"));
                stationModel.setAddress(station.getString("station_address"));
                stationModel.setPhone(station.getString("map_phone"));
                stationModel.setLatitude(station.getString("latitude"));
                stationModel.setLongitude(station.getString("longitude"));
                // The distance is shown with two decimals, so 3.14159 becomes 3.14, formatted in
                // the device's default locale, where the decimal mark may be a comma; a
                // non-numeric value throws NumberFormatException, which the JSONException catch
                // does not handle.
                stationModel.setDistance(String.format("%.02f", Double.parseDouble(station.getString("distance"))));


                stationList.add(stationModel);
                }
            }

            mAdapter = new MyRecyclerviewAdapter(stationList);
            mAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((MyRecyclerviewAdapter) mAdapter).setOnItemClickListener(new MyRecyclerviewAdapter.MyClickListener(){
            @Override
            public void onItemClick(int position, View v) {

                Intent in = new Intent(LocatorAddress.this,MapsActivity.class);

                // Values come from the tapped row's text views, not from stationList, so the map
                // screen receives exactly the text the adapter bound.
                String item_name = ((TextView) v.findViewById(R.id.grid_name))
                        .getText().toString();

                String item_phn = ((TextView) v.findViewById(R.id.grid_phn))
                        .getText().toString();

                String lat = ((TextView) v.findViewById(R.id.tvLatitude))
                        .getText().toString();
                String log = ((TextView) v.findViewById(R.id.tvLongitude))
                        .getText().toString();

                // The coordinates are joined with no separator, so 12.5 and 77.6 show as
                // "Values12.577.6".
                Toast.makeText(LocatorAddress.this,"Values"+lat+log,Toast.LENGTH_LONG).show();

                in.putExtra("ResultName",item_name);
                in.putExtra("ResultPhone",item_phn);
                in.putExtra("ResultLat",lat);
                in.putExtra("ResultLon",log);
                in.putExtra("LatMap",fromLat);
                in.putExtra("LogMap",fromLog);

                startActivity(in);

            }
        });

    }
}
