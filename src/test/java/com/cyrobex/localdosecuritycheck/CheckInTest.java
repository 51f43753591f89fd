/*
 * Drives MainActivity under Robolectric against the HRMS test server: each test logs in at one
 * site, opens the check-in list through btnCheckIn, taps a row into the details fragment and
 * presses its update button. The server's state changes only through the app's own requests, so a
 * successful check-in is proven by the list shrinking on the relaunched screen. The failure paths
 * use the server's refusal message, a missing network, an error page and a session id the server
 * never issued.
 */
package com.cyrobex.localdosecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.Fragment.CheckInDetailsFragment;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen, its header menu, the check-in list and the check-in. */
public class CheckInTest extends AppTestBase {

    @Test
    public void theCheckInListShowsTheSitesRowsAndATapOpensTheRecord() {
        loginAtPunePlant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last argument is the row count expected at this site; after a successful check-in
        // the same list must come back empty.
        RecyclerView list = openList(main, R.id.btnCheckIn, 1);
        // Rows are added in adapter order, so child 0 is the first record the server returned.
        assertEquals("Sneha Kulkarni", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        tap(list, list.getChildAt(0));
        // The details fragment replaces the list after the tap, so the test waits for its view to
        // exist before reading it.
        idleUntil(() -> main.findViewById(R.id.txt_EmployeName) != null);
        // The name field shows the employee name followed by the department in brackets.
        assertEquals("Sneha Kulkarni ( Accounts )", text(main, R.id.txt_EmployeName));
        assertEquals("Nashik Plant", text(main, R.id.txt_ODSIte));
    }

    @Test
    public void aCheckInRemovesTheRecordAndReturnsToTheMainScreen() {
        loginAtPunePlant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openList(main, R.id.btnCheckIn, 1);
        tap(list, list.getChildAt(0));
        idleUntil(() -> main.findViewById(R.id.btn_update_profile) != null);

        main.findViewById(R.id.btn_update_profile).performClick();
        // On this message the server has removed the record from its state, so no later list can
        // show it again.
        waitForToast("Check In Updated Successfully.");
        // waitForStart gives the intent the details screen starts after success; a screen built
        // from it fetches the list afresh, which must now hold zero rows.
        MainActivity again = launch(MainActivity.class, waitForStart(main));
        openList(again, R.id.btnCheckIn, 0);
    }

    @Test
    public void theHeaderMenuLogsOutToTheLoginWithThePasswordCleared() {
        loginAtPunePlant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_Overflow).performClick();
        // The overflow image opens a PopupWindow, and Robolectric's shadow application keeps the
        // latest one so its content can be clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        menu.getContentView().findViewById(R.id.txt_Logout).performClick();
        // Logout stores an empty password, and the next screen started is the login.
        assertEquals("", data.getData("Password"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckInStaysWithTheServersRefusalOrWithoutANetwork() {
        loginAtPunePlant();
        // The server answers with this refusal when no checked-out record with the given DocNo
        // exists at the site, which the awaited text shows is the case for 103.
        MainActivity main = showDetails(new CheckInDetailsFragment(), "{\"DocNo\":103}").get();

        main.findViewById(R.id.btn_update_profile).performClick();
        waitForToast("No pending check in found for Doc No 103.");

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app report no connection; after neither failure does the
        // details screen start another one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.btn_update_profile).performClick();
        waitForToast("Sorry! Not connected to internet");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anExpiredSessionSendsTheCheckInListBackToTheLogin() {
        assertAnExpiredSessionReturnsToTheLogin(R.id.btnCheckIn);
    }

    @Test
    public void anErrorPageInsteadOfAnErrorBodyClosesTheDialog() {
        assertAnErrorPageClosesEachDialog(R.id.btnCheckIn, new CheckInDetailsFragment(), "{\"DocNo\":104}");
    }

    @Test
    public void anAnswerThatComesAfterTheScreenIsGoneIsDropped() {
        loginAtPunePlant();
        // Each request is sent and its screen left before the answer arrives: first the list
        // request, then the check-in update from a details screen.
        leaveBeforeTheAnswer(() -> click(Robolectric.buildActivity(MainActivity.class).setup(), R.id.btnCheckIn));
        ActivityController<MainActivity> details = showDetails(new CheckInDetailsFragment(), "{\"DocNo\":104}");
        leaveBeforeTheAnswer(() -> click(details, R.id.btn_update_profile));

        // The server accepts only session ids it issued at login, so this cookie gets a 401 and
        // the same two requests are repeated on the refusal path.
        LoginInfo.gStrSession = "ASP.NET_SessionId=expired";
        leaveBeforeTheAnswer(() -> click(Robolectric.buildActivity(MainActivity.class).setup(), R.id.btnCheckIn));
        ActivityController<MainActivity> refused = showDetails(new CheckInDetailsFragment(), "{\"DocNo\":104}");
        leaveBeforeTheAnswer(() -> click(refused, R.id.btn_update_profile));
    }
}
