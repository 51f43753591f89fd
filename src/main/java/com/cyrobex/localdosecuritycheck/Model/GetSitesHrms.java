/*
 * Holds one site as a numeric id, a code and a name, each with a plain getter and setter.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class GetSitesHrms {
    /**
     * SiteId is a boxed Integer, so it is null until set instead of the 0 a primitive would give.
     */
    private Integer SiteId;
    private String SiteCode;
    private String SiteName;

    public Integer getSiteId() {
        return SiteId;
    }

    public void setSiteId(Integer siteId) {
        SiteId = siteId;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }
}
