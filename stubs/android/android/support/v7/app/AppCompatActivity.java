/*
 * Stand-in for the Android support library's AppCompatActivity (Google's repository, which serves
 * the real one, cannot be reached here). It adds nothing to support-v4's FragmentActivity, which
 * gives the app its fragment manager.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
