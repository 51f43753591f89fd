/*
 * Drives a chain of three spinners. Loading companies fills spnCompany, and each selection,
 * including the automatic first one after an adapter is set, requests the next level: sites, then
 * periods. Every request shows a fresh non-cancelable dialog held in progressDialog, and its
 * callback dismisses it through ListCallback, showError or the OK callback. The chain runs one
 * request at a time, because each success closes its dialog before the next selection starts
 * another. OK needs an item in all three spinners and a connection. When the server confirms, the
 * choice is stored under the keys the main screen's lists read.
 */
package com.cyrobex.localdosecuritycheck.SettingView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.Model.MainModel.AccountingResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.CompanyList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.SlectedCompanyList;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Chooses the company, then one of its sites, then the site's accounting period; OK confirms the
 * choice with the server, stores it and opens the main screen.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Each spinner holds the model objects themselves, so getSelectedItem can be cast to
     * CompanyList, SlectedCompanyList or AccountingResponse.
     */
    Spinner spnCompany, spnSite, spnPeriod;
    private DataHandler mDataHolder;
    ConnectionDetector connectionDetector;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mDataHolder = new DataHandler(this);
        connectionDetector = new ConnectionDetector(this);
        spnCompany = findViewById(R.id.spn_Company);
        spnSite = findViewById(R.id.spn_Site);
        spnPeriod = findViewById(R.id.spn_Period);

        // Fires when the company list arrives and its first row is selected automatically, and
        // again on each user change. Each call replaces spnSite's adapter, which in turn reloads
        // the periods.
        spnCompany.setOnItemSelectedListener(new OnSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because ListCallback filled this spinner with CompanyList
                // objects.
                getSites(((CompanyList) spnCompany.getSelectedItem()).getCoCode());
            }
        });
        spnSite.setOnItemSelectedListener(new OnSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The site's code, not its name, selects the periods.
                getAccounting(((SlectedCompanyList) spnSite.getSelectedItem()).getSiteCode());
            }
        });

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A spinner whose list came back empty or never loaded has no selected item, so OK
                // stops here with a toast.
                if (spnCompany.getSelectedItem() == null || spnSite.getSelectedItem() == null
                        || spnPeriod.getSelectedItem() == null) {
                    Toast.makeText(SettingActivity.this, "Please select Company, Site and Account Period", Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    postCompanyResponse((CompanyList) spnCompany.getSelectedItem(),
                            (SlectedCompanyList) spnSite.getSelectedItem(),
                            (AccountingResponse) spnPeriod.getSelectedItem());
                } else {
                    Toast.makeText(SettingActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Without a connection the company spinner stays empty and nothing chains; OK then reports
        // the missing selection.
        if (connectionDetector.isConnectingToInternet()) {
            getCompanyResponse();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void getCompanyResponse() {
        showProgress();
        // ListCallback fills spnCompany, and the selection listener above starts the site request.
        api().getCompanyResponse(new ListCallback<CompanyList>(spnCompany));
    }

    public void getSites(String pstrCoCode) {
        showProgress();
        // Replacing spnSite's adapter makes it select the new first site, which reloads the
        // periods.
        api().getSitesd(pstrCoCode, new ListCallback<SlectedCompanyList>(spnSite));
    }

    public void getAccounting(String pstrSiteCode) {
        showProgress();
        // The last link of the chain; nothing listens on spnPeriod.
        api().getAccounting(pstrSiteCode, new ListCallback<AccountingResponse>(spnPeriod));
    }

    /**
     * Sends the period's PKId; the period's text is what gets stored afterwards.
     */
    public void postCompanyResponse(final CompanyList company, final SlectedCompanyList site, final AccountingResponse period) {
        showProgress();
        api().postCompanyResponse(company.getCoCode(), site.getSiteCode(), period.getPKId(), new Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse connectionStringResponse, Response response) {
                progressDialog.dismiss();
                // A null body only closes the dialog and leaves the screen as it is.
                if (connectionStringResponse != null) {
                    Toast.makeText(SettingActivity.this, connectionStringResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Any value other than "Y" keeps the user here; the server's message has
                    // already been shown.
                    if (connectionStringResponse.getIsSuccess().equalsIgnoreCase("Y")) {
                        // CheckoutFragment reads "SiteCOde" back, so these key spellings must stay
                        // the same in both places.
                        mDataHolder.addData("COCOde", company.getCoCode());
                        mDataHolder.addData("SiteCOde", site.getSiteCode());
                        mDataHolder.addData("SiteName", site.getSiteName());
                        mDataHolder.addData("Account Period", period.getAccountPeriod());
                        startActivity(new Intent(SettingActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error);
            }
        });
    }

    /**
     * Builds a new client per call so it uses the current BASE_URL and the session in LoginInfo.
     */
    private ApiService api() {
        return RestAdapter.getRestAdapter().create(ApiService.class);
    }

    /**
     * Replaces the field with a new dialog, so whichever callback runs next dismisses this one.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
    }

    /**
     * The shared failure path. A body that is not the error JSON gives null, and then only the
     * dialog closes. The invalid-session text, matched ignoring case, returns to the login screen
     * and finishes this one.
     */
    private void showError(RetrofitError error) {
        progressDialog.dismiss();
        ErrorResponse errorResponse = ErrorResponse.from(error);
        if (errorResponse != null && errorResponse.getMessage() != null) {
            String lStrMessage = errorResponse.getMessage();
            Toast.makeText(this, lStrMessage, Toast.LENGTH_SHORT).show();
            if (lStrMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    /** Fills a spinner with the list the server gives; selecting its first entry loads the next. */
    private class ListCallback<T> implements Callback<List<T>> {

        /**
         * The spinner that a successful answer fills.
         */
        private final Spinner spinner;

        ListCallback(Spinner spinner) {
            this.spinner = spinner;
        }

        @Override
        public void success(List<T> list, Response response) {
            // Dismissing first frees progressDialog for the dialog the next request creates once
            // the spinner's first row gets selected. An empty list selects nothing, so the chain
            // stops at this spinner.
            progressDialog.dismiss();
            spinner.setAdapter(new ArrayAdapter<T>(SettingActivity.this, android.R.layout.simple_spinner_dropdown_item, list));
        }

        @Override
        public void failure(RetrofitError error) {
            showError(error);
        }
    }

    /**
     * Lets the listeners above override only onItemSelected; losing the selection does nothing.
     */
    private abstract static class OnSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
