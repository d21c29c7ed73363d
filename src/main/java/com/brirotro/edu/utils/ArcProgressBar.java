/*
 * Draws a ring arc whose sweep is progress out of max. Both setters call invalidate(), so the next
 * frame redraws the ring. The getProgress/setProgress pair lets an ObjectAnimator drive
 * "progress".
 */
package com.brirotro.edu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brirotro.anjares.R;

/** A ring whose arc shows progress out of max; "progress" can be animated. */
public class ArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.purple));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by half the stroke width on each side, so the stroke, centred on
        // the oval's edge, is not clipped by the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at twelve o'clock (-90 degrees) and sweeps clockwise; progress 25 of max
        // 100 gives 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, paint);
    }
}
