/*
 * Holds one company from the server; the spinner shows its name, and the code drives the site
 * request.
 */
package com.cyrobex.localdosecuritycheck.Model.MainModel;

public class CompanyList {

    private String CoCode;
    private String CoName;

    public String getCoCode() {
        return CoCode;
    }

    /** The spinner shows this. */
    @Override
    public String toString() {
        return CoName;
    }
}
