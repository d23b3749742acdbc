package com.zenletec.runnereicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import catalog.CatalogServer;

/**
 * Test helper: the catalogue stand-in on 127.0.0.1 over rows that a test writes, with the app
 * pointed at it, and the moves a user makes between screens.
 */
final class StandIn {

    private final Path data;
    private final HttpServer server;

    StandIn() throws IOException {
        data = Files.createTempDirectory("catalog");
        server = CatalogServer.start(data, 0);
        System.setProperty("catalog.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
    }

    /** Writes the rows that all_api/{name}/ answers; single quotes stand for double ones. */
    StandIn rows(String name, String json) throws IOException {
        Files.write(data.resolve(name + ".json"), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        return this;
    }

    void stop() {
        server.stop(0);
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits for the list to show the given number of rows and returns the row at position. */
    static View row(RecyclerView list, int count, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view of the activity that shows the given text. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen that the activity has just started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
