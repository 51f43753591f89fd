/*
 * Holds an application's code, name, version number, version date and URL as private fields, each
 * exposed by a plain getter and setter with no validation.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class AppUpdateResponse{

	private String AppCode;
	/**
	 * VersionNo is a boxed Float, so it is null until set and must be checked before unboxing.
	 * Because it is a float, a version written 1.10 compares equal to 1.1.
	 */
	private Float VersionNo;
	private String AppName;
	private String VersionDate;
	private String AppUrl;

	public String getAppCode() {
		return AppCode;
	}

	public void setAppCode(String appCode) {
		AppCode = appCode;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public Float getVersionNo() {
		return VersionNo;
	}

	public void setVersionNo(Float versionNo) {
		VersionNo = versionNo;
	}

	public String getVersionDate() {
		return VersionDate;
	}

	public void setVersionDate(String versionDate) {
		VersionDate = versionDate;
	}

	public String getAppUrl() {
		return AppUrl;
	}

	public void setAppUrl(String appUrl) {
		AppUrl = appUrl;
	}
}
