/*
 * Supplies a shared header bar and overflow menu for activities built on it. onCreate loads the
 * fonts, inflates a menu view and creates a DataHandler session. setHeader then fills the header
 * stub, wires the home and overflow icons and loads the profile picture. The overflow listener
 * creates the PopupWindow pw. The menu click handlers dismiss that popup, and all except clickTwo
 * open another screen and finish this one.
 */
package com.cyrobex.localdosecuritycheck.BaseActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrobex.localdosecuritycheck.Activity.MainActivity;
import com.cyrobex.localdosecuritycheck.ApiSettingView.ApiSettingActivity;
import com.cyrobex.localdosecuritycheck.DataHolder.DataHandler;
import com.cyrobex.localdosecuritycheck.LoginView.LoginActivity;
import com.cyrobex.localdosecuritycheck.R;
import com.cyrobex.localdosecuritycheck.SettingView.SettingActivity;
import com.cyrobex.localdosecuritycheck.com.mungiengineers.login.info.LoginInfo;

public class BaseActivity extends AppCompatActivity {

    private ImageView img;
    private LayoutInflater inflater;
    private View popupView;
    private PopupWindow pw;

    Typeface Font, FontBold;
    Handler updateBarHandler;
    public ProgressDialog barProgressDialog;
    public String gStrDateTimePickerValue = "";
    String ScrnTabCall;
    private DataHandler session;
    String lStrApiLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both typefaces are read from the app's assets folder; FontBold styles the heading text
        // in setHeader.
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated here without a parent; the overflow listener inflates a fresh copy each time it
        // opens and replaces this one.
        popupView = inflater.inflate(R.layout.menu_layout, null, false);
        updateBarHandler = new Handler();
        session = new DataHandler(BaseActivity.this);
    }

    public void setHeader(String heading, boolean showHome, boolean showOverflow) {
        // Inflating replaces the ViewStub with the header layout, so vsHeader no longer resolves
        // afterwards; call setHeader once, after setContentView with a layout that contains
        // vsHeader.
        View header = ((ViewStub) findViewById(R.id.vsHeader)).inflate();

        TextView txt = header.findViewById(R.id.txtHeading);
        txt.setText(heading);
        txt.setTypeface(FontBold);

        ImageView home = header.findViewById(R.id.img_Home);
        if (showHome == false) {
            // INVISIBLE rather than GONE keeps the icon's slot in the layout.
            home.setVisibility(View.INVISIBLE);
        }

        ImageView topmenu = header.findViewById(R.id.img_Overflow);
        ImageView imagepro = header.findViewById(R.id.img_profilepic);

        if (showOverflow == false) {
            topmenu.setVisibility(View.INVISIBLE);
        }

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nxt = new Intent(BaseActivity.this, MainActivity.class);
                startActivity(nxt);
                // Finishing keeps this screen off the back stack once MainActivity is shown.
                finish();
            }
        });

        topmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {

                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // A new popup and content view are built on every tap, so pw always refers to the
                // most recently shown menu, which the click handlers below dismiss.
                popupView = layoutInflater.inflate(R.layout.menu_layout, null, false);
                pw = new PopupWindow(BaseActivity.this);
                pw.setTouchable(true);
                pw.setFocusable(true);
                pw.setOutsideTouchable(true);
                pw.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Taps outside the popup arrive as ACTION_OUTSIDE; they close the menu and
                        // are consumed, while every other event passes on to the popup.
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            pw.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                pw.setOutsideTouchable(false);
                pw.setContentView(popupView);
                // Anchors the menu directly below the overflow icon with no offset.
                pw.showAsDropDown(button, 0, 0);
            }
        });

        // An empty image string means there is no stored photo, so the bundled avatar is shown;
        // otherwise the string is decoded as Base64 and the bytes are passed to Glide.
        if (LoginInfo.gStrEmployeeImage.equalsIgnoreCase("")) {
            Glide.with(this).load(R.drawable.user_avatar).into(imagepro);
        } else {
            byte[] decodedString = Base64.decode(LoginInfo.gStrEmployeeImage, Base64.DEFAULT);

            Glide.with(this).load(decodedString).into(imagepro);

        }

    }

    /**
     * pw is assigned only by the overflow listener, so these handlers assume the menu has already
     * been opened; before that, pw is null.
     */
    public void clickOne(View v) {
        pw.dismiss();
        // Stores an empty password rather than removing the key, then returns to the login screen
        // with CLEAR_TOP and closes this activity.
        session.addData("Password", "");
        Intent nxtPg = new Intent(BaseActivity.this, LoginActivity.class);
        nxtPg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nxtPg);
        finish();
        Toast.makeText(BaseActivity.this, "SucessFully Logout", Toast.LENGTH_LONG).show();
    }

    public void clickTwo(View v) {
        pw.dismiss();
    }

    public void clickfive(View v) {
        pw.dismiss();
        Intent i = new Intent(BaseActivity.this, ApiSettingActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    public void clickSix(View v) {
        pw.dismiss();
        Intent nxtPg = new Intent(BaseActivity.this, SettingActivity.class);
        nxtPg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nxtPg);
        finish();
    }
}
