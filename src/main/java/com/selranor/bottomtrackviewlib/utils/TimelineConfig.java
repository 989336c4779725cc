/*
 * Mutable static settings shared process-wide. Only scaleLevel, basePxPerMs and scale start
 * nonzero.
 */
package com.selranor.bottomtrackviewlib.utils;

public class TimelineConfig {

    public static int scaleLevel = 1000;

    public static float basePxPerMs = 0.081F;

    public static boolean multiTouchEnabled;

    public static float scale = 1.0F;

    public static float maxPxPerMs;

    public static float minPxPerMs;

    public static float pxPerMs;
}
