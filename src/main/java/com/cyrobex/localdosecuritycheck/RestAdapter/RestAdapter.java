package com.cyrobex.localdosecuritycheck.RestAdapter;

import com.cyrobex.localdosecuritycheck.Constants.Constants;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import retrofit.RequestInterceptor;

/**
 * Builds the client for the HRMS web API at Constants.BASE_URL; every call carries the login's
 * session in the Constants.Key_Server header.
 */
public class RestAdapter {

    /**
     * A new client is built per call, so a changed BASE_URL takes effect on the next call.
     */
    public static retrofit.RestAdapter getRestAdapter() {
        return new retrofit.RestAdapter.Builder()
                .setEndpoint(Constants.BASE_URL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // Read as each request goes out, not when the client is built.
                        request.addHeader(Constants.Key_Server, LoginInfo.gStrSession);
                    }
                })
                .build();
    }
}
