/*
 * Renders millisecond durations as zero-padded MM:SS below one hour, otherwise HH:MM:SS.
 */
package Jni;

public class PlayerUtils {

    public static String formatDuration(long durationMs) {
        // Zero and negative durations both give 00:00, and leftover milliseconds are truncated.
        if (durationMs <= 0) return "00:00";
        long totalSeconds = durationMs / 1000;
        long minutes = totalSeconds / 60;

        if (totalSeconds < 60) {
            return "00:" + formatTimeUnit(totalSeconds);
        } else if (minutes < 60) {
            long seconds = totalSeconds % 60;
            return formatTimeUnit(minutes) + ":" + formatTimeUnit(seconds);
        } else {
            long hours = minutes / 60;
            long remainingMinutes = minutes % 60;
            // For 3,725,000 ms: 3725 s and 62 min give 1 h, 2 min, then 3725-3600-120 = 5 s, so
            // 01:02:05.
            long remainingSeconds = totalSeconds - (hours * 3600) - (remainingMinutes * 60);
            return formatTimeUnit(hours) + ":" +
                    formatTimeUnit(remainingMinutes) + ":" +
                    formatTimeUnit(remainingSeconds);
        }
    }

    public static String formatTimeUnit(long value) {
        // Only 0 to 9 get padded, so 125 hours prints as 125.
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }
}
