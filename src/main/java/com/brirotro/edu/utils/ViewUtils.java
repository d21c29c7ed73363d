package com.brirotro.edu.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /** Fades a new question's text in. */
    public static void animateText(TextView view) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
    }

    /** Shakes a message sideways. */
    public static void animateMessage(TextView view) {
        ObjectAnimator.ofFloat(view, "translationX", 0f, 24f, -24f, 12f, 0f).setDuration(400).start();
    }

    /** Turns an icon once around. */
    public static void animateIcon(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).setDuration(500).start();
    }

    /** Blinks the view a few times and returns the running animator. */
    public static ObjectAnimator startBlinking(TextView view) {
        ObjectAnimator blink = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        blink.setDuration(250);
        blink.setRepeatMode(ValueAnimator.REVERSE);
        blink.setRepeatCount(5);
        blink.start();
        return blink;
    }
}
