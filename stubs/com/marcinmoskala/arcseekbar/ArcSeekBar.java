/*
 * Stand-in for ArcSeekBar (not served): an arc whose progress, 0 to 100, follows a drag along it
 * and goes to the listener.
 */
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ArcSeekBar extends View {
    /**
     * This stub fixes the maximum, whereas ArcSeekBar itself lets it be set.
     */
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private ProgressListener listener;
    private int progress;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 2f, getHeight()) - 12;
        arc.set(getWidth() / 2f - r, getHeight() - r, getWidth() / 2f + r, getHeight() + r);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 180, 180, false, paint);
        paint.setColor(Color.parseColor("#76EBD3"));
        canvas.drawArc(arc, 180, 180f * progress / MAX, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The angle seen from the arc's centre, from the left end (0) to the right end (MAX).
        double angle = Math.atan2(getHeight() - event.getY(), event.getX() - getWidth() / 2f);
        int value = (int) Math.round(MAX * (1 - Math.max(0, Math.min(Math.PI, angle)) / Math.PI));
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.invoke(progress);
            }
        }
        return true;
    }
}
