/*
 * Holds app-wide string constants: status and authorization action codes, a module code,
 * user-facing progress texts, font asset file names, a key string, and the one mutable value,
 * BASE_URL.
 */
package com.cyrobex.localdosecuritycheck.Constants;

public class Constants {

    public static final String Empty = "";

    public static final String APP_CODE = "ME53";

    /**
     * Single-letter status codes, compared as plain strings.
     */
    public static final String STATUS_PEDNING = "E";
    public static final String STATUS_WORKDONE = "C";
    /**
     * Action codes run from A01 to A15 in steps of one, while the two reason entries use word keys
     * instead of codes.
     */
    public static final String  AUTHACTION_VIEW         = "A01";
    public static final String  AUTHACTION_ADDNEW       = "A02";
    public static final String  AUTHACTION_MODIFY       = "A03";
    public static final String  AUTHACTION_DELETE       = "A04";
    public static final String  AUTHACTION_DOWNLOAD     = "A05";
    public static final String  AUTHACTION_UPLOAD       = "A06";
    public static final String  AUTHACTION_APPROVE1      = "A07";
    public static final String  AUTHACTION_APPROVE2      = "A08";
    public static final String  AUTHACTION_APPROVE3      = "A09";
    public static final String  AUTHACTION_EDITALLDAYS  = "A10";
    public static final String  AUTHACTION_VIEWREPORT   = "A11";
    public static final String  AUTHACTION_PRINT        = "A12";
    public static final String  AUTHACTION_EXPORT       = "A13";
    public static final String  AUTHACTION_MAIL         = "A14";
    public static final String  AUTHACTION_RE_PRINT     = "A15";
    public static final String  AUTHACTION_REJ_REASON  = "rejlist";
    public static final String  AUTHACTION_REWORK_REASON = "reworklist";
    public static final String pstrModuleCode = "INWARDVERIFY";

    public static final String No_Name = "No Name";
    public static final String PASSING_DATA = "DATA";
    public static final String Progress_Loading = "Loading....";


    public static final String Progress_Wait = "Please Wait....";

    public static final String Dosis_Medium = "poppins_regular.otf";
    /**
     * Dosis_ExtraBold and Dosis_SemiBold name the same asset file, so both produce the same font.
     */
    public static final String Dosis_ExtraBold = "poppins_bold.otf";
    public static final String Dosis_SemiBold = "poppins_bold.otf";
    public static final String Key_Server ="Cookie";

    /**
     * Not final: it starts empty and is assigned when ApiSettingFragment saves its settings, so
     * code that reads it earlier sees an empty string.
     */
    public static String BASE_URL = "";
}
