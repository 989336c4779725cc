package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * The transition marker between two clips, at a timeline time in ms.
 */
public class VideoTransitionInfo {
    /**
     * Not final, unlike the rects, so a marker can be moved without creating a new object.
     */
    private long insertTime;
    private final RectF rect = new RectF();
    private final RectF minIconRectF = new RectF();
    /**
     * Starts false until setDraw is called.
     */
    private boolean draw;

    public VideoTransitionInfo(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public RectF getRect() {
        return rect;
    }

    public RectF getMinIconRectF() {
        return minIconRectF;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    /** No transition effect is ever chosen in this app. */
    public boolean isAddTransition() {
        return false;
    }

    public String getTransitionId() {
        // Always null, like the bitmap below, so callers must not dereference either one.
        return null;
    }

    public Bitmap getTransitionBitmap() {
        return null;
    }
}
