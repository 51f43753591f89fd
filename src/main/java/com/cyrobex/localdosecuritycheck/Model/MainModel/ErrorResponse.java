package com.cyrobex.localdosecuritycheck.Model.MainModel;

/**
 * The body of an error answer from the server.
 */
public class ErrorResponse {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
