/*
 * Displays the activity_locator_details layout and nothing else; it reads no extras and sets up no
 * behaviour.
 */
package com.zenletec.runnereicher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LocatorDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locator_details);

    }
}
