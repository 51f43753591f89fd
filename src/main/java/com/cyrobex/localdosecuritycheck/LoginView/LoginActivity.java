/*
 * Decides at start whether to show the API settings or the login form, reading the link stored
 * under "websrevicelink" into Constants.BASE_URL, which every later client reads. The form is
 * prefilled with the stored user code and password. Login needs both fields and a connection, and
 * it posts them with the device's ANDROID_ID. On success the session cookie goes into LoginInfo
 * for the request header, the user details are stored, and SettingActivity replaces this screen.
 * On failure the dialog closes and any server message is shown.
 */
package com.cyrobex.localdosecuritycheck.LoginView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.ApiSettingView.ApiSettingActivity;
import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.Constants.Constants;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.LoginResponse;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;
import com.cyrobex.localdosecuritycheck.SettingView.SettingActivity;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * The launcher. Until an API link is stored it sends the user to the API settings; then it logs
 * the user in and opens the company, site and period choice.
 */
public class LoginActivity extends AppCompatActivity {

    EditText edtUserCode, edtPassword;
    private DataHandler mDataHolder;
    ConnectionDetector connectionDetector;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataHolder = new DataHandler(this);
        // Must run before any client is built, because RestAdapter reads BASE_URL at build time.
        Constants.BASE_URL = mDataHolder.getData("websrevicelink");
        // A link that was never stored reads as "". finish keeps the login form from sitting under
        // the settings screen, and return skips inflating the form.
        if (Constants.BASE_URL.equalsIgnoreCase("")) {
            startActivity(new Intent(this, ApiSettingActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);
        connectionDetector = new ConnectionDetector(this);
        edtUserCode = findViewById(R.id.edt_UserCode);
        edtPassword = findViewById(R.id.edt_Password);
        edtUserCode.setText(mDataHolder.getData("UserCode"));
        edtPassword.setText(mDataHolder.getData("Password"));

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user code is trimmed but the password is not, so spaces inside a password
                // are sent as typed.
                String lStrUserCode = edtUserCode.getText().toString().trim();
                String lStrPassword = edtPassword.getText().toString();
                if (lStrUserCode.equalsIgnoreCase("") || lStrPassword.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivity.this, "Please enter User Code and Password", Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    postUserDetail(lStrUserCode, lStrPassword);
                } else {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.btnApiSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ApiSettingActivity.class));
            }
        });
    }

    public void postUserDetail(final String lStrUserCode, final String lStrPassword) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        // The device's ANDROID_ID is sent with the credentials.
        String pstrDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiService api = RestAdapter.getRestAdapter().create(ApiService.class);
        api.postUserDetail(lStrUserCode, lStrPassword, pstrDeviceId, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                progressDialog.dismiss();
                // Checks every header, so if several Set-Cookie headers arrive the last one wins;
                // if none arrive, gStrSession keeps its previous value. split(";")[0] keeps only
                // name=value, e.g. "ASP.NET_SessionId=abc; path=/; HttpOnly" becomes
                // "ASP.NET_SessionId=abc".
                for (Header header : response.getHeaders()) {
                    if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                        LoginInfo.gStrSession = header.getValue().split(";")[0];
                    }
                }
                mDataHolder.addData("UserCode", lStrUserCode);
                mDataHolder.addData("FullName", loginResponse.getFullName());
                mDataHolder.addData("Password", lStrPassword);
                // A missing image is kept as "" rather than null.
                LoginInfo.gStrEmployeeImage = loginResponse.getEmpImage() == null ? "" : loginResponse.getEmpImage();

                // finish drops the login screen, so Back from the settings screen does not return
                // to it.
                startActivity(new Intent(LoginActivity.this, SettingActivity.class));
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.dismiss();
                // A non-JSON error body gives null, so the dialog closes without a toast.
                ErrorResponse errorResponse = ErrorResponse.from(error);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    Toast.makeText(LoginActivity.this, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
