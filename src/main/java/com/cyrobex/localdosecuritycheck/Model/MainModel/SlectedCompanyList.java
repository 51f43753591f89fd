package com.cyrobex.localdosecuritycheck.Model.MainModel;

/**
 * One site of the chosen company.
 */
public class SlectedCompanyList {

    /**
     * SiteCode goes to the server and into storage; SiteName is only shown and stored.
     */
    private String SiteCode;
    private String SiteName;

    public String getSiteCode() {
        return SiteCode;
    }

    public String getSiteName() {
        return SiteName;
    }

    /** The spinner shows this. */
    @Override
    public String toString() {
        return SiteName;
    }
}
