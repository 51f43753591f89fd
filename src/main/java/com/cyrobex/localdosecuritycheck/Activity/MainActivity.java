/*
 * Shows the main screen under a header and puts the check-out or check-in list into
 * frame_container when its button is pressed.
 */
package com.cyrobex.localdosecuritycheck.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.localdosecuritycheck.BaseActivity.BaseActivity;
import com.cyrobex.localdosecuritycheck.Fragment.CheckinFragment;
import com.cyrobex.localdosecuritycheck.Fragment.CheckoutFragment;
import com.cyrobex.localdosecuritycheck.R;

/**
 * The main screen: the header, and the check-out and check-in lists of the stored site.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setHeader("LOCAL OD SECURITY CHECK", false, true);

        findViewById(R.id.btnCheckOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new CheckoutFragment());
            }
        });
        findViewById(R.id.btnCheckIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new CheckinFragment());
            }
        });
    }

    /**
     * Replaces whatever fragment holds frame_container without adding to the back stack, so
     * switching lists does not pile up entries. Each press passes in a newly built fragment.
     */
    private void showList(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
    }
}
