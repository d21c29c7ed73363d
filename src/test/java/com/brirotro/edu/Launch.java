package com.brirotro.edu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.api.client.ApiClient;

import com.brirotro.edu.activity.BaseAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import school.SchoolServer;

/**
 * The app's start, with Robolectric as its host: starts the school-server stand-in, points the
 * app's server setting at it, stores a sign-in token as the app's login would, starts the
 * activity named by -Dactivity with the other -Dname=value properties as intent extras (whole
 * numbers as int extras, as `am start --ei` would), and prints the text that the screen shows.
 * Not a test: a plain `mvn test` leaves it out; run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Properties of the build and the host, not intent extras. */
    private static final List<String> NOT_EXTRAS = Arrays.asList("activity", "test", "basedir", "localRepository");

    @Test
    public void launch() throws Exception {
        ShadowChoreographer.setPaused(true);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, SchoolServer.start());
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseAppCompatActivity.SESSION_PREFS, 0).edit()
                .putString(BaseAppCompatActivity.AUTH_TOKEN, "launch-token").commit();
        Class<?> activityClass = Class.forName("com.brirotro.edu.activity." + System.getProperty("activity", "Dashboard"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.contains(".") || NOT_EXTRAS.contains(name)) {
                continue;
            }
            String value = System.getProperty(name);
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(name, Integer.parseInt(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        Activity activity = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + activityClass.getSimpleName() + " ==\n" + settle(activity));
    }

    /**
     * Runs the main looper, its clock beside the wall clock, until no progress dialog shows and
     * the screen's text has not changed for two seconds; returns that text.
     */
    private static String settle(Activity activity) throws InterruptedException {
        String screen = "";
        for (int i = 0, same = 0; i < 300 && same < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String now = screenText(activity);
            same = now.equals(screen) && !progressShowing() ? same + 1 : 0;
            screen = now;
        }
        return screen;
    }

    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static String screenText(Activity activity) {
        StringBuilder screen = new StringBuilder();
        appendText(activity.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
            screen.append("-- dialog --\n");
            appendText(dialog.getWindow().getDecorView(), screen);
        }
        if (ShadowToast.getLatestToast() != null) {
            screen.append("-- toast --\n").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return screen.toString();
    }

    private static void appendText(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendText(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
