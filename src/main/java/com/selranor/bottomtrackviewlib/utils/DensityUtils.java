/*
 * Static helpers with no state: dp and sp to pixels via the display metrics, a clock string for a
 * length, and a video's length read from its metadata.
 */
package com.selranor.bottomtrackviewlib.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive input: 10 dp at
        // density 2.625 gives 26.25 + 0.5, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** "HH:mm:ss" of a length in ms. */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        // For example, 3725000 ms is 3725 s, printed 01:02:05. Leftover ms are dropped, and hours
        // don't wrap, so past 99 they print three digits.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The video's length in ms, 0 when it can't be read. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // Covers an unreadable path from setDataSource and a non-numeric duration from
            // parseLong; both give 0.
            return 0;
        } finally {
            try {
                // The retriever is released on every path, and a failure while releasing doesn't
                // replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
