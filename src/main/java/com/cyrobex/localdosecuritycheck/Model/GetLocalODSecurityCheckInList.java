/*
 * Describes one employee's duty record for a security check. It covers the employee's code, name,
 * department, designation, manager, attendance site and contact details, plus a document number,
 * the duty date and time window, a status, the work type, the destination, the reasons, a
 * check-out value and an image. All values are private fields with plain getters and setters, and
 * nothing is validated or derived. Its fields match GetLocalODSecurityCheckOutList one for one in
 * name and type. The two are still unrelated types, so a value of one cannot be passed where the
 * other is expected and must be copied field by field.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class GetLocalODSecurityCheckInList {

    /**
     * AppType is free text, and no set of allowed values is kept here.
     */
    private String AppType;
    private String EmpCode;
    private String EmpName;
    private String DeptName;
    private String DesgName;
    private String ReportsToName;
    private String AttSiteName;
    private String WorkPhone;
    private String WorkExtension;
    private String PersonalMobile;
    private String WorkMobile;
    private String PersonalEMail;
    /**
     * DocNo is the only numeric field. It is a boxed Integer, so it is null until set and must be
     * checked before unboxing.
     */
    private Integer DocNo;
    /**
     * DutyDate, FromTime and ToTime are all plain strings, so no ordering is enforced. A ToTime
     * earlier than FromTime is stored as given, and comparing the times requires parsing them
     * first.
     */
    private String DutyDate;
    private String FromTime;
    private String ToTime;
    /**
     * ODStatus keeps its upper-case prefix in getODStatus and setODStatus. Its setter assigns
     * through this because the parameter has the same name as the field.
     */
    private String ODStatus;
    private String WorkType;
    private String ToSite;
    /**
     * ToSite and OtherPlace are independent fields. Nothing here stops both from being set, or
     * both from staying null.
     */
    private String OtherPlace;
    private String Reasons;
    /**
     * SecurityCheckOut is a string, not a flag or a time, so its meaning depends on what the
     * setter is given. Null means it was never set.
     */
    private String SecurityCheckOut;
    /**
     * EmpImage is a single string, so however the image is encoded, the whole value is held in
     * memory with the record.
     */
    private String EmpImage;


    public String getAppType() {
        return AppType;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDesgName() {
        return DesgName;
    }

    public void setDesgName(String desgName) {
        DesgName = desgName;
    }

    public String getReportsToName() {
        return ReportsToName;
    }

    public void setReportsToName(String reportsToName) {
        ReportsToName = reportsToName;
    }

    public String getAttSiteName() {
        return AttSiteName;
    }

    public void setAttSiteName(String attSiteName) {
        AttSiteName = attSiteName;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String workPhone) {
        WorkPhone = workPhone;
    }

    public String getWorkExtension() {
        return WorkExtension;
    }

    public void setWorkExtension(String workExtension) {
        WorkExtension = workExtension;
    }

    public String getPersonalMobile() {
        return PersonalMobile;
    }

    public void setPersonalMobile(String personalMobile) {
        PersonalMobile = personalMobile;
    }

    public String getWorkMobile() {
        return WorkMobile;
    }

    public void setWorkMobile(String workMobile) {
        WorkMobile = workMobile;
    }

    public String getPersonalEMail() {
        return PersonalEMail;
    }

    public void setPersonalEMail(String personalEMail) {
        PersonalEMail = personalEMail;
    }

    public Integer getDocNo() {
        return DocNo;
    }

    public void setDocNo(Integer docNo) {
        DocNo = docNo;
    }

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getODStatus() {
        return ODStatus;
    }

    public void setODStatus(String ODStatus) {
        this.ODStatus = ODStatus;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    public String getToSite() {
        return ToSite;
    }

    public void setToSite(String toSite) {
        ToSite = toSite;
    }

    public String getOtherPlace() {
        return OtherPlace;
    }

    public void setOtherPlace(String otherPlace) {
        OtherPlace = otherPlace;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getSecurityCheckOut() {
        return SecurityCheckOut;
    }

    public void setSecurityCheckOut(String securityCheckOut) {
        SecurityCheckOut = securityCheckOut;
    }

    public String getEmpImage() {
        return EmpImage;
    }

    public void setEmpImage(String empImage) {
        EmpImage = empImage;
    }
}
