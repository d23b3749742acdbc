/*
 * Shows a fixed about page in an in-app WebView under an action bar titled About, with an up
 * arrow. onCreate does everything once, and it sets the WebView client before loadUrl so that the
 * first page and the links it follows both stay in the view.
 */
package com.zenletec.runnereicher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AboutActivity extends AppCompatActivity {

    String about_url;

    private WebView about_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then the title
        // and arrow setup is skipped.
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("About");
        }

        about_url="https://www.company.example/group/about.php";
        about_webview=(WebView)findViewById(R.id.aboutWebview);
        about_webview.setWebViewClient(new MyBrowser());
        about_webview.getSettings().setJavaScriptEnabled(true);
        about_webview.loadUrl(about_url);

    }

    // Keeps followed links inside the WebView instead of an external browser.
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }
}
