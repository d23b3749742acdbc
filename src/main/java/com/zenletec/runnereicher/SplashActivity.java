/*
 * Builds the home screen at runtime: one button for each entry of SCREENS, labelled from LABELS at
 * the same index, and each button starts its screen with an explicit intent.
 */
package com.zenletec.runnereicher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenletec.runnereicher.activity.ReminderListActivity;

/**
 * The launcher and home screen: one button for each screen that no other screen opens.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Index-paired with SCREENS, so the two arrays must keep the same length and order; the loop
     * runs over SCREENS, so a shorter LABELS throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] LABELS = {"Products", "TV Commercials", "Emergency Tips",
            "Customer Query", "Test Driving", "Station Locator", "Locator Details", "Service Reminders",
            "About"};
    private static final Class<?>[] SCREENS = {ProductCat.class, TVCActivity.class, TipsCat.class,
            CustomerQuery.class, TestDriving.class, LocationCat.class, LocatorDetails.class,
            ReminderListActivity.class, AboutActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        LinearLayout home = (LinearLayout) findViewById(R.id.home);
        for (int i = 0; i < SCREENS.length; i++) {
            // Copied to a final local because the click listener cannot capture the changing loop
            // index.
            final Class<?> screen = SCREENS[i];
            Button button = new Button(this);
            button.setText(LABELS[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SplashActivity.this, screen));
                }
            });
            home.addView(button);
        }
    }
}
