/*
 * Shows one local outdoor-duty check-in record, received as a JSON string argument, and lets the
 * user confirm it by sending the record's document number and a stored site code to the server.
 * onCreateView inflates the layout, binds the views through assignViews, reads the site code from
 * DataHandler and parses the "CheckInDetails" argument, keeping its DocNo in IntDocNo for the
 * later submit. Submit checks connectivity, then UpdateLocalODSecurityCheckIn shows a blocking
 * progress dialog and calls the API through a Retrofit callback. A "Y" reply and the back button
 * both return to MainActivity, while the invalid-session error message sends the user to
 * LoginActivity.
 */
package com.cyrobex.localdosecuritycheck.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckInDetailsFragment extends Fragment {

    private LinearLayout container;
    private LinearLayout lyt_hrd_otherplace;
    private LinearLayout lyt_hrd_ODSIte;
    private LinearLayout lyt_hrd_reason;
    private FrameLayout content;
    private TextView txtEmployeName;
    private TextView lblDesgName;
    private TextView txtDesgName;
    private TextView lblDeptName;
    private TextView txtDeptName;
    private TextView lblReportsToName;
    private TextView txtReportsToName;
    private TextView txtHrdOdStatus;
    private TextView lblODStatus ;
    private TextView txtODStatus;
    private TextView lblDutyDate ;
    private TextView txtDutyDate;
    private TextView lblFromTime ;
    private TextView txtFromTime;
    private TextView lblToTime ;
    private TextView txtToTime;
    private TextView txtHrdWorkType;
    private TextView lblWorkType;
    private TextView txtWorkType;
    private TextView lblOtherPlace ;
    private TextView txtOtherPlace;
    private TextView lblReasons ;
    private TextView txtReasons;
    private TextView lbl_ODSITE ;
    private TextView txt_ODSIte ;
    private TextView lbl_TOPlace;
    private Button btnBack;
    private Button btnSubmit;
    private TextView mTxtHeading;
    private TextView mTextMessage;
    private RelativeLayout footer;
    private View popupView;
    private PopupWindow pw;
    JSONObject jSonCheckIn;
    ImageView img_Home,img_Overflow;
    Spinner spn_ToPlace;
    View rootview;
    /**
     * Document number taken from "DocNo" and sent as text on submit; it stays 0 when the argument
     * is missing or its parsing fails before that key.
     */
    int IntDocNo=0;
    private DataHandler mDataHolder;
    ProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    /**
     * Read once in onCreateView from the DataHandler key "SiteCOde" and reused unchanged for every
     * submit from this screen.
     */
    String SlectedSitecode="";

    /**
     * Every view field is null until this runs, so it must come after inflation and before any
     * listener or setText call in onCreateView.
     */
    private void assignViews(View view) {
        container = view.findViewById(R.id.container);
        lyt_hrd_otherplace = view.findViewById(R.id.lyt_hrd_otherplace);
        lyt_hrd_ODSIte = view.findViewById(R.id.lyt_hrd_ODSIte);
        lyt_hrd_reason = view.findViewById(R.id.lyt_hrd_reason);
        content = view.findViewById(R.id.content);

        txtEmployeName = view.findViewById(R.id.txt_EmployeName) ;
        lblDesgName = view.findViewById(R.id.lbl_DesgName) ;
        txtDesgName = view.findViewById(R.id.txtDesgName) ;
        lblDeptName = view.findViewById(R.id.lbl_DeptName) ;
        txtDeptName = view.findViewById(R.id.txtDeptName) ;
        lblReportsToName = view.findViewById(R.id.lbl_ReportsToName) ;
        txtReportsToName = view.findViewById(R.id.txtReportsToName) ;
        txtHrdOdStatus  = view.findViewById(R.id.txt_hrd_Od_Status) ;
        lblODStatus  = view.findViewById(R.id.lbl_ODStatus) ;
        txtODStatus  = view.findViewById(R.id.txtODStatus) ;
        lblDutyDate  = view.findViewById(R.id.lbl_DutyDate) ;
        txtDutyDate  = view.findViewById(R.id.txtDutyDate) ;
        lblFromTime  = view.findViewById(R.id.lbl_FromTime) ;
        txtFromTime  = view.findViewById(R.id.txtFromTime) ;
        lblToTime  = view.findViewById(R.id.lbl_ToTime) ;
        txtToTime  = view.findViewById(R.id.txtToTime) ;
        txtHrdWorkType  = view.findViewById(R.id.txt_hrd_WorkType) ;
        lblWorkType = view.findViewById(R.id.lbl_WorkType) ;
        txtWorkType  = view.findViewById(R.id.txt_WorkType) ;
        lblOtherPlace  = view.findViewById(R.id.lbl_OtherPlace) ;
        txtOtherPlace = view.findViewById(R.id.txt_OtherPlace) ;
        lblReasons  = view.findViewById(R.id.lbl_Reasons) ;
        txtReasons = view.findViewById(R.id.txt_Reasons) ;
        lbl_ODSITE  = view.findViewById(R.id.lbl_ODSITE) ;
        txt_ODSIte = view.findViewById(R.id.txt_ODSIte) ;
        footer  = view.findViewById(R.id.footer);
        // The back and submit buttons are found under these two ids, so renaming them in the
        // layout means changing these lookups too.
        btnBack = view.findViewById(R.id.btn_change_pwd);
        btnSubmit= view.findViewById(R.id.btn_update_profile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_check_in_details, container, false);
        getActivity().setTitle("CHECK IN DETAILS");
        mDataHolder = new DataHandler(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        assignViews(rootview);
        // The site code is read here, before any click can happen, so the submit listener always
        // sees the stored value.
        SlectedSitecode=mDataHolder.getData("SiteCOde");
        mTxtHeading = rootview.findViewById(R.id.txtHeading);
        img_Home =rootview.findViewById(R.id.img_Home);
        img_Overflow =rootview.findViewById(R.id.img_Overflow);
        mTxtHeading.setText("CHECK IN DETAILS : Local Outdoor Duty ");
        try {
            // If the argument is missing or not valid JSON, jSonCheckIn stays null: the fields
            // keep their layout defaults and IntDocNo stays 0, so a later submit sends "0".
            jSonCheckIn= new JSONObject(getArguments().getString("CheckInDetails"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is attached before the fields are filled, but it reads IntDocNo only at
        // click time, so it uses the number set further down.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, only a toast is shown: no dialog opens and no request is sent.
                if(connectionDetector.isConnectingToInternet()) {
                    UpdateLocalODSecurityCheckIn();
                } else {
                    Toast.makeText(getActivity(),"Sorry! Not connected to internet",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An empty object is skipped as well as a null one, leaving all fields at their layout
        // text.
        if(jSonCheckIn != null && jSonCheckIn.length()>0){
            try{
                // A missing or non-numeric key makes getInt or getString throw, and the catch
                // below then stops the filling at that point. For example, if "ToSite" is absent,
                // the lines up to the work type have run, but the site, other-place and reason
                // sections stay visible with their layout text.
                IntDocNo = jSonCheckIn.getInt("DocNo");
                // The name and department are joined into one line, for example EmpName "A" and
                // DeptName "B" give "A ( B )".
                txtEmployeName.setText(""+jSonCheckIn.getString("EmpName")+" ( "+jSonCheckIn.getString("DeptName")+" )");
                txtODStatus.setText(""+jSonCheckIn.getString("ODStatus"));
                txtDutyDate.setText(""+jSonCheckIn.getString("DutyDate"));
                txtFromTime.setText(""+jSonCheckIn.getString("FromTime"));
                txtToTime.setText(""+jSonCheckIn.getString("ToTime"));
                txtWorkType.setText(""+jSonCheckIn.getString("WorkType"));
                // An empty value hides the whole site section, heading included, rather than
                // showing a blank row; the other-place and reason checks below work the same way.
                if(jSonCheckIn.getString("ToSite").equalsIgnoreCase("")){
                    lyt_hrd_ODSIte.setVisibility(View.GONE);
                }else{
                    txt_ODSIte.setText(""+jSonCheckIn.getString("ToSite"));
                }
                if(jSonCheckIn.getString("OtherPlace").equalsIgnoreCase("")){
                    lyt_hrd_otherplace.setVisibility(View.GONE);
                }else{
                    txtOtherPlace.setText(""+jSonCheckIn.getString("OtherPlace"));
                }
                if(jSonCheckIn.getString("Reasons").equalsIgnoreCase("")){
                    lyt_hrd_reason.setVisibility(View.GONE);
                }else{
                    txtReasons.setText(""+jSonCheckIn.getString("Reasons"));
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Finishing the host activity after starting MainActivity keeps this screen off the back
        // stack, so pressing back from the main screen does not return here.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        return rootview;
    }

    //UPDATE LOCAL OD SECURITY CHECK INFORMATION FUNCTION
    public void UpdateLocalODSecurityCheckIn() {
        // The dialog cannot be cancelled, so the user cannot tap submit again while the request
        // runs; both callbacks dismiss it.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        // The document number is turned into text by the "" + join, so an unparsed record sends
        // "0" along with the site code.
        RestAdapter.getRestAdapter().create(ApiService.class).UpdateLocalODSecurityCheckIn("" + IntDocNo, SlectedSitecode, new Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse connectionStringResponse, Response response) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }
                // With a null body no toast appears, but the dismiss below still closes the
                // dialog.
                if (connectionStringResponse != null) {
                    String IsSuccess=connectionStringResponse.getIsSuccess();
                    String Message = connectionStringResponse.getMessage();
                    // The comparison ignores case, so "y" also counts as success; any other value
                    // shows the server message and leaves the user on this screen to try again.
                    if(IsSuccess.equalsIgnoreCase("Y")){
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                }
                // This runs for both outcomes above; on success it runs after finish() has been
                // requested on the activity.
                progressDialog.dismiss();
            }
            @Override
            public void failure(RetrofitError error) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }
                // When the error cannot be turned into an ErrorResponse, no message is shown and
                // only the final dismiss runs.
                ErrorResponse errorResponse = ErrorResponse.from(error);
                if (errorResponse != null) {
                    progressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String lStrMessage = errorResponse.getMessage();
                        Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();
                        // The redirect to login depends on the server's message matching this
                        // exact sentence, ignoring case; any other wording only shows the toast
                        // and keeps the user here.
                        if (lStrMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                }
                progressDialog.dismiss();
            }
        });
    }
}
