package com.cyrobex.localdosecuritycheck.Model.MainModel;

import retrofit.RetrofitError;

/**
 * The body of an error answer from the server.
 */
public class ErrorResponse {

    private String Message;

    public String getMessage() {
        return Message;
    }

    /**
     * Reads the failed call's body, or gives null where there is none or it is not this JSON, such
     * as a web server's HTML error page.
     */
    public static ErrorResponse from(RetrofitError error) {
        try {
            return (ErrorResponse) error.getBodyAs(ErrorResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
