/*
 * Runs the app as a launcher would, without asserting anything: it starts the HRMS server on a
 * free loopback port, follows each screen the launch intent leads to until one starts no other,
 * and prints the visible texts of that last screen. Only the main looper is idled between screens,
 * so what is printed is the state after each screen's queued work has run.
 */
package com.cyrobex.localdosecuritycheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hrms.stub.HrmsServer;

/**
 * The app's start (not a test; surefire runs it only when asked with -Dtest=StartApp): runs the
 * HRMS stand-in on loopback, launches the launcher activity as a phone's home screen would, follows
 * the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reports the one actually bound.
        HrmsServer server = new HrmsServer(0, HrmsServer.API_NAME);
        server.start();
        System.out.println("HRMS stand-in: IP address 127.0.0.1:" + server.getPort() + ", API name " + HrmsServer.API_NAME);

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // On a fresh install this passes from the login screen to API settings, which starts
        // nothing until saved.
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Idling runs the work each screen posted on start, so a redirect it posts is seen
            // before the next intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets; a view with neither gives (null) and
            // is skipped, while buttons and edit fields print too, being TextViews.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.equals("(null)")) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
