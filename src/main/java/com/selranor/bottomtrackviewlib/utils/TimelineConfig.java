package com.selranor.bottomtrackviewlib.utils;

/**
 * Global mutable settings shared by every timeline. Changes affect all views.
 */
public class TimelineConfig {

    public static int stepMillis = 1000;

    /**
     * Pixels per millisecond, matching 54dp per 2000 ms at a density of 3.
     */
    public static float pixelScale = 0.081F;

    public static boolean snapEnabled;

    public static float zoomScale = 1.0F;

    public static float scrollX;

    public static float scrollY;

    public static float dragThreshold;
}
