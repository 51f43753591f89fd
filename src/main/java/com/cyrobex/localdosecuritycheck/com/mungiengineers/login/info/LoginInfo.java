package com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info;

/**
 * What the last login gave, kept while the app runs.
 */
public class LoginInfo {

    /** The employee's picture as Base64, or "" when the server has none. */
    public static String gStrEmployeeImage = "";

    /** The session cookie the server set at login, sent back with every call. */
    public static String gStrSession = "";
}
