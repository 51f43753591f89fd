package com.cyrobex.localdosecuritycheck.Model.MainModel;

/**
 * The signed-in employee; EmpImage is the picture as Base64, or "".
 */
public class LoginResponse {

    /**
     * FullName is stored on the device; EmpImage is kept only in memory.
     */
    private String FullName;
    private String EmpImage;

    public String getFullName() {
        return FullName;
    }

    public String getEmpImage() {
        return EmpImage;
    }
}
