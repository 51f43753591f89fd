/*
 * Loads the pending check-out rows for the site code stored under "SiteCOde" and shows a progress
 * dialog while it waits. onCreateView installs the row tap handler first and only then starts the
 * request, so the handler always has a list to read. That list starts empty and is replaced by
 * whatever the server returns. An error answer is shown as a toast, and the invalid-session
 * message sends the user back to the login screen.
 */
package com.cyrobex.localdosecuritycheck.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyrobex.localdosecuritycheck.Adapter.CheckoutAdapter;
import com.cyrobex.localdosecuritycheck.ApiService.ApiService;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.Model.GetLocalODSecurityCheckOutList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ErrorResponse;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.RestAdapter.RestAdapter;
import com.cyrobex.localdosecuritycheck.Util.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the employees waiting to check out of the site stored on the device. Tapping a row opens
 * CheckOutDetailsFragment with that row serialized as JSON.
 */
public class CheckoutFragment extends Fragment {

    View rootView;
    Fragment fragment = null;
    FragmentTransaction transaction;
    private DataHandler dataHandler;

    /**
     * Starts as an empty list and is replaced in success by the server's list, which may be null.
     * The tap handler indexes into it by adapter position.
     */
    List<GetLocalODSecurityCheckOutList> getLocalODSecurityCheckOutLists;
    private RecyclerView recyclerView;
    ProgressDialog progressDialog;

    /**
     * Read once in onCreateView; it stays "" when no site was ever stored, and that value is sent
     * as is.
     */
    String pStrSiteCode = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
        getActivity().setTitle("CHECK OUT");
        dataHandler = new DataHandler(getActivity());
        // The key must match the spelling SettingActivity writes when it stores the chosen site.
        pStrSiteCode = dataHandler.getData("SiteCOde");
        getLocalODSecurityCheckOutLists = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position comes from getChildAdapterPosition. It matches this list because
                // the adapter was built from the same list object.
                GetLocalODSecurityCheckOutList getLocalODSecurityCheckOutList = getLocalODSecurityCheckOutLists.get(position);
                String json = new Gson().toJson(getLocalODSecurityCheckOutList);
                Bundle bundle = new Bundle();
                // The details screen reads the row from this key; the tests' showDetails passes it
                // the same way.
                bundle.putString("CheckInDetails", json);
                fragment = new CheckOutDetailsFragment();
                fragment.setArguments(bundle);
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                // Putting the transaction on the back stack lets Back return to this list.
                // commitAllowingStateLoss lets a late tap commit even after the activity's state
                // was saved.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after the touch listener is attached, so rows are tappable as soon as the adapter
        // is set.
        GetLocalODSecurityCheckOutList();

        return rootView;
    }

    /**
     * Shows a non-cancelable dialog, so each callback must dismiss it, since the user cannot. The
     * request runs asynchronously and Retrofit delivers the callbacks on the main thread.
     */
    public void GetLocalODSecurityCheckOutList() {
        progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        // A fresh client is built for each call, so it picks up the current Constants.BASE_URL and
        // session.
        ApiService api = RestAdapter.getRestAdapter().create(ApiService.class);
        api.GetLocalODSecurityCheckOutList(pStrSiteCode, new Callback<List<GetLocalODSecurityCheckOutList>>() {
            @Override
            public void success(List<GetLocalODSecurityCheckOutList> checkOutLists, Response response) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }

                getLocalODSecurityCheckOutLists = checkOutLists;

                // A null or empty list leaves the RecyclerView without an adapter. The screen then
                // stays blank with no message.
                if (getLocalODSecurityCheckOutLists != null && getLocalODSecurityCheckOutLists.size() > 0) {
                    CheckoutAdapter mAdapter = new CheckoutAdapter(getLocalODSecurityCheckOutLists, getActivity());

                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                }

                // Dismissed whether or not rows came back.
                progressDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // The screen is gone, as after a turn of the phone, and its dialog went with it.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // from gives null for a missing or non-JSON body, such as an HTML error page. Then
                // only the dialog closes and no toast appears.
                ErrorResponse d = ErrorResponse.from(error);
                if (d != null && d.getMessage() != null) {

                    String lStrMessage = d.getMessage();

                    Toast.makeText(getActivity(), lStrMessage, Toast.LENGTH_SHORT).show();

                    // Only this exact text, compared ignoring case, returns to the login screen.
                    // finish removes the main screen so Back does not come back to it.
                    if (lStrMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                        getActivity().finish();
                    }
                }
            }
        });
    }
}
