/*
 * A mutable record of one audio clip. It holds where the clip sits on the timeline, which span of
 * the source is used, and a second origin* set of those four times that only its own setters
 * change. It also holds the rects and bitmap used for drawing.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One audio clip on the audio track; times in ms. Nothing in this app adds one.
 */
public class AudioInfoEntity {
    /**
     * These are final and returned directly, so callers update the shared objects in place rather
     * than getting copies.
     */
    private final RectF rectF = new RectF();
    private final Rect iconRect = new Rect(), textRect = new Rect();
    /**
     * name and fftImgBitmap have no setter, so getName and getFftImgBitmap return null; every time
     * below starts at 0.
     */
    private String name;
    private Bitmap fftImgBitmap;
    private boolean remove;
    private long duration, insertTime, endTime, originInsertTime, originEndTime, trimIn, trimOut, originTrimIn, originTrimOut;

    public RectF getRectF() {
        return rectF;
    }

    public Rect getIconRect() {
        return iconRect;
    }

    public Rect getTextRect() {
        return textRect;
    }

    public String getName() {
        return name;
    }

    public Bitmap getFftImgBitmap() {
        return fftImgBitmap;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * This is the length of the used source span, not the timeline span. trimIn 1000 and trimOut
     * 4000 give 3000, whatever insertTime and endTime are. A trimOut below trimIn gives a negative
     * result.
     */
    public long getCutDuration() {
        return trimOut - trimIn;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getOriginInsertTime() {
        return originInsertTime;
    }

    public void setOriginInsertTime(long originInsertTime) {
        this.originInsertTime = originInsertTime;
    }

    public long getOriginEndTime() {
        return originEndTime;
    }

    public void setOriginEndTime(long originEndTime) {
        this.originEndTime = originEndTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public long getOriginTrimIn() {
        return originTrimIn;
    }

    public void setOriginTrimIn(long originTrimIn) {
        this.originTrimIn = originTrimIn;
    }

    public long getOriginTrimOut() {
        return originTrimOut;
    }

    public void setOriginTrimOut(long originTrimOut) {
        this.originTrimOut = originTrimOut;
    }
}
