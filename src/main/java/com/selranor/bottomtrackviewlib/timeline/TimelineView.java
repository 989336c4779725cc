/*
 * Draws a horizontal time ruler whose width follows a duration. onDurationChanged records the
 * duration and a width of pxPerMs times that duration, then resizes the layout params when the
 * total width changes. onMeasure reports that stored width plus side margins and a fixed height.
 * onDraw puts one mark per second at pxPerMs times the elapsed time from the left margin. The
 * margin is half the screen width on each side, or 26 dp on each side when addDefaultMargin is
 * false.
 */
package com.selranor.bottomtrackviewlib.timeline;

import Jni.PlayerUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.ScreenUtils;
import com.selranor.bottomtrackviewlib.audio.TextBaseline;
import com.selranor.bottomtrackviewlib.observer.DurationObserver;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A ruler under the tracks: a label every labelInterval seconds and a dot for the seconds in
 * between, laid out with pxPerMs.
 */
public class TimelineView extends View implements DurationObserver {
    public final String TAG = TimelineView.class.getName();
    public int centerX;
    public int centerY;
    public boolean addDefaultMargin = true;
    /**
     * Full screen width in pixels. Half goes on each side, so time zero sits at centerX.
     */
    public int defaultMargin;
    public int fullScreenMargin;
    public int height;
    public int labelInterval = 2;
    public int maxWidth;
    public float pxPerMs;
    public Paint paint;
    public int secondCount = 0;
    public int tickColor = Color.parseColor("#AAAAAA");
    public long videoDuration;

    public TimelineView(Context context) {
        super(context, null, 0);
        this.paint = new Paint();
        this.paint.setTextSize(DensityUtils.sp2px(this.getContext(), 10f));
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.tickColor);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setStyle(Paint.Style.FILL);
        this.maxWidth = 0;
        this.defaultMargin = ScreenUtils.getScreenSize(((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x;
        this.centerX = this.defaultMargin / 2;
        this.centerY = 0;
        this.height = DensityUtils.dp2px(this.getContext(), 15f);
        this.fullScreenMargin = DensityUtils.dp2px(this.getContext(), 26f);
        // 54 dp spans 2000 ms. At density 3 that is 162 px / 2000 = 0.081 px per ms.
        float pxPerMillis = DensityUtils.dp2px(getContext(), 54f) / 2000f;
        // rounded down to three decimals
        this.pxPerMs = new BigDecimal(pxPerMillis).setScale(3, RoundingMode.DOWN).floatValue();
        this.centerY = this.height / 2;
    }

    @Override
    public void onDurationChanged(int maxWidth, long duration) {
        Log.d(this.TAG, "观察者模式回调长度：" + maxWidth + "----" + duration);
        // The stored maxWidth, which onMeasure uses, comes from this view's pxPerMs. The layout
        // width below uses the caller's maxWidth argument instead.
        this.maxWidth = (int) (this.pxPerMs * duration);
        this.videoDuration = duration;
        // Relayout happens only when the width would change. With maxWidth 1000 and a 1080 px
        // screen, the target width is 2080.
        if (maxWidth + (this.addDefaultMargin ? this.defaultMargin : this.fullScreenMargin * 2) != this.getWidth()) {
            if (this.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
                layoutParams.width = maxWidth + (this.addDefaultMargin ? this.defaultMargin : this.fullScreenMargin * 2);
                this.setLayoutParams(layoutParams);
            } else {
                // The view must already have layout params, which it gets from a parent; otherwise
                // this dereferences null.
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                layoutParams.width = maxWidth + (this.addDefaultMargin ? this.defaultMargin : this.fullScreenMargin * 2);
                this.setLayoutParams(layoutParams);
            }
            invalidate();
        }
    }

    public int getFullScreenMargin() {
        return fullScreenMargin;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public float getPxPerMs() {
        return pxPerMs;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounds up to whole seconds. 4500 ms gives 5, and the loop draws marks for 0 to 5 s
        // inclusive, so the last mark lies past the end.
        this.secondCount = (int) Math.ceil((double) this.videoDuration / 1000);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        float bottom = fontMetrics.bottom;
        // Label baselines are moved off centerY by an amount derived from the font's top and
        // bottom metrics. Dots stay on centerY.
        float baselineOffset = TextBaseline.offset(bottom, fontMetrics.top, 2.0f, bottom);
        float textY = (float) this.centerY + baselineOffset;

        for (int i = 0; i <= this.secondCount; ++i) {
            int millis = i * 1000;
            // For example, at 2 s with 0.081 px/ms and centerX 540, x = 162 + 540 = 702.
            int x = (int) (pxPerMs * (float) millis + (float) (this.addDefaultMargin ? this.centerX : this.fullScreenMargin));
            // With labelInterval 2, 0 s, 2 s and 4 s get text and odd seconds get a dot.
            // labelInterval must not be zero.
            if (i % this.labelInterval == 0) {
                canvas.drawText(PlayerUtils.formatDuration(millis), (float) x, textY, this.paint);
            } else {
                canvas.drawCircle((float) x, (float) this.centerY, 2.0F, this.paint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored. Width is maxWidth plus both margins, and height
        // is a fixed 15 dp.
        this.setMeasuredDimension(this.maxWidth + (this.addDefaultMargin ? this.defaultMargin : this.fullScreenMargin * 2), this.height);
    }

    /**
     * Does not request layout or redraw. The next onDurationChanged or draw applies it.
     */
    public void setAddDefaultMargin(boolean addDefaultMargin) {
        this.addDefaultMargin = addDefaultMargin;
    }

    /**
     * Affects the width computed by the next onDurationChanged and the spacing of the next draw.
     */
    public void setPxPerMs(float pxPerMs) {
        this.pxPerMs = pxPerMs;
    }
}
