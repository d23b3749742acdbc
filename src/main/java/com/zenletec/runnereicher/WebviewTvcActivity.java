/*
 * Loads a single commercial into a WebView from the URL passed as the "TVC_URL" intent extra, and
 * uses the "TVC_NAME" extra as the action bar title. The intent must carry extras: getExtras()
 * returns null when there are none, and the chained getString call would then throw.
 */
package com.zenletec.runnereicher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewTvcActivity extends AppCompatActivity {

    private WebView tvc_webview;
    String tvc_video;
    String tvc_name;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_tvc);

        mContext = WebviewTvcActivity.this;

        Intent intent = getIntent();
        tvc_name = intent.getExtras().getString("TVC_NAME");
        //actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(tvc_name);
        }

        tvc_video = intent.getExtras().getString("TVC_URL");

        tvc_webview = (WebView) findViewById(R.id.tvcWebview);
        tvc_webview.setWebViewClient(new MyBrowser());

        // Pages whose players depend on scripts only work with this setting on.
        tvc_webview.getSettings().setJavaScriptEnabled(true);
        tvc_webview.loadUrl(tvc_video);

    }

    /**
     * Keeps navigation inside this WebView. Each link is loaded here, and returning true stops the
     * system from passing it to an external browser.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
