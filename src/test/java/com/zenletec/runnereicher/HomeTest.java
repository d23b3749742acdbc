/*
 * Robolectric tests for screens that need no rows: the launcher entry and its home buttons, the
 * product details screen with its brochure hand-off, the about page and the locator details
 * screen. Each test builds its activity directly or from an intent, then checks what it shows or
 * which intent it starts.
 */
package com.zenletec.runnereicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenletec.runnereicher.activity.ReminderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherHomeOpensEachScreen() {
        // Checks that the manifest makes SplashActivity the launcher entry for the package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenletec.runnereicher");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity home = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        LinearLayout buttons = home.findViewById(R.id.home);
        // Must list the same classes in the same order as SplashActivity's SCREENS, since the i-th
        // button is expected to open the i-th class.
        Class<?>[] screens = {ProductCat.class, TVCActivity.class, TipsCat.class, CustomerQuery.class,
                TestDriving.class, LocationCat.class, LocatorDetails.class, ReminderListActivity.class,
                AboutActivity.class};
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity consumes each started intent, so every click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void productDetailsShowsExtrasAndHandsBrochureOn() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProductDetails.class)
                .putExtra("ITEM_NAME", "Bullet 100").putExtra("ITEM_ENGINE", "99.7 cc")
                .putExtra("ITEM_BREAK", "Disc").putExtra("ITEM_APP", "City")
                .putExtra("ITEM_URL", "http://www.brochures.example/bullet.pdf");
        ProductDetails details = Robolectric.buildActivity(ProductDetails.class, in).setup().get();

        assertEquals("Bullet 100", details.getSupportActionBar().getTitle());
        String shown = ((TextView) details.findViewById(R.id.itemDetails)).getText().toString();
        // The extras that were left out show as "null", which pins both the order of FIELDS and
        // the label text.
        assertTrue(shown, shown.contains("Name: Bullet 100\nGVW: null\nGear: null\nEngine: 99.7 cc"));
        // Application is the last field, so endsWith also checks that the trailing newline was
        // trimmed.
        assertTrue(shown, shown.contains("Brakes: Disc") && shown.endsWith("Application: City"));

        StandIn.click(details, "Brochure");
        DownloadActivity download = StandIn.follow(details, DownloadActivity.class);
        // DownloadActivity is expected to start a view intent for the brochure URL at once.
        Intent view = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.brochures.example/bullet.pdf"), view.getData());
    }

    @Test
    public void aboutLoadsItsPageAndKeepsLinksInside() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        WebView web = about.findViewById(R.id.aboutWebview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.company.example/group/about.php", shadow.getLastLoadedUrl());

        // A true result means the client handles the link itself, and the last loaded URL shows
        // that the link opened in this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.company.example/group/team.php"));
        assertEquals("https://www.company.example/group/team.php", shadow.getLastLoadedUrl());
    }

    @Test
    public void locatorDetailsOpens() {
        LocatorDetails details = Robolectric.setupActivity(LocatorDetails.class);
        assertTrue(details.getWindow().getDecorView().isShown());
    }
}
