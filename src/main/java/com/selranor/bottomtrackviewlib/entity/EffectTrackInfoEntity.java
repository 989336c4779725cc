/*
 * The base record for every effect kind. It holds the EffectType chosen by each subclass
 * constructor, timeline insert and end times, source cut times, and four rects that callers fill
 * for drawing. The getters return the rects themselves, so any change to them is shared.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Rect;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

/**
 * One effect (subtitle, sticker, sound, ...) on the effect track; times in ms. Nothing in this app
 * adds one.
 */
public class EffectTrackInfoEntity {
    /**
     * Set once in the constructor, so an entity's kind can't change; to change the kind, create a
     * new entity.
     */
    private final EffectTrackView.EffectType effectType;
    private final Rect rect = new Rect(), expRoundRect = new Rect(), lineExpRect = new Rect(), lineShrinkRect = new Rect();
    /**
     * lineColor and duration have no setters, so they read 0; all times also start at 0.
     */
    private int lineColor;
    private long duration, insertTime, endTime, cutStartTime, cutEndTime;

    public EffectTrackInfoEntity(EffectTrackView.EffectType effectType) {
        this.effectType = effectType;
    }

    public EffectTrackView.EffectType getEffectType() {
        return effectType;
    }

    public Rect getRect() {
        return rect;
    }

    public Rect getExpRoundRect() {
        return expRoundRect;
    }

    public Rect getLineExpRect() {
        return lineExpRect;
    }

    public Rect getLineShrinkRect() {
        return lineShrinkRect;
    }

    public int getLineColor() {
        return lineColor;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * This is the timeline span, not the source cut span: insertTime 2000 and endTime 3500 give
     * 1500, and cutStartTime and cutEndTime play no part.
     */
    public long getCutDuration() {
        return endTime - insertTime;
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

    public long getCutStartTime() {
        return cutStartTime;
    }

    public void setCutStartTime(long cutStartTime) {
        this.cutStartTime = cutStartTime;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public void setCutEndTime(long cutEndTime) {
        this.cutEndTime = cutEndTime;
    }
}
