/*
 * Covers the first run and the login path: LoginActivity sends a fresh install to
 * ApiSettingActivity, the saved address and API name become the base link, a login stores the user
 * and opens SettingActivity, and the company, site and period choice is stored before MainActivity
 * opens. Each step is checked through the stored values the tests read back with getData, under
 * keys spelled exactly as the app spells them. The failure tests cover empty fields, a wrong
 * password, an API name that reaches no endpoint, and a screen opened without a session.
 */
package com.cyrobex.localdosecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.ApiSettingView.ApiSettingActivity;
import com.cyrobex.localdosecuritycheck.Constants.Constants;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.SettingView.SettingActivity;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import hrms.stub.HrmsServer;

/** API settings, login, and the company, site and period choice. */
public class LoginFlowTest extends AppTestBase {

    @Test
    public void firstStartOpensApiSettingsWhoseLinkReachesTheLogin() {
        // With no link stored, the login screen's first act is to start API settings; launch
        // builds that activity from the captured intent.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ApiSettingActivity settings = launch(ApiSettingActivity.class, shadowOf(first).getNextStartedActivity());

        settings.findViewById(R.id.Img_ipaddress).performClick();
        type(settings, R.id.edt_ipaddress, serverAddress());
        settings.findViewById(R.id.Img_api_name).performClick();
        type(settings, R.id.edt_api_name, HrmsServer.API_NAME);
        settings.findViewById(R.id.btnSave).performClick();

        String link = "http://" + serverAddress() + "/" + HrmsServer.API_NAME;
        assertEquals(link, data.getData("websrevicelink"));
        LoginActivity login = launch(LoginActivity.class, shadowOf(settings).getNextStartedActivity());
        // Starting the login screen copies the stored link into the static Constants.BASE_URL, and
        // with a link present it starts nothing further.
        assertEquals(link, Constants.BASE_URL);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheUserAndOpensTheSiteChoice() {
        // login returns the intent of the screen opened after a successful login.
        Intent next = login("SG01", "guard@123");

        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SG01", data.getData("UserCode"));
        assertEquals("Ramesh Patil", data.getData("FullName"));
        assertEquals("guard@123", data.getData("Password"));
        assertTrue(LoginInfo.gStrEmployeeImage.startsWith("iVBOR"));
        // The session is kept whole as the name=value pair from the server's Set-Cookie header.
        assertTrue(LoginInfo.gStrSession.startsWith("ASP.NET_SessionId="));
    }

    @Test
    public void siteChoiceStoresItAndOpensTheMainScreen() {
        SettingActivity setting = launch(SettingActivity.class, login("SG01", "guard@123"));
        Spinner company = setting.findViewById(R.id.spn_Company);
        Spinner site = setting.findViewById(R.id.spn_Site);
        Spinner period = setting.findViewById(R.id.spn_Period);
        // Company, site and period lists fill from separate requests and hold two entries each at
        // first.
        idleUntil(() -> company.getCount() == 2 && site.getCount() == 2 && period.getCount() == 2);

        company.setSelection(1);
        // The server filters sites by company code and periods by site code, so choosing the
        // second company narrows both to one entry.
        idleUntil(() -> site.getCount() == 1 && period.getCount() == 1);
        // OK posts the choice to selectdateok, which accepts it only if the site belongs to the
        // company and the period to the site.
        setting.findViewById(R.id.btnOk).performClick();

        assertEquals(MainActivity.class.getName(), waitForStart(setting).getComponent().getClassName());
        assertEquals("C02", data.getData("COCOde"));
        assertEquals("S03", data.getData("SiteCOde"));
        assertEquals("Nashik Plant", data.getData("SiteName"));
        assertEquals("2026-2027", data.getData("Account Period"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        storeApiLink();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_UserCode, "SG01");
        login.findViewById(R.id.btnLogin).performClick();
        // This text is not among the server's messages, so the missing password is caught in the
        // app.
        waitForToast("Please enter User Code and Password");

        type(login, R.id.edt_Password, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // A failed login gets status 400 with this message from the server.
        waitForToast("Invalid User Code or Password.");
        assertNull(shadowOf(login).getNextStartedActivity());
        // After the refusal the login screen stays open and no password is stored.
        assertFalse(login.isFinishing());
        assertEquals("", data.getData("Password"));
    }

    @Test
    public void anErrorPageInsteadOfAnErrorBodyClosesTheDialog() {
        // The stored API name matches no server context, so the JDK HTTP server replies with its
        // own HTML 404 page rather than a JSON body with a Message field.
        storeAWrongApiName();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_UserCode, "SG01");
        type(login, R.id.edt_Password, "guard@123");
        login.findViewById(R.id.btnLogin).performClick();
        waitForTheDialogToClose();
        assertNull(shadowOf(login).getNextStartedActivity());

        // The site choice screen sends its own requests on start, so it gets the same check.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitForTheDialogToClose();
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void anExpiredSessionSendsTheSiteChoiceBackToTheLogin() {
        storeApiLink();
        // BASE_URL is set by hand because this test skips the login screen that normally copies
        // it.
        Constants.BASE_URL = data.getData("websrevicelink");
        // No login runs in this test, so the server finds no session it issued and answers 401
        // with the message awaited below.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        waitForToast("Invalid Session. Please try to login again.");
        assertEquals(LoginActivity.class.getName(), waitForStart(setting).getComponent().getClassName());
    }

    @Test
    public void theApiSettingsShowWhatIsStored() {
        loginAtPunePlant();
        ApiSettingActivity settings = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        // After login the settings header shows the stored full name.
        assertEquals("Ramesh Patil", ((TextView) settings.findViewById(R.id.txt_Name)).getText().toString());
        assertEquals(data.getData("websrevicelink"), ((TextView) settings.findViewById(R.id.txt_currnetApilink)).getText().toString());
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.txt_versionname)).getText().toString());
    }
}
