/*
 * A mutable record of one video clip that the track view reads to place and draw it. Its length on
 * the track comes only from the speed-cut times, and its width and end position are worked out
 * from that length on each call, never stored. The clip also owns two frame lists and a drag rect,
 * which it hands out live for callers to fill.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One clip on the video track. Times are in ms: cut* in the source, speedCut* on the track after
 * the speed, insertTime on the timeline. Positions are in px within VideoTrackView.
 */
public class VideoTrackInfoEntity {
    /**
     * The only value fixed at construction; a clip can't be pointed at another file afterwards.
     */
    private final String path;
    /**
     * These are pixel values within the track view, written only through their setters; nothing
     * here computes them from the times.
     */
    private int leftMargin;
    private int startPositionPx;
    private int endPositionPx;
    /**
     * A timeline position: moving the clip means changing this alone, since getEndTime adds the
     * length to it.
     */
    private long insertTime;
    /**
     * cut* and originCut* are two independent pairs of source positions. No setter copies one pair
     * into the other, so callers keep them in step.
     */
    private long cutStartTime, cutEndTime, originCutStartTime, originCutEndTime;
    /**
     * These pairs carry the length after speed; setSpeed does not rescale them, so they must be
     * set with each speed change.
     */
    private long speedCutStartTime, speedCutEndTime, speedOriginCutStartTime, speedOriginCutEndTime;
    private long curveCutStartTime, curveCutEndTime, curveSpeedDuration;
    /**
     * 1f is normal speed. No computation here uses it; it is stored and returned.
     */
    private float speed = 1f;
    private boolean image, haveFilter;
    /**
     * Final and returned directly by getDragFrameRectF, so callers set its bounds in place.
     */
    private final RectF dragFrameRectF = new RectF();
    /**
     * Both lists are final and start empty. They grow only through the add methods or through
     * callers changing the returned lists.
     */
    private final List<VideoFrameInfo> videoFrameInfoList = new ArrayList<>();
    private final List<VideoFrameInfo> allSecondsFrameList = new ArrayList<>();
    /**
     * Null until setPreviewFrameInfo is called.
     */
    private VideoFrameInfo previewFrameInfo;

    /** The length and width are kept as cut times, from which the clip's width follows. */
    public VideoTrackInfoEntity(String path, long duration, int widthPx) {
        // Only path is kept. All times start at 0, so the clip has zero length and zero width
        // until its speed-cut times are set.
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getStartPositionPx() {
        return startPositionPx;
    }

    public void setStartPositionPx(int startPositionPx) {
        this.startPositionPx = startPositionPx;
    }

    /** Always computed from the start, so a moved start is never stale. */
    public int getEndPositionPx(float pxPerMs) {
        // For example, start 100 px at 0.1 px per ms with a 3000 ms show duration gives width 300
        // and an end of 400.
        return startPositionPx + getWidth(pxPerMs);
    }

    public void setEndPositionPx(int endPositionPx) {
        this.endPositionPx = endPositionPx;
    }

    public int getWidth(float pxPerMs) {
        // The cast truncates: 2999 ms at 0.1 px per ms is 299.9, giving 299 px, so widths round
        // down and a tiny clip can be 0 px wide.
        return (int) (getShowDuration() * pxPerMs);
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getEndTime() {
        // For example, insertTime 5000 with speed-cut times 1000 to 3000 gives 7000.
        return insertTime + getShowDuration();
    }

    /** The length on the track. */
    public long getShowDuration() {
        // Since isHaveCurveSpeed returns false, this is always speedCutEndTime minus
        // speedCutStartTime, and curveSpeedDuration is never used.
        return isHaveCurveSpeed() ? curveSpeedDuration : getSpeedCutDuration();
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

    public long getCutDuration() {
        // This is the source span, e.g. cut times 1000 to 5000 give 4000. It differs from the
        // track length whenever the speed-cut times differ.
        return cutEndTime - cutStartTime;
    }

    public long getOriginCutStartTime() {
        return originCutStartTime;
    }

    public void setOriginCutStartTime(long originCutStartTime) {
        this.originCutStartTime = originCutStartTime;
    }

    public long getOriginCutEndTime() {
        return originCutEndTime;
    }

    public void setOriginCutEndTime(long originCutEndTime) {
        this.originCutEndTime = originCutEndTime;
    }

    public long getSpeedCutStartTime() {
        return speedCutStartTime;
    }

    public void setSpeedCutStartTime(long speedCutStartTime) {
        this.speedCutStartTime = speedCutStartTime;
    }

    public long getSpeedCutEndTime() {
        return speedCutEndTime;
    }

    public void setSpeedCutEndTime(long speedCutEndTime) {
        this.speedCutEndTime = speedCutEndTime;
    }

    public long getSpeedCutDuration() {
        // This goes negative if the end is set below the start, and getWidth and getEndTime then
        // go negative too.
        return speedCutEndTime - speedCutStartTime;
    }

    public long getSpeedOriginCutStartTime() {
        return speedOriginCutStartTime;
    }

    public void setSpeedOriginCutStartTime(long speedOriginCutStartTime) {
        this.speedOriginCutStartTime = speedOriginCutStartTime;
    }

    public long getSpeedOriginCutEndTime() {
        return speedOriginCutEndTime;
    }

    public void setSpeedOriginCutEndTime(long speedOriginCutEndTime) {
        this.speedOriginCutEndTime = speedOriginCutEndTime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public boolean isHaveFilter() {
        return haveFilter;
    }

    public void setHaveFilter(boolean haveFilter) {
        this.haveFilter = haveFilter;
    }

    /** Curve speed, head and foot clips are never set in this app. */
    public boolean isHaveCurveSpeed() {
        return false;
    }

    public boolean isHeadVideo() {
        return false;
    }

    public boolean isFootVideo() {
        return false;
    }

    public long getCurveCutStartTime() {
        return curveCutStartTime;
    }

    public void setCurveCutStartTime(long curveCutStartTime) {
        this.curveCutStartTime = curveCutStartTime;
    }

    public long getCurveCutEndTime() {
        return curveCutEndTime;
    }

    public void setCurveCutEndTime(long curveCutEndTime) {
        this.curveCutEndTime = curveCutEndTime;
    }

    public long getCurveSpeedDuration() {
        return curveSpeedDuration;
    }

    public void setCurveSpeedDuration(long curveSpeedDuration) {
        this.curveSpeedDuration = curveSpeedDuration;
    }

    /**
     * This and the next getter return the originCut fields, not curveCut*, so
     * setOriginCutStartTime and setOriginCutEndTime change them too.
     */
    public long getCurveOriginCutStartTime() {
        return originCutStartTime;
    }

    public long getCurveOriginCutEndTime() {
        return originCutEndTime;
    }

    /**
     * The span of the originCut pair, e.g. 0 to 8000 gives 8000.
     */
    public long getOriginCurveDuration() {
        return originCutEndTime - originCutStartTime;
    }

    /**
     * This returns the plain speed field, so it always equals getSpeed.
     */
    public float getCurveSpeedRate() {
        return speed;
    }

    /** -1: no animation. */
    public int getAnimationType() {
        return -1;
    }

    public long getAnimationDuration() {
        // Always 0, which matches the -1 animation type.
        return 0;
    }

    public RectF getDragFrameRectF() {
        return dragFrameRectF;
    }

    /** One frame every 2 s. */
    public List<VideoFrameInfo> getVideoFrameInfoList() {
        return videoFrameInfoList;
    }

    /** One frame every second. */
    public List<VideoFrameInfo> getAllSecondsFrameList() {
        return allSecondsFrameList;
    }

    public void addVideoFrame(VideoFrameInfo info) {
        // This and the next method append at the end with no check for duplicates or order, so
        // each list keeps its call order.
        videoFrameInfoList.add(info);
    }

    public void addVideoAllSecondsFrame(VideoFrameInfo info) {
        allSecondsFrameList.add(info);
    }

    public VideoFrameInfo getPreviewFrameInfo() {
        return previewFrameInfo;
    }

    public void setPreviewFrameInfo(VideoFrameInfo previewFrameInfo) {
        this.previewFrameInfo = previewFrameInfo;
    }

    /**
     * The rect is fixed at construction while the bitmap can be swapped, so a frame keeps its slot
     * when its image is replaced.
     */
    public static class VideoFrameInfo {
        private final Rect rect;
        private Bitmap bitmap;

        public VideoFrameInfo(Rect rect, Bitmap bitmap) {
            // The caller's Rect is stored as is, not copied, so later changes to that Rect are
            // seen through getRect.
            this.rect = rect;
            this.bitmap = bitmap;
        }

        public Rect getRect() {
            return rect;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
