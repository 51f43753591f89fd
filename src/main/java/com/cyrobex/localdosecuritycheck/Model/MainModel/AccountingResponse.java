package com.cyrobex.localdosecuritycheck.Model.MainModel;

/**
 * One accounting period of the chosen site.
 */
public class AccountingResponse {

    /**
     * PKId is what goes to the server on confirm; AccountPeriod is only shown and stored.
     */
    private int PKId;
    private String AccountPeriod;

    public int getPKId() {
        return PKId;
    }

    public String getAccountPeriod() {
        return AccountPeriod;
    }

    /** The spinner shows this. */
    @Override
    public String toString() {
        return AccountPeriod;
    }
}
