/*
 * Robolectric tests that walk the catalogue, the commercials, the tips and the two mail forms,
 * starting from the home screen. Before each test, a StandIn is given rows under API keys. Each
 * test clicks a labelled button, follows into the started screen, and checks list rows, extras or
 * the mail draft. The mail tests read the mailto query the way a mail app would, so encoding
 * mistakes show up as wrong field values. Tests that stop the StandIn check how the screens behave
 * when their requests fail.
 */
package com.zenletec.runnereicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenletec.runnereicher.activity.AddreminderActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * Reassigned by errorStatusDismissesTheLoadingDialog; stopServer stops whichever instance the
     * field holds at the end.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        // Two categories and three items, two of them Bikes; the assertions below rely on these
        // counts and on this order.
        server = new StandIn()
                .rows("api_items_category", "[{'item_category_id':'1','item_category_name':'Bikes'},"
                        + "{'item_category_id':'2','item_category_name':'Trucks'}]")
                .rows("api_items", "[{'item_name':'Rider','item_category_name':'Bikes','item_engine':'125 cc','item_url':'http://b.example/r.pdf'},"
                        + "{'item_name':'Hauler','item_category_name':'Trucks','item_engine':'3 L'},"
                        + "{'item_name':'Sprint','item_category_name':'Bikes','item_engine':'150 cc'}]");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static SplashActivity home() {
        return Robolectric.setupActivity(SplashActivity.class);
    }

    /**
     * Returns the text of one view inside the row at position, for a list expected to hold count
     * rows.
     */
    private static String text(RecyclerView list, int count, int position, int id) {
        return ((TextView) StandIn.row(list, count, position).findViewById(id)).getText().toString();
    }

    @Test
    public void catalogueGoesFromCategoryToProductDetails() {
        SplashActivity home = home();
        StandIn.click(home, "Products");
        ProductCat categories = StandIn.follow(home, ProductCat.class);
        RecyclerView list = categories.findViewById(R.id.productCat);
        // Position 1 holds the second category, so rows keep the order in which they were given.
        assertEquals("Trucks", text(list, 2, 1, R.id.btnProductName));

        StandIn.click(categories, "Bikes");
        ProductTitle products = StandIn.follow(categories, ProductTitle.class);
        list = products.findViewById(R.id.productCat);
        // Only the two Bikes items are listed for that category, in their given order, and Hauler
        // is left out.
        assertEquals("Rider", text(list, 2, 0, R.id.product_title));
        assertEquals("Sprint", text(list, 2, 1, R.id.product_title));

        StandIn.click(products, "Rider");
        ProductDetails details = StandIn.follow(products, ProductDetails.class);
        String shown = ((TextView) details.findViewById(R.id.itemDetails)).getText().toString();
        assertTrue(shown, shown.contains("Engine: 125 cc"));
        // The brochure URL must travel from the item row through ProductTitle into the details
        // intent.
        assertEquals("http://b.example/r.pdf", details.getIntent().getStringExtra("ITEM_URL"));
    }

    @Test
    public void commercialOpensItsVideo() throws Exception {
        server.rows("api_tvc", "[{'tvc_name':'Ride','tvc_pic':'1.jpg','tvc_url':'http://v.example/ride'},"
                + "{'tvc_name':'Carry','tvc_pic':'2.jpg','tvc_url':'http://v.example/carry'}]");
        SplashActivity home = home();
        StandIn.click(home, "TV Commercials");
        TVCActivity tvcs = StandIn.follow(home, TVCActivity.class);
        assertEquals("Carry", text(tvcs.findViewById(R.id.productCat), 2, 1, R.id.tvcTitle));

        StandIn.click(tvcs, "Carry");
        WebviewTvcActivity video = StandIn.follow(tvcs, WebviewTvcActivity.class);
        assertEquals("Carry", video.getSupportActionBar().getTitle());
        // The video screen takes tvc_name as its title and loads tvc_url itself.
        assertEquals("http://v.example/carry", shadowOf((WebView) video.findViewById(R.id.tvcWebview)).getLastLoadedUrl());
    }

    @Test
    public void tipShowsItsNameAndDetails() throws Exception {
        server.rows("api_tips", "[{'tips_name':'Flat Tyre','tips_pic':'1.jpg','tips_url':'Use the stand.'},"
                + "{'tips_name':'Overheating','tips_pic':'2.jpg','tips_url':'Let it cool.'}]");
        SplashActivity home = home();
        StandIn.click(home, "Emergency Tips");
        TipsCat tips = StandIn.follow(home, TipsCat.class);
        assertEquals("Overheating", text(tips.findViewById(R.id.productCat), 2, 1, R.id.tipsTitle));

        StandIn.click(tips, "Overheating");
        EmergencyActivity tip = StandIn.follow(tips, EmergencyActivity.class);
        assertEquals("Overheating", tip.getSupportActionBar().getTitle());
        // The tips_url text is shown as the tip's details, not loaded as a link.
        assertEquals("Let it cool.", ((TextView) tip.findViewById(R.id.tipsDetails)).getText().toString());
    }

    /** Picks a date in the picker that the date field opens. */
    static void pickDate(EditText field, int year, int month, int day) {
        // Clicking the field opens the dialog, which must then be the latest dialog for the cast
        // below to hold.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work, so the chosen date reaches the field before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity form, int... ids) {
        // Field i gets "v" followed by i, so ids given in the order name, address, phone, email
        // receive v0 to v3.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText("v" + i);
        }
    }

    /** Sends the form and reads the mail draft's fields as a mail app does: split, then decoded. */
    private static Map<String, String> draft(Activity form) {
        StandIn.click(form, "Send");
        Intent mail = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String query = mail.getData().getEncodedSchemeSpecificPart();
        Map<String, String> fields = new HashMap<>();
        // Splits on ampersands after the first question mark and decodes only after splitting, so
        // any & or ? that the app left unencoded would break a value into wrong fields.
        for (String field : query.substring(query.indexOf('?') + 1).split("&")) {
            fields.put(field.substring(0, field.indexOf('=')), Uri.decode(field.substring(field.indexOf('=') + 1)));
        }
        return fields;
    }

    @Test
    public void customerQueryMailsEveryField() {
        SplashActivity home = home();
        StandIn.click(home, "Customer Query");
        CustomerQuery query = StandIn.follow(home, CustomerQuery.class);
        Spinner categories = query.findViewById(R.id.prdtCatLst);
        Spinner products = query.findViewById(R.id.prdtLst);
        // Before any selection, the product list holds the two Bikes items, so the first category
        // is the one in effect.
        StandIn.await(() -> products.getCount() == 2);
        assertEquals("Sprint", products.getItemAtPosition(1));

        categories.setSelection(1);
        // Choosing Trucks must reload the products down to Hauler alone and select it.
        StandIn.await(() -> products.getCount() == 1 && "Hauler".equals(products.getSelectedItem()));

        // Months are zero-based, so 2021, 2, 5 reads back as 2021-03-05 in the body.
        pickDate(query.findViewById(R.id.etCusDate), 2021, 2, 5);
        fill(query, R.id.cusName, R.id.cusAddress, R.id.cusPhn, R.id.cusEmail);
        ((EditText) query.findViewById(R.id.cusName)).setText("Ann & Bo #2?");
        Map<String, String> mail = draft(query);
        assertEquals("Name: Ann & Bo #2?\nAddress: v1\nPhone: v2\nEmail: v3\nDate: 2021-03-05"
                + "\nProduct Category: Trucks\nProduct Name: Hauler", mail.get("body"));
        assertEquals("contact@mail.example", mail.get("to"));
    }

    @Test
    public void testDriveListsEveryProductAndMailsEveryField() {
        SplashActivity home = home();
        StandIn.click(home, "Test Driving");
        TestDriving form = StandIn.follow(home, TestDriving.class);
        Spinner products = form.findViewById(R.id.prdtLst2);
        // This form lists every item regardless of category: three entries, with Hauler second.
        StandIn.await(() -> products.getCount() == 3);
        assertEquals("Hauler", products.getItemAtPosition(1));
        products.setSelection(2);

        // Month 0 becomes 01, giving 2022-01-09.
        pickDate(form.findViewById(R.id.etCusDate), 2022, 0, 9);
        fill(form, R.id.cusName2, R.id.cusAddress2, R.id.cusPhn2, R.id.cusEmail2);
        Map<String, String> mail = draft(form);
        assertEquals("Name: v0\nAddress: v1\nPhone: v2\nEmail: v3\nDate: 2022-01-09"
                + "\nService Name: Sprint", mail.get("body"));
        assertEquals("testdrive@mail.example", mail.get("to"));
    }

    @Test
    public void formsSendBeforeTheirProductsHaveLoaded() {
        // With the StandIn stopped, the product lists never fill, yet both forms must still send,
        // with empty values where a selection would go.
        server.stop();
        Map<String, String> mail = draft(Robolectric.setupActivity(TestDriving.class));
        assertTrue(mail.get("body"), mail.get("body").endsWith("\nService Name: "));
        mail = draft(Robolectric.setupActivity(CustomerQuery.class));
        assertTrue(mail.get("body"), mail.get("body").endsWith("\nProduct Category: \nProduct Name: "));
        AddreminderActivity add = Robolectric.setupActivity(AddreminderActivity.class);
        // Adding a reminder with no date chosen is expected to answer with this toast.
        add.addReminder(null);
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void datePickerOpensAtTheDateAlreadyInTheField() {
        TestDriving form = Robolectric.setupActivity(TestDriving.class);
        EditText date = form.findViewById(R.id.etCusDate);
        // The field holds 2021-03-05, so the picker must open at month index 2.
        date.setText("2021-03-05");
        date.performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals("2021 2 5", picker.getYear() + " " + picker.getMonth() + " " + picker.getDayOfMonth());
    }

    @Test
    public void listEndsEmptyWithDialogDismissedWhenServerIsDown() {
        server.stop();
        TipsCat tips = Robolectric.setupActivity(TipsCat.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The failed request must still dismiss the progress dialog, bind no adapter and leave the
        // screen open.
        StandIn.await(() -> !progress.isShowing());
        assertNull(((RecyclerView) tips.findViewById(R.id.productCat)).getAdapter());
        assertFalse(tips.isFinishing());
    }

    @Test
    public void errorStatusDismissesTheLoadingDialog() throws Exception {
        server.stop();
        // A fresh StandIn with no rows registered, so these screens are expected to get an error
        // status instead of a connection failure.
        server = new StandIn();
        for (Class<? extends Activity> screen : Arrays.asList(ProductTitle.class, TVCActivity.class)) {
            Robolectric.setupActivity(screen);
            Dialog progress = ShadowDialog.getLatestDialog();
            StandIn.await(() -> !progress.isShowing());
        }
    }
}
