/*
 * Describes one employee's duty record as used on the check-out side. It holds the same identity,
 * department, contact, document, date, time window, status, destination, reason, check-out and
 * image values as GetLocalODSecurityCheckInList, with the same names and types. Each value is a
 * private field with a plain getter and setter, and there is no validation, default or derived
 * value. Because the two classes share no parent or interface, code that handles both must treat
 * them separately or copy between them field by field, and a field added to one is not added to
 * the other.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class GetLocalODSecurityCheckOutList {

    /**
     * AppType accepts any text, and no list of permitted values is held in this class.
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
     * DocNo is a boxed Integer that starts as null, so any code unboxing it must check for null
     * first.
     */
    private Integer DocNo;
    /**
     * The date and both times are text, so a window whose FromTime falls after its ToTime is kept
     * as given. Ordering or comparing the times requires parsing them.
     */
    private String DutyDate;
    private String FromTime;
    private String ToTime;
    /**
     * The accessors for ODStatus keep the upper-case prefix, and the setter uses this because its
     * parameter shadows the field.
     */
    private String ODStatus;
    private String WorkType;
    /**
     * ToSite and OtherPlace are stored separately, with no rule that exactly one of them is
     * filled.
     */
    private String ToSite;
    private String OtherPlace;
    private String Reasons;
    /**
     * SecurityCheckOut holds whatever string it is given, whether empty or null, and no status or
     * time format is checked.
     */
    private String SecurityCheckOut;
    /**
     * EmpImage is held as one string in the record, so a large encoded image is carried in memory
     * with the rest of the fields.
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
