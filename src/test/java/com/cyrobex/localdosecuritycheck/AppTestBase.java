package com.cyrobex.localdosecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.Constants.Constants;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.SettingView.SettingActivity;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import hrms.stub.HrmsServer;

/** Runs the app against a fresh HRMS stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected HrmsServer server;
    protected DataHandler data;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for a free port, and serverAddress reads the chosen one back.
        server = new HrmsServer(0, HrmsServer.API_NAME);
        server.start();
        data = new DataHandler(RuntimeEnvironment.getApplication());
        // These statics outlive a test, so each test starts with no session, no image and no link.
        LoginInfo.gStrSession = "";
        LoginInfo.gStrEmployeeImage = "";
        Constants.BASE_URL = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String serverAddress() {
        return "127.0.0.1:" + server.getPort();
    }

    /** Stores the API link as the settings screen does. */
    protected void storeApiLink() {
        // Same key and form that the login reads into Constants.BASE_URL.
        data.addData("websrevicelink", "http://" + serverAddress() + "/" + HrmsServer.API_NAME);
    }

    /** Logs in through the login screen and answers the screen it opens. */
    protected Intent login(String userCode, String password) {
        storeApiLink();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_UserCode, userCode);
        type(login, R.id.edt_Password, password);
        login.findViewById(R.id.btnLogin).performClick();
        return waitForStart(login);
    }

    /** Logs in as the first guard with site S01 chosen. */
    protected void loginAtPunePlant() {
        assertEquals(SettingActivity.class.getName(), login("SG01", "guard@123").getComponent().getClassName());
        // Stored directly, as the settings screen would after its confirm.
        data.addData("SiteCOde", "S01");
    }

    /** Opens a list from the main screen and waits for its rows. */
    protected static RecyclerView openList(Activity main, int buttonId, int rows) {
        main.findViewById(buttonId).performClick();
        idleUntil(() -> main.findViewById(R.id.recycler_view) != null);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits for both the rows and the closed dialog, so the list call has fully answered.
        idleUntil(() -> list.getChildCount() == rows && !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    /** Opens a list from the main screen once the server has forgotten the session. */
    protected void assertAnExpiredSessionReturnsToTheLogin(int listButtonId) {
        loginAtPunePlant();
        // A session the server does not know, so the next call fails with the session message.
        LoginInfo.gStrSession = "ASP.NET_SessionId=expired";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(listButtonId).performClick();

        waitForToast("Invalid Session. Please try to login again.");
        assertEquals(LoginActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    /** Against a wrong API name, opens a list, then a details screen, and submits its record. */
    protected void assertAnErrorPageClosesEachDialog(int listButtonId, Fragment details, String record) {
        loginAtPunePlant();
        storeAWrongApiName();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Zero rows, because an error page yields no list.
        openList(main, listButtonId, 0);

        MainActivity shown = showDetails(details, record).get();
        waitForTheDialogToClose();
        shown.findViewById(R.id.btn_update_profile).performClick();
        waitForTheDialogToClose();
        // Nothing opens after an error page.
        assertNull(shadowOf(shown).getNextStartedActivity());
    }

    /** Shows a details screen on the main screen with the given record, as its list would. */
    protected static ActivityController<MainActivity> showDetails(Fragment details, String record) {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Bundle arguments = new Bundle();
        // The same key the list screens put their record under.
        arguments.putString("CheckInDetails", record);
        details.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, details).commit();
        idleUntil(() -> main.findViewById(R.id.btn_update_profile) != null);
        return screen;
    }

    /** Points the app at an API name the server lacks: its HTTP server answers with an HTML page. */
    protected void storeAWrongApiName() {
        Constants.BASE_URL = "http://" + serverAddress() + "/WrongApi";
        data.addData("websrevicelink", Constants.BASE_URL);
    }

    protected static void waitForTheDialogToClose() {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Makes the call, then leaves the screen, as a turn of the phone does, before the server's
     * answer is run. The stand-in answers under its own lock, so holding it keeps the answer back.
     */
    protected void leaveBeforeTheAnswer(Supplier<ActivityController<?>> call) {
        ActivityController<?> screen;
        synchronized (server) {
            screen = call.get();
            // Idles inside the lock so the request goes out while the answer is held back.
            shadowOf(Looper.getMainLooper()).idle();
        }
        long end = System.currentTimeMillis() + 10000;
        // Once the lock is released, waits until the answer is queued on the main looper.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            waitAWhile(end);
        }
        // The screen is destroyed before idling, so the queued callback runs against a gone
        // screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ActivityController<?> click(ActivityController<?> screen, int id) {
        screen.get().findViewById(id).performClick();
        return screen;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds, while Retrofit's calls come back. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Ten seconds in all before the wait fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Retrofit answers on its own threads and posts to the main looper, which only runs
            // when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            waitAWhile(end);
        }
    }

    private static void waitAWhile(long end) {
        // Fails the test once the ten seconds have passed.
        assertTrue("timed out", System.currentTimeMillis() < end);
        try {
            // A real sleep, giving the background call time to answer.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the one the
        // lambda consumed.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void waitForToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        assertNotNull(intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** A finger's tap on the view's top-left corner, given in its parent's coordinates. */
    protected static void tap(View parent, View view) {
        long now = SystemClock.uptimeMillis();
        // One pixel inside, so findChildViewUnder finds this view rather than a neighbour's edge.
        float x = view.getLeft() + 1, y = view.getTop() + 1;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms apart, well under the long-press delay, so it counts as a tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
