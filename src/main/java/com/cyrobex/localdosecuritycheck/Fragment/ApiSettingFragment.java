/*
 * Shows and edits the web service connection settings, alongside read-only user, site and app
 * version details. onCreateView reads each shown value from the DataHandler store, fills the
 * labels and edit fields, and wires the edit icons, which swap a label for its input field. Saving
 * rebuilds the service URL from the IP address and API name fields and writes it to both
 * Constants.BASE_URL and the store. It then restarts at the login screen. Cancelling only closes
 * the host activity.
 */
package com.cyrobex.localdosecuritycheck.Fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.Constants.Constants;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.R;

public class ApiSettingFragment extends Fragment {

    ImageView Img_Handler, Img_ipaddress, Img_api_name, img_action_overflow, img_Home, img_Overflow;
    View rootview;
    EditText edt_Handler, edt_ipaddress, edt_api_name;
    Button btnSave, btnCancel;
    Typeface FontMedium, FontSemiBold;
    TextView apiname, ipaddress, handlername, txtHeading, txt_api_name, txt_ipaddress, txt_Handler, txt_version, txt_currnetApilink, txt_apilink,
            txt_Name, txt_Employee_Code, txt_versionname, txt_version_code, txt_vcode,txt_Company,txt_Account_Period,txt_Site_Code;
    String lStrAPIName, lStrIpAdress, lStrHandlerName, lStrApiLink;
    private DataHandler mDataHolder;
    Boolean mBlIsLoginSuccessful = false;
    /**
     * Scheme prefix for the saved URL; the save button only ever produces plain http links.
     */
    String lStrHTTP = "http://";
    String lStrCoCode = "", lStrSelecSiteCode = "", lStrLoginStatus = "";
    private View popupView;
    private PopupWindow pw;
    String pstrDeviceId = "";
    private ConnectionDetector connectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_api_setting, container, false);


        mDataHolder = new DataHandler(getActivity());

        btnSave = rootview.findViewById(R.id.btnSave);
        btnCancel = rootview.findViewById(R.id.btnCancel);
        Img_Handler = rootview.findViewById(R.id.Img_Handler);
        Img_api_name = rootview.findViewById(R.id.Img_api_name);
        Img_ipaddress = rootview.findViewById(R.id.Img_ipaddress);
        ipaddress = rootview.findViewById(R.id.ipaddress);
        txt_ipaddress = rootview.findViewById(R.id.txt_ipaddress);
        apiname = rootview.findViewById(R.id.apiname);
        txt_api_name = rootview.findViewById(R.id.txt_api_name);
        handlername = rootview.findViewById(R.id.handlername);
        txt_Handler = rootview.findViewById(R.id.txt_Handler);
        txt_version = rootview.findViewById(R.id.txt_version);


        txt_Name = rootview.findViewById(R.id.txt_Name);
        txt_Employee_Code = rootview.findViewById(R.id.txt_Employee_Code);
        txt_versionname = rootview.findViewById(R.id.txt_versionname);
        txt_version_code = rootview.findViewById(R.id.txt_version_code);
        txt_vcode = rootview.findViewById(R.id.txt_vcode);


        txt_currnetApilink = rootview.findViewById(R.id.txt_currnetApilink);
        txt_apilink = rootview.findViewById(R.id.txt_apilink);

        txt_Company = rootview.findViewById(R.id.txt_Company);
        txt_Account_Period = rootview.findViewById(R.id.txt_Account_Period);
        txt_Site_Code = rootview.findViewById(R.id.txt_Site_Code);

        edt_ipaddress = rootview.findViewById(R.id.edt_ipaddress);
        edt_Handler = rootview.findViewById(R.id.edt_Handler);
        edt_api_name = rootview.findViewById(R.id.edt_api_name);

        txt_Name = rootview.findViewById(R.id.txt_Name);
        txt_Employee_Code = rootview.findViewById(R.id.txt_Employee_Code);


        // Values are read by key exactly as spelled, including websrevicelink; the save button
        // writes these same three connection keys, so renaming a key on one side breaks the round
        // trip.
        lStrApiLink = mDataHolder.getData("websrevicelink");
        lStrIpAdress = mDataHolder.getData("IpAddress");
        lStrAPIName = mDataHolder.getData("ApiName");


        txt_currnetApilink.setText(lStrApiLink);
        txt_ipaddress.setText(lStrIpAdress);
        // The stored value fills both the label and its edit field, so saving without opening an
        // editor writes the current values back unchanged.
        edt_ipaddress.setText(lStrIpAdress);

        txt_api_name.setText(lStrAPIName);
        edt_api_name.setText(lStrAPIName);

        String lStrEmployee_Code = mDataHolder.getData("UserCode");
        lStrCoCode = (mDataHolder.getData("COCOde"));
        lStrSelecSiteCode = mDataHolder.getData("SiteCOde");

        // These site and user fields are only displayed; this screen never writes them back.
        String lStr_Account_Period = mDataHolder.getData("Account Period");
        String lStr_SiteName = mDataHolder.getData("SiteName");


        txt_Company.setText(lStr_SiteName);
        txt_Account_Period.setText(lStr_Account_Period);
        txt_Site_Code.setText(lStrSelecSiteCode);


        txt_Name.setText(mDataHolder.getData("FullName"));
        txt_Employee_Code.setText(lStrEmployee_Code);


        try {
            // Version name and code come from the app's own package info; if the lookup throws,
            // the stack trace is printed and both labels keep their layout text.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String lVersionName = pInfo.versionName;
            int verCode = pInfo.versionCode;

            txt_versionname.setText(lVersionName);
            txt_version_code.setText("" + verCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Img_ipaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A one-way switch: the label and icon are hidden and the input is shown, and no
                // listener switches them back.
                edt_ipaddress.setVisibility(View.VISIBLE);
                txt_ipaddress.setVisibility(View.GONE);
                Img_ipaddress.setVisibility(View.GONE);

            }
        });

        Img_api_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edt_api_name.setVisibility(View.VISIBLE);
                txt_api_name.setVisibility(View.GONE);
                Img_api_name.setVisibility(View.GONE);

            }
        });
        Img_Handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edt_Handler.setVisibility(View.VISIBLE);
                txt_Handler.setVisibility(View.GONE);
                Img_Handler.setVisibility(View.GONE);

            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String Ipaddress = edt_ipaddress.getText().toString().trim();
                String Apiname = edt_api_name.getText().toString().trim();

                String BASE_URL = lStrHTTP + Ipaddress + "/" + Apiname;
                // Updating the static field makes the new URL visible at once to code in this
                // process, while the DataHandler copy is what onCreateView reads back next time.
                Constants.BASE_URL = BASE_URL;

                mDataHolder.addData("websrevicelink", BASE_URL);
                mDataHolder.addData("IpAddress", Ipaddress);
                mDataHolder.addData("ApiName", Apiname);
                // IsFirstTime is reset to an empty string along with the new connection values.
                mDataHolder.addData("IsFirstTime", "");

                String lStrMessage = "Settings Save SucessFully " + BASE_URL;
                Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing login screen in the task, and
                // finishing the host keeps the settings screen off the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();


            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards any edits: nothing is written to the store or to
                // Constants.BASE_URL.
                getActivity().finish();
            }
        });

        return rootview;
    }


}
