package com.selranor.bottomtrackviewlib.audio;

/**
 * Pure helper for the timeline's offset arithmetic; it holds no state.
 */
public final class TimeScale {
    /**
     * Subtracts startTime, divides by pxPerSeconds, then subtracts xOffsetSeconds. A zero divisor
     * yields infinity or NaN for floats and does not throw.
     */
    public static float scaleOffset(float time, float startTime, float pxPerSeconds, float xOffsetSeconds) {
        return (time - startTime) / pxPerSeconds - xOffsetSeconds;
    }
}
