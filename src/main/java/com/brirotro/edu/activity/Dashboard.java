/*
 * Lays out the home screen and puts the app name in the toolbar's own title view. The action bar's
 * built-in title is hidden so the name shows once.
 */
package com.brirotro.edu.activity;

import android.os.Bundle;

import com.brirotro.anjares.R;

/** The home screen; its content lies outside this code. */
public class Dashboard extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setToolbarTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
