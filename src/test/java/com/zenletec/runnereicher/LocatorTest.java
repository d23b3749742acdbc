/*
 * Robolectric tests for the station locator. The first walks from the home button through the
 * permission request, the categories and one category's stations to the map intent, after seeding
 * the GPS provider's last known location, the only location LocationCat reads. The second gives
 * LocatorAddress a hand-built Result to check how it parses rows.
 */
package com.zenletec.runnereicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListsItsStationsByDistanceAndHandsOneToAMap() throws Exception {
        StandIn server = new StandIn()
                .rows("api_map_category", "[{'map_category_name':'Workshops'},{'map_category_name':'Showrooms'}]")
                .rows("api_map", "[{'map_category_name':'Workshops','station_name':'North','station_address':'1 Lake Rd',"
                        + "'map_phone':'101','latitude':'23.8103','longitude':'90.4125'},"
                        + "{'map_category_name':'Showrooms','station_name':'Central','station_address':'1 Main Ave',"
                        + "'map_phone':'201','latitude':'23.7806','longitude':'90.4070'},"
                        + "{'map_category_name':'Workshops','station_name':'River','station_address':'7 Bridge St',"
                        + "'map_phone':'102','latitude':'23.7461','longitude':'90.3742'}]");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8103);
        here.setLongitude(90.4125);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        SplashActivity home = Robolectric.setupActivity(SplashActivity.class);
        StandIn.click(home, "Station Locator");
        LocationCat categories = StandIn.follow(home, LocationCat.class);
        // Permission is not granted yet, so the screen must ask for it and bind no adapter.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(categories).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView list = categories.findViewById(R.id.productCat);
        assertNull(list.getAdapter());

        // Granting through the shadow and then calling the callback by hand acts as the user
        // accepting; the callback starts both requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        categories.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Workshops", text(StandIn.row(list, 2, 0), R.id.btnProductName));

        StandIn.click(categories, "Workshops");
        LocatorAddress stations = StandIn.follow(categories, LocatorAddress.class);
        list = stations.findViewById(R.id.productCat);
        // North sits at the device's own coordinates, so its distance is 0.00.
        assertEquals("0.00", text(StandIn.row(list, 2, 0), R.id.tvdistance));
        View river = StandIn.row(list, 2, 1);
        assertEquals("River", text(river, R.id.grid_name));
        assertEquals("7 Bridge St", text(river, R.id.grid_text));
        // From 23.8103, 90.4125 to 23.7461, 90.3742 is about 8.13 km along the Earth's surface,
        // shown to two decimals.
        assertEquals("8.13", text(river, R.id.tvdistance));

        river.performClick();
        MapsActivity map = StandIn.follow(stations, MapsActivity.class);
        Intent handed = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        // Both coordinates come from the River row, and the station name is put in brackets as the
        // label.
        assertEquals(Uri.parse("geo:23.7461,90.3742?q=23.7461,90.3742(River)"), handed.getData());
        server.stop();
    }

    @Test
    public void rowLackingAFieldEndsTheParseKeepingEarlierRows() {
        String station = "{'map_category_name':'W','station_name':'%s','station_address':'a','map_phone':'1',"
                + "'latitude':'1','longitude':'2','distance':'3.14159'}";
        // The middle row lacks the address, phone and coordinate keys.
        String result = "[" + String.format(station, "First") + ",{'map_category_name':'W','station_name':'Broken'},"
                + String.format(station, "Third") + "]";
        // The rows are written with single quotes so they fit in Java strings; the quotes are
        // swapped for double quotes so the text is valid JSON.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LocatorAddress.class)
                .putExtra("Title", "W").putExtra("Result", result.replace('\'', '"'));
        LocatorAddress stations = Robolectric.buildActivity(LocatorAddress.class, in).setup().get();

        // A count of one expects only First: parsing stops at the broken row, and the later Third
        // row is dropped.
        View first = StandIn.row(stations.findViewById(R.id.productCat), 1, 0);
        assertEquals("First", text(first, R.id.grid_name));
        // The distance 3.14159 is shown as 3.14.
        assertEquals("3.14", text(first, R.id.tvdistance));
    }
}
