package com.selranor.bottomtrackviewlib.observer;

/**
 * Told by the video track when its editable width (px) and total length (ms) change.
 */
public interface DurationObserver {
    /**
     * The width is in px and the duration in ms, so do not mix the two.
     */
    void onDurationChanged(int maxEditWidth, long totalDuration);
}
