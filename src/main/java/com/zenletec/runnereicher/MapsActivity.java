package com.zenletec.runnereicher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Hands the station chosen in LocatorAddress (ResultName, ResultLat, ResultLon) to a map app.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent in = getIntent();
        String name = in.getStringExtra("ResultName");
        String point = in.getStringExtra("ResultLat") + "," + in.getStringExtra("ResultLon");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(name);
        }

        // Show the station on a map
        Intent map = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(name) + ")"));
        startActivity(map);
    }
}
