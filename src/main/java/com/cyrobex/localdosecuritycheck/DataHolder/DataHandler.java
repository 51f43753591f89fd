package com.cyrobex.localdosecuritycheck.DataHolder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's settings and the signed-in user's choices on the device. A key that was never
 * stored reads as "".
 */
public class DataHandler {

    private static final String PREFERENCES_NAME = "LocalODSecurityCheck";

    private final SharedPreferences preferences;

    public DataHandler(Context context) {
        // Every instance opens the same named file, so one screen reads what another stored.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getData(String key) {
        return preferences.getString(key, "");
    }

    public void addData(String key, String value) {
        // apply() writes to disk in the background, but the value reads back at once in this
        // process.
        preferences.edit().putString(key, value).apply();
    }
}
