/*
 * Receives a brochure address in the ITEM_URL extra and passes it to whichever app handles a view
 * action for it. The activity inflates its own layout and titles the bar first, but it shows no
 * content of its own and does its work once, in onCreate.
 */
package com.zenletec.runnereicher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DownloadActivity extends AppCompatActivity {

    private WebView brochure_webview;
    String brochure;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        mContext=this;

        Intent in = getIntent();

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Brochure Download");
        }

        brochure=in.getExtras().getString("ITEM_URL");
        Log.d("ITEM_URL",brochure);

        // Hand the brochure link to an external viewer
        Intent browse = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(brochure));
        // If no installed app can view the parsed address, startActivity throws
        // ActivityNotFoundException.
        startActivity(browse);

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }
}
