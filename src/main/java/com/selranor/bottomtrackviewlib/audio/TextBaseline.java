package com.selranor.bottomtrackviewlib.audio;

/**
 * Pure helper for placing text on a centre line; it holds no state.
 */
public final class TextBaseline {
    /**
     * Subtracts top from bottom, divides by divisor, then subtracts shift. Callers pass the font
     * metrics' bottom, top, 2 and bottom, which gives the baseline's offset from the centre. A zero
     * divisor yields infinity or NaN for floats and does not throw.
     */
    public static float offset(float bottom, float top, float divisor, float shift) {
        // Example: bottom 8, top -30, divisor 2 and shift 8 give 38 / 2 - 8 = 11.
        return (bottom - top) / divisor - shift;
    }
}
