package com.cyrobex.localdosecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrobex.localdosecuritycheck.ApiSettingView.ApiSettingActivity;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginFlowTest extends AppTestBase {

    @Test
    public void firstStartOpensApiSettings() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ApiSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
