/*
 * Builds the screen only from its launching intent: the title, a picture loaded from a fixed path
 * plus ITEM_PIC, and one text block made by walking FIELDS in order.
 */
package com.zenletec.runnereicher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletec.runnereicher.utility.PicassoUtils;

/**
 * Shows one product: its picture and each ITEM_* extra that ProductTitleAdapter sends, with its
 * label. The brochure button hands ITEM_URL to DownloadActivity.
 */
public class ProductDetails extends AppCompatActivity {

    /**
     * Each pair is an extra key followed by its label, and the array order is the display order.
     * An absent extra prints as "null" after its label, because StringBuilder appends a null
     * String that way, for example "GVW: null".
     */
    private static final String[][] FIELDS = {{"ITEM_NAME", "Name"}, {"ITEM_GVW", "GVW"},
            {"ITEM_GEAR", "Gear"}, {"ITEM_ENGINE", "Engine"}, {"ITEM_WHEEL", "Wheelbase"},
            {"ITEM_MAX", "Max Power"}, {"ITEM_TORQUE", "Max Torque"}, {"ITEM_STEERING", "Steering"},
            {"ITEM_BREAK", "Brakes"}, {"ITEM_TYRES", "Tyres"}, {"ITEM_TANK", "Fuel Tank"},
            {"ITEM_USP", "USP"}, {"ITEM_APP", "Application"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        Intent in = getIntent();

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(in.getStringExtra("ITEM_NAME"));
        }

        String item_pic = "https://www.catalog-host.example/app/" + in.getStringExtra("ITEM_PIC");
        PicassoUtils.setImageResizeFromUrl(this, item_pic, getResources().getDrawable(R.drawable.p1),
                (ImageView) findViewById(R.id.itemPic), 313, 161);

        StringBuilder details = new StringBuilder();
        // Every line ends in a newline; the trim below removes the last one, so the text ends with
        // the Application line.
        for (String[] field : FIELDS) {
            details.append(field[1]).append(": ").append(in.getStringExtra(field[0])).append("\n");
        }
        ((TextView) findViewById(R.id.itemDetails)).setText(details.toString().trim());
    }

    /**
     * Bound from the layout.
     */
    public void brochure(View view) {
        Intent in = new Intent(this, DownloadActivity.class);
        // Copied unchanged from this screen's own launching intent.
        in.putExtra("ITEM_URL", getIntent().getStringExtra("ITEM_URL"));
        startActivity(in);
    }
}
