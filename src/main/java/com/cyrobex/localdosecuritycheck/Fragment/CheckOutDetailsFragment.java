/*
 * Shows one check-out record, handed in as a JSON string argument, and sends the check-out to the
 * server with a chosen destination site. onCreateView parses the record into lStrAppType, IntDocNo
 * and lStrAttSiteName and fills the text views, then starts GetSites. The success handler of
 * GetSites fills the spinner and preselects a site, and the spinner listener writes
 * lStrToSiteCode. UpdateLocalODSecurityCheckOut sends those fields together with SlectedSitecode,
 * so a submit carries whatever the listener last stored. Both calls block the screen with a
 * ProgressDialog kept in the one progressDialog field.
 */
package com.cyrobex.localdosecuritycheck.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.Adapter.SitesAdpater;
import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.Model.GetSitesHrms;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows one check-out record passed in as JSON under "CheckInDetails", lets the user pick a
 * destination site, and posts the check-out. The record and the site list load independently, so
 * the spinner may fill after the record's fields are already shown.
 */
public class CheckOutDetailsFragment extends Fragment {


    View rootview;
    ImageView img_Home, img_Overflow;
    private LinearLayout container;
    private LinearLayout lyt_hrd_otherplace;
    private LinearLayout lyt_hrd_ODSIte;
    private LinearLayout lyt_hrd_reason;
    private TextView mTxtHeading;
    private FrameLayout content;
    private RelativeLayout footer;
    private TextView mTextMessage;
    ConnectionDetector connectionDetector;
    private Button btnBack;
    private TextView txtEmployeName;
    private TextView lblDesgName;
    private TextView txtDesgName;
    private TextView lblDeptName;
    private TextView txtDeptName;
    private TextView lblReportsToName;
    private TextView txtReportsToName;

    private TextView lblDutyDate;
    private TextView lblODStatus;
    private TextView txtODStatus;
    private TextView txtDutyDate;
    private TextView lblFromTime;
    private TextView txtFromTime;
    private TextView lblToTime;
    private TextView txtToTime;
    private TextView lblWorkType;
    private TextView txtWorkType;
    private TextView lblOtherPlace;
    private TextView txtOtherPlace;
    private TextView lblReasons;
    private TextView txtHrdOdStatus;
    private TextView txtHrdWorkType;
    private TextView txtReasons;
    private TextView lbl_ODSITE;
    private TextView txt_ODSIte;
    private TextView lbl_TOPlace;
    Spinner spn_ToPlace;


    /**
     * Replaced wholesale by the server's list; spinner position i shows responseList.get(i), which
     * the listener relies on when it reads items back by position.
     */
    private List<GetSitesHrms> responseList;
    SitesAdpater mySpnAdpter;
    /**
     * Stays null when the argument fails to parse, and then every field filled from it keeps its
     * default.
     */
    JSONObject jSonCheckOut;
    JSONArray jsonArray;
    private DataHandler mDataHolder;
    ProgressDialog progressDialog;
    private View popupView;
    private PopupWindow pw;

    /**
     * Sent to the server as a decimal string, e.g. 1024 becomes "1024"; stays 0 if the record is
     * missing, empty or lacks "DocNo".
     */
    int IntDocNo = 0;
    String lStrAppType = "";
    /**
     * Destination code sent on submit; "" until the spinner listener first runs.
     */
    private String lStrToSiteCode = "";
    private Button btnSubmit;
    /**
     * Read from the record and used only to preselect the matching site once the site list
     * arrives.
     */
    private String lStrAttSiteName  = "";
    LinearLayout lyt_newsite;
    /**
     * Read once from DataHandler when the view is created, and sent as the third argument of the
     * check-out call, ahead of lStrToSiteCode.
     */
    String SlectedSitecode = "";


    /**
     * Must run before the record is parsed or any listener is set, because those steps use these
     * views. The back and submit buttons are found under the layout ids btn_change_pwd and
     * btn_update_profile, so a layout change must keep those ids.
     */
    private void assignViews(View rootview)
    {
        container = rootview.findViewById(R.id.container);
        lyt_hrd_otherplace = rootview.findViewById(R.id.lyt_hrd_otherplace);
        lyt_hrd_ODSIte = rootview.findViewById(R.id.lyt_hrd_ODSIte);
        lyt_hrd_reason = rootview.findViewById(R.id.lyt_hrd_reason);
        content = rootview.findViewById(R.id.content);
        txtEmployeName = rootview.findViewById(R.id.txt_EmployeName);
        lblDesgName = rootview.findViewById(R.id.lbl_DesgName);
        txtDesgName = rootview.findViewById(R.id.txtDesgName);
        lblDeptName = rootview.findViewById(R.id.lbl_DeptName);
        txtDeptName = rootview.findViewById(R.id.txtDeptName);
        lblReportsToName = rootview.findViewById(R.id.lbl_ReportsToName);
        txtReportsToName = rootview.findViewById(R.id.txtReportsToName);
        txtHrdOdStatus = rootview.findViewById(R.id.txt_hrd_Od_Status);
        lblODStatus = rootview.findViewById(R.id.lbl_ODStatus);
        txtODStatus = rootview.findViewById(R.id.txtODStatus);
        lblDutyDate = rootview.findViewById(R.id.lbl_DutyDate);
        txtDutyDate = rootview.findViewById(R.id.txtDutyDate);
        lblFromTime = rootview.findViewById(R.id.lbl_FromTime);
        txtFromTime = rootview.findViewById(R.id.txtFromTime);
        lblToTime = rootview.findViewById(R.id.lbl_ToTime);
        txtToTime = rootview.findViewById(R.id.txtToTime);
        txtHrdWorkType = rootview.findViewById(R.id.txt_hrd_WorkType);
        lblWorkType = rootview.findViewById(R.id.lbl_WorkType);
        txtWorkType = rootview.findViewById(R.id.txt_WorkType);
        lblOtherPlace = rootview.findViewById(R.id.lbl_OtherPlace);
        txtOtherPlace = rootview.findViewById(R.id.txt_OtherPlace);
        lblReasons = rootview.findViewById(R.id.lbl_Reasons);
        txtReasons = rootview.findViewById(R.id.txt_Reasons);
        lbl_ODSITE = rootview.findViewById(R.id.lbl_ODSITE);
        txt_ODSIte = rootview.findViewById(R.id.txt_ODSIte);
        lbl_TOPlace = rootview.findViewById(R.id.lbl_TOPlace);
        spn_ToPlace = rootview.findViewById(R.id.spn_ToPlace);
        footer = rootview.findViewById(R.id.footer);
        lyt_newsite = rootview.findViewById(R.id.lyt_newsite);
        btnBack = rootview.findViewById(R.id.btn_change_pwd);
        btnSubmit = rootview.findViewById(R.id.btn_update_profile);



    }

    /**
     * The steps run in a set order: bind views, parse the record and fill the fields, start the
     * site load, then attach the listeners. The record fields shown come only from the argument;
     * the spinner is the only part filled from the network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_check_out_details, container,false);
        getActivity().setTitle("CHECK OUT DETAILS");
        mDataHolder = new DataHandler(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        assignViews(rootview);
        mTxtHeading = rootview.findViewById(R.id.txtHeading);
        img_Home = rootview.findViewById(R.id.img_Home);
        img_Overflow = rootview.findViewById(R.id.img_Overflow);
        // Same key the spinner listener falls back to when entry 0 is selected.
        SlectedSitecode = mDataHolder.getData("SiteCOde");
        lyt_newsite.setVisibility(View.VISIBLE);
        responseList = new ArrayList<>();
        mTxtHeading.setText("CHECK OUT DETAILS : Local Outdoor Duty ");

        try {
            // Needs an arguments bundle; only a JSONException is caught here, which leaves
            // jSonCheckOut null so the filling block below is skipped.
            jSonCheckOut = new JSONObject(getArguments().getString("CheckInDetails"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Connectivity is checked on each tap, and the call sends the field values as they stand
        // at that moment.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (connectionDetector.isConnectingToInternet())
                {
                    UpdateLocalODSecurityCheckOut();
                }

                else
                {
                    Toast.makeText(getActivity(), "Sorry! Not connected to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        if (jSonCheckOut != null) {
            try {

                // An empty object such as {} skips all filling, leaving IntDocNo 0 and lStrAppType
                // "" for a later submit.
                if (jSonCheckOut.length() > 0) {

                    // getString and getInt throw when a key is absent, and the catch below ends
                    // filling at that point; e.g. with no "ToSite", the lines above it are already
                    // applied but lStrAttSiteName stays "" and the optional rows keep their
                    // default visibility.
                    lStrAppType = jSonCheckOut.getString("AppType");
                    IntDocNo = jSonCheckOut.getInt("DocNo");
                    // Shown as name then department in brackets, e.g. "A" and "B" give "A ( B )".
                    txtEmployeName.setText(jSonCheckOut.getString("EmpName") + " ( " + jSonCheckOut.getString("DeptName") + " )");
                    txtODStatus.setText(jSonCheckOut.getString("ODStatus"));
                    txtDutyDate.setText(jSonCheckOut.getString("DutyDate"));
                    txtFromTime.setText(jSonCheckOut.getString("FromTime"));
                    txtToTime.setText(jSonCheckOut.getString("ToTime"));
                    txtWorkType.setText(jSonCheckOut.getString("WorkType"));

                    String lStrToSite  = jSonCheckOut.getString("ToSite");
                    lStrAttSiteName = jSonCheckOut.getString("AttSiteName");


                    // An empty value hides the whole row, label included; OtherPlace and Reasons
                    // below follow the same rule.
                    if (lStrToSite.equalsIgnoreCase(""))
                    {
                        lyt_hrd_ODSIte.setVisibility(View.GONE);
                    }

                    else {
                        txt_ODSIte.setText(jSonCheckOut.getString("ToSite"));
                    }


                    if (jSonCheckOut.getString("OtherPlace").equalsIgnoreCase(""))
                    {
                        lyt_hrd_otherplace.setVisibility(View.GONE);
                    }

                    else {
                        txtOtherPlace.setText(jSonCheckOut.getString("OtherPlace"));
                    }


                    if (jSonCheckOut.getString("Reasons").equalsIgnoreCase(""))
                    {
                        lyt_hrd_reason.setVisibility(View.GONE);
                    }

                    else {
                        txtReasons.setText(jSonCheckOut.getString("Reasons"));
                    }

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The site list is fetched only once, when the view is created. Without a connection the
        // spinner stays empty, and lStrToSiteCode stays "" until the view is rebuilt.
        if (connectionDetector.isConnectingToInternet())
        {
            GetSites();
        }
        else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }





        // Also runs for selections made in code, such as the preselect in GetSites, so
        // lStrToSiteCode follows whatever entry the spinner shows.
        spn_ToPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Log.i("Test", "onItemSelected i : " + i);

                // The cast holds because the adapter is built from responseList, a list of
                // GetSitesHrms.
                GetSitesHrms spn_toSiteItem = (GetSitesHrms) spn_ToPlace.getItemAtPosition(i);
                String selectedSiteName = null;


                // Entry 0 is treated as no choice whatever the server put there; e.g. i = 3 takes
                // the code of responseList.get(3).
                if (i > 0) {


                    lStrToSiteCode = spn_toSiteItem.getSiteCode();
                    selectedSiteName  = spn_toSiteItem.getSiteName();



                    Toast toast = Toast.makeText(adapterView.getContext(),
                            selectedSiteName + lStrToSiteCode, Toast.LENGTH_SHORT);
                    toast.show();


                }
                else

                {
                    // the first entry means no other site was picked, so fall back to the stored site
                    lStrToSiteCode  = mDataHolder.getData("SiteCOde");

                    Toast toast = Toast.makeText(adapterView.getContext(),
                            "none" + lStrToSiteCode, Toast.LENGTH_SHORT);
                    toast.show();
                }




            }

            // Only logs, so lStrToSiteCode keeps its last value.
            public void onNothingSelected(AdapterView<?> arg0) {


                Log.i("Test", "onItemSelected  : " + arg0);


            }

        });

        // Starts a new MainActivity and finishes the host activity instead of popping the fragment
        // back stack.
        btnBack.setOnClickListener(new View.OnClickListener() {


                @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);

                getActivity(). finish();


                }
        });








        return rootview;
    }

    /**
     * Loads the site list into the spinner behind a non-cancelable dialog. Every path through both
     * callbacks dismisses that dialog, but for the return once the screen is gone, which took the
     * dialog with it; another early return that skips the dismiss would leave the screen blocked.
     */
    public void GetSites() {
        // Built from getActivity(), so this must be called while the fragment is attached, as it
        // is from onCreateView and the submit click.
        progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiService api = RestAdapter.getRestAdapter().create(ApiService.class);
        api.GetSites( new Callback<List<GetSitesHrms>>() {
            @Override
            public void success(List<GetSitesHrms> getSitesHrms, Response response) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }

                // A null or empty list leaves the spinner without an adapter, so no selection
                // fires and lStrToSiteCode stays "".
                responseList  = getSitesHrms;
                        if (responseList != null)
                        {

                            if (responseList.size()>0) {

                                mySpnAdpter = new SitesAdpater(
                                        getActivity(),
                                        android.R.layout.simple_list_item_1,
                                        responseList);
                                spn_ToPlace.setAdapter(mySpnAdpter);

                                // The loop keeps overwriting, so with duplicate names the last
                                // match wins. With no match the placeholder at 0 stays selected.
                                if (lStrAttSiteName != null)
                                {
                                    // preselect the last site whose name matches the attendance site
                                    int spinnerPosition  = 0;


                                    for(int i = 0; i<responseList.size(); i++)
                                    {
                                        if (responseList.get(i).getSiteName().equalsIgnoreCase(lStrAttSiteName))
                                        {
                                            spinnerPosition = i;
                                        }
                                    }
                                    // Passing true animates the change, and selecting a position
                                    // fires onItemSelected, which sets lStrToSiteCode for the chosen
                                    // entry.
                                    spn_ToPlace.setSelection(spinnerPosition,true);

                                }


                            }

                        }



                        progressDialog.dismiss();


            }

            @Override
            public void failure(RetrofitError error) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }
                // ErrorResponse.from gives null when there is no readable body, such as after a
                // network failure or with an HTML error page, so that case only dismisses the dialog.
                ErrorResponse d = ErrorResponse.from(error);
                if (d != null) {
                    progressDialog.dismiss();

                    if (d.getMessage() != null) {

                        String lStrMessage = d.getMessage();

                        Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();

                        // Only this exact text, compared ignoring case, sends the user to
                        // LoginActivity; any other server message just shows as a toast and the
                        // screen stays.
                        if (lStrMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                            // Finishing the host activity keeps Back from returning to this screen
                            // after the new login screen opens.
                            getActivity(). finish();
                        }
                    }
                }

                else
                {

                    progressDialog.dismiss();
                }

            }
        });
    }


    /**
     * Posts lStrAppType, IntDocNo as text, SlectedSitecode and lStrToSiteCode. If the server's
     * success flag is "Y", ignoring case, the app returns to MainActivity; any other reply shows
     * its message and leaves the screen open for another try.
     */
    public void UpdateLocalODSecurityCheckOut() {
        progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiService api = RestAdapter.getRestAdapter().create(ApiService.class);

        api.UpdateLocalODSecurityCheckOut( lStrAppType, IntDocNo + "", SlectedSitecode , lStrToSiteCode, new Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse cResult, Response response) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }


                // A null body skips the toasts, and the screen only loses its dialog.
                if (cResult != null)
                {
                    String lStrSuccess = cResult.getIsSuccess();
                    String lStrMessage = cResult.getMessage();

                    if (lStrSuccess.equalsIgnoreCase("Y"))
                    {
                        Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);

                        getActivity(). finish();
                    }

                    else

                    {
                        Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();
                    }


                }


                // Also runs after finish() on success, since finish() does not end this method; it
                // closes the dialog in each non-null case.
                progressDialog.dismiss();


            }

            @Override
            public void failure(RetrofitError error) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }


                // Failure handling matches GetSites: a readable message is shown, the session text
                // opens the login screen, and an unreadable error only dismisses the dialog.
                ErrorResponse d = ErrorResponse.from(error);
                if (d != null) {
                    progressDialog.dismiss();

                    if (d.getMessage() != null) {

                        String lStrMessage = d.getMessage();

                        Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();

                        if (lStrMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                            getActivity(). finish();
                        }
                    }
                }

                else
                {

                    progressDialog.dismiss();
                }

            }
        });
    }










}
