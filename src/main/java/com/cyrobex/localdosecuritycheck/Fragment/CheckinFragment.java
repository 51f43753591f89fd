/*
 * Lists the check-ins for the site code kept in DataHandler and opens one in
 * CheckInDetailsFragment when it is tapped. onCreateView reads the site code, attaches a touch
 * listener to the RecyclerView and starts GetLocalODSecurityCheckInList. That call's success
 * handler replaces the list field and sets the adapter from it. The tap handler indexes into the
 * same field, so the rows and the list stay in step. The tapped row is passed on as Gson JSON
 * under "CheckInDetails", the same key CheckOutDetailsFragment parses.
 */
package com.cyrobex.localdosecuritycheck.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyrobex.localdosecuritycheck.Adapter.CheckInAdapter;
import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.ConnectionDetector.ConnectionDetector;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.Model.GetLocalODSecurityCheckInList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;
import com.cyrobex.localdosecuritycheck.Util.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckinFragment extends Fragment {

    public static final String NAME = "CheckoutFragment";

    View rootView;
    Fragment fragment = null;
    FragmentTransaction transaction;
    private DataHandler dataHandler;
    ConnectionDetector connectionDetector;

    /**
     * Replaced by the server's response; a row's position in the RecyclerView is its index here.
     */
    List<GetLocalODSecurityCheckInList> getLocalODSecurityCheckInLists;
    private FragmentManager fragmentManager;
    private RecyclerView recyclerView;
    ProgressDialog myProgressDialog;
    ProgressDialog progressDialog;

    /**
     * Read once per view creation and sent as the only filter for the list call.
     */
    String pStrSiteCode = "";





    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_checkin, container,false);
        getActivity().setTitle("CHECK IN");
        dataHandler = new DataHandler(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        pStrSiteCode = dataHandler.getData("SiteCOde");
        getLocalODSecurityCheckInLists = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // No rows exist until the list loads, so no tap can reach the handler before the list is
        // filled.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {


                GetLocalODSecurityCheckInList getLocalODSecurityCheckInList  =  getLocalODSecurityCheckInLists.get(position);
                Gson gson = new Gson();
                // Gson writes the model's fields as JSON keys; the details screen reads keys by
                // name, so its lookups depend on how the model serializes.
                String json = gson.toJson(getLocalODSecurityCheckInList);
                Bundle bundle = new Bundle();
                bundle.putString("CheckInDetails",json);
                fragment= new CheckInDetailsFragment();
                fragment.setArguments(bundle);
                // Replacing into frame_container with addToBackStack lets Back return here. That
                // rebuilds this view and runs the list call again. commitAllowingStateLoss lets
                // the commit go through even after state is saved, at the cost of losing it if
                // that state is restored.
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // Runs on every view creation, including a return from the details screen, so the list is
        // always fetched fresh.
        GetLocalODSecurityCheckInList();




        return rootView;
    }

    /**
     * Shows a non-cancelable dialog that each callback path dismisses, except the early return
     * once the screen is gone.
     */
    public void GetLocalODSecurityCheckInList() {
        progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiService api = RestAdapter.getRestAdapter().create(ApiService.class);
        api.GetLocalODSecurityCheckInList(pStrSiteCode, new Callback<List<GetLocalODSecurityCheckInList>>() {
            @Override
            public void success(List<GetLocalODSecurityCheckInList> checkInLists, Response response) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }

              getLocalODSecurityCheckInLists = checkInLists;

                if (getLocalODSecurityCheckInLists != null)
                {

                    // An empty or null list sets neither adapter nor layout manager, so the new
                    // view stays blank.
                    if (getLocalODSecurityCheckInLists.size()>0) {

                        CheckInAdapter mAdapter  = new CheckInAdapter(getLocalODSecurityCheckInLists, getActivity());

                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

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
                // A readable error message is shown, and the session-expired text sends the user
                // to the login screen. An error with no readable body only dismisses the dialog.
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
