/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget, not served): a one-thumb seek bar from 0 to 100
 * along its longer side, reporting its value to the listener.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private float progress;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The range is fixed at 0 to 100 here, and the min and max set in the layout are ignored; the
     * library returns the range the bar was configured with, which defaults to 0 to 100.
     */
    public float getMinProgress() {
        return 0;
    }

    public float getMaxProgress() {
        return 100;
    }

    public void setProgress(float value) {
        progress = Math.max(getMinProgress(), Math.min(getMaxProgress(), value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, getMaxProgress(), false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private boolean vertical() {
        return getHeight() > getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float f = progress / getMaxProgress();
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(6);
        if (vertical()) {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
            paint.setColor(Color.parseColor("#76EBD3"));
            canvas.drawCircle(getWidth() / 2f, getHeight() * (1 - f), getWidth() / 2f, paint);
        } else {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
            paint.setColor(Color.parseColor("#76EBD3"));
            canvas.drawCircle(getWidth() * f, getHeight() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this, true);
        }
        float f = vertical() ? 1 - event.getY() / getHeight() : event.getX() / getWidth();
        progress = Math.max(0, Math.min(1, f)) * getMaxProgress();
        invalidate();
        listener.onRangeChanged(this, progress, getMaxProgress(), true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }
}
