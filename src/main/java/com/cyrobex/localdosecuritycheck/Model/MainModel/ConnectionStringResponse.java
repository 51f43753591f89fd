package com.cyrobex.localdosecuritycheck.Model.MainModel;

/**
 * The server's answer to an update: IsSuccess is "Y" when it went through, and Message says what
 * happened.
 */
public class ConnectionStringResponse {

    /**
     * Only "Y", in any letter case, counts as success.
     */
    private String IsSuccess;
    private String Message;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
