/*
 * Exercises the check-out side of MainActivity: the check-out list, the details fragment with its
 * destination-site spinner, and the update that sends the chosen site. A successful check-out
 * flips the record's checked-out flag on the server, so the record leaves the check-out list and
 * joins the check-in list, which the relaunched screen checks by counting both. The refusal,
 * expired-session, error-page and late-answer tests follow the same steps as their check-in
 * counterparts.
 */
package com.cyrobex.localdosecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.Fragment.CheckOutDetailsFragment;
import com.cyrobex.localdosecuritycheck.Model.GetSitesHrms;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The check-out list and the check-out. */
public class CheckOutTest extends AppTestBase {

    /** Opens the check-out of the site's second row, Priya Joshi's, once its site list is in. */
    private Spinner openSecondCheckOut(MainActivity main) {
        // Three records are expected to be pending check-out at the site before any change.
        RecyclerView list = openList(main, R.id.btnCheckOut, 3);
        assertEquals("Priya Joshi", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Child 1 is the second row because rows follow the order in which the server lists the
        // records.
        tap(list, list.getChildAt(1));
        idleUntil(() -> main.findViewById(R.id.spn_ToPlace) != null);
        Spinner sites = main.findViewById(R.id.spn_ToPlace);
        // The spinner fills from the server's site list, which puts a --Select Site-- entry before
        // the real sites, so four entries mean three sites; position 2 is the preselected one.
        idleUntil(() -> sites.getCount() == 4 && sites.getSelectedItemPosition() == 2);
        return sites;
    }

    @Test
    public void aTapOpensTheRecordWithItsSitePreselected() {
        loginAtPunePlant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner sites = openSecondCheckOut(main);

        assertEquals("Priya Joshi ( Quality )", text(main, R.id.txt_EmployeName));
        assertEquals("--Select Site--", ((GetSitesHrms) sites.getItemAtPosition(0)).getSiteName());
        assertEquals("Chakan Plant", ((GetSitesHrms) sites.getSelectedItem()).getSiteName());
    }

    @Test
    public void aCheckOutSendsTheDestinationAndMovesTheRecordToTheCheckInList() {
        loginAtPunePlant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner sites = openSecondCheckOut(main);
        // Position 3 is the third real site after the placeholder, whose code the server must
        // receive as S03.
        sites.setSelection(3);
        idleUntil(() -> sites.getSelectedItemPosition() == 3);

        main.findViewById(R.id.btn_update_profile).performClick();
        waitForToast("Check Out Updated Successfully.");
        // lastToSiteCode keeps the pStrToSiteCode of the latest check-out request, and the server
        // records it before deciding whether the update succeeds.
        assertEquals("S03", server.lastToSiteCode());
        MainActivity again = launch(MainActivity.class, waitForStart(main));
        // Check-out rows drop from 3 to 2 and check-in rows rise from 1 to 2, with Priya Joshi as
        // the first check-in row.
        openList(again, R.id.btnCheckOut, 2);
        RecyclerView checkIns = openList(again, R.id.btnCheckIn, 2);
        assertEquals("Priya Joshi", ((TextView) checkIns.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aCheckOutStaysWithTheServersRefusal() {
        loginAtPunePlant();
        // The server answers with this refusal when no record still pending check-out has Doc No
        // 104 at the site.
        MainActivity main = showDetails(new CheckOutDetailsFragment(), "{\"AppType\":\"OD\",\"DocNo\":104}").get();

        main.findViewById(R.id.btn_update_profile).performClick();
        waitForToast("No pending check out found for Doc No 104.");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anExpiredSessionSendsTheCheckOutListBackToTheLogin() {
        assertAnExpiredSessionReturnsToTheLogin(R.id.btnCheckOut);
    }

    @Test
    public void anErrorPageInsteadOfAnErrorBodyClosesTheDialog() {
        assertAnErrorPageClosesEachDialog(R.id.btnCheckOut, new CheckOutDetailsFragment(), "{\"AppType\":\"OD\",\"DocNo\":101}");
    }

    @Test
    public void anAnswerThatComesAfterTheScreenIsGoneIsDropped() {
        loginAtPunePlant();
        String record = "{\"AppType\":\"OD\",\"DocNo\":101}";
        leaveBeforeTheAnswer(() -> click(Robolectric.buildActivity(MainActivity.class).setup(), R.id.btnCheckOut));
        // Opening check-out details is itself wrapped, since it sends a request of its own; the
        // next copy waits for that dialog to close before the update is clicked.
        leaveBeforeTheAnswer(() -> showDetails(new CheckOutDetailsFragment(), record));
        ActivityController<MainActivity> details = showDetails(new CheckOutDetailsFragment(), record);
        waitForTheDialogToClose();
        leaveBeforeTheAnswer(() -> click(details, R.id.btn_update_profile));

        // This cookie value was never issued by the server, so every wrapped request on this path
        // gets a 401 instead of an answer.
        LoginInfo.gStrSession = "ASP.NET_SessionId=expired";
        leaveBeforeTheAnswer(() -> click(Robolectric.buildActivity(MainActivity.class).setup(), R.id.btnCheckOut));
        leaveBeforeTheAnswer(() -> showDetails(new CheckOutDetailsFragment(), record));
        ActivityController<MainActivity> refused = showDetails(new CheckOutDetailsFragment(), record);
        waitForTheDialogToClose();
        leaveBeforeTheAnswer(() -> click(refused, R.id.btn_update_profile));
    }
}
