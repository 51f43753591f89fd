/*
 * Holds a password change as a user code, the old, new and confirmation passwords, and a numeric
 * changed-by value, each with a plain getter and setter.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class ChangePasswordResponse {
    private String UserCode;
    private String OldPassword;
    /**
     * The new and confirmation passwords are separate strings that are never compared here. Any
     * check that they match is left to the caller.
     */
    private String NewPassword;
    private String ConfirmPassword;
    /**
     * ChngBy is a primitive int, so it reads 0 when never set rather than null.
     */
    private int ChngBy;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public int getChngBy() {
        return ChngBy;
    }

    public void setChngBy(int chngBy) {
        ChngBy = chngBy;
    }
}
