package com.brirotro.edu.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brirotro.anjares.R;

public class BaseAppCompatActivity extends AppCompatActivity {
    /** Where the app's login keeps the signed-in user's token. */
    public static final String SESSION_PREFS = "session";
    public static final String AUTH_TOKEN = "authToken";

    protected ProgressDialog progressDialog;
    protected Session session;

    public static class Session {
        public String authToken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        session = new Session();
        session.authToken = getSharedPreferences(SESSION_PREFS, MODE_PRIVATE).getString(AUTH_TOKEN, null);
    }

    protected void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }

    /**
     * Stand-in for the ad service, which is not rebuilt here: the ad slot stays empty and hidden
     * whatever the placement.
     */
    protected void setupAdView(View adView, int placement) {
        adView.setVisibility(View.GONE);
    }
}
