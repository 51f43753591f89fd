/*
 * Carries a description of a device, its user and its location as plain string properties. Each
 * property is a private field reached through its own getter and setter, with no checks or
 * conversion. A caller fills whichever fields it needs through the setters, and any field never
 * set stays null. No state is shared with other classes, and no order of calls is required.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class AppUpdateBody {

    private String DeviceId;
    private String AppCode;
    private String UserCode;
    /**
     * Latitude and longitude are held as text, not numbers, so no range or format is enforced
     * here. A caller that needs arithmetic must parse them and handle null or malformed values
     * itself.
     */
    private String Latitude;
    private String Longitude;
    private String Address;
    private String Serial;
    private String Model;
    /**
     * sdk is also held as text, so a numeric level must be converted by the caller before it is
     * stored.
     */
    private String sdk;
    private String Brand;
    private String Manufacturer;
    /**
     * Version_Release keeps its underscore in both the field name and the accessor names. Renaming
     * the field changes the getter and setter names that callers use.
     */
    private String Version_Release;

    private String SiteCode;
    /**
     * Field1 has no fixed meaning in this class. Its content is decided wholly by whoever sets it.
     */
    private String Field1;

    public String getVersion_Release() {
        return Version_Release;
    }

    public void setVersion_Release(String version_Release) {
        Version_Release = version_Release;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }
}
