/*
 * Shows one tip passed in through intent extras: TIPS_NAME titles the bar, TIPS_PIC is appended to
 * a fixed image base address and loaded into the picture view, and TIPS_DETAILS fills the text
 * view. Everything is read once, in onCreate.
 */
package com.zenletec.runnereicher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletec.runnereicher.utility.PicassoUtils;

public class EmergencyActivity extends AppCompatActivity {

    TextView tipsHead,tipsDec;
    private ImageView tipsPic;

    String tips_name,tips_head,tips_pc,tips_dec;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        mContext=this;

        Intent in = getIntent();

        tips_name=in.getExtras().getString("TIPS_NAME");

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(tips_name);
        }

        // If TIPS_PIC is missing, getString gives null and string concatenation turns it into the
        // text "null" at the end of the address.
        tips_pc="https://www.images.example/app/"+in.getExtras().getString("TIPS_PIC");

        Log.d("TIPS_PIC",tips_pc);

        tipsPic=(ImageView)findViewById(R.id.tips_pic);
        PicassoUtils.setImageResizeFromUrl(mContext,tips_pc,mContext.getResources().getDrawable(R.drawable.pro60258),tipsPic,313,161);

        tips_dec=in.getExtras().getString("TIPS_DETAILS");

        tipsDec=(TextView)findViewById(R.id.tipsDetails);
        tipsDec.setText(tips_dec);

    }
}
