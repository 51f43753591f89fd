/*
 * Hosts ApiSettingFragment in frame_container, adding it only when the activity starts fresh.
 */
package com.cyrobex.localdosecuritycheck.ApiSettingView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrobex.localdosecuritycheck.Fragment.ApiSettingFragment;
import com.cyrobex.localdosecuritycheck.R;

/**
 * Hosts the API settings screen.
 */
public class ApiSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_setting);
        // After a rotation the fragment manager restores the existing fragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, new ApiSettingFragment())
                    .commit();
        }
    }
}
