/*
 * Small helpers shared by the screens: a network check, the no-internet toast, word capitalising,
 * and swapping a list for its empty view.
 */
package com.brirotro.edu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.brirotro.anjares.R;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as offline. So does one that
        // exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void showNoInternetMessage(Context context) {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    /** Capitalises the first letter of each word. */
    public static String formatText(String text) {
        StringBuilder formatted = new StringBuilder(text);
        for (int i = 0; i < formatted.length(); i++) {
            // A character is raised when it starts the text or follows a space, and every other
            // character is left alone. So "social science" becomes "Social Science" and "mATHS"
            // becomes "MATHS".
            if (i == 0 || formatted.charAt(i - 1) == ' ') {
                formatted.setCharAt(i, Character.toUpperCase(formatted.charAt(i)));
            }
        }
        return formatted.toString();
    }

    /** Hides the list and shows the view that says it is empty. */
    public static void showEmptyView(View listView, View emptyView) {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
