/*
 * Shadows MediaMetadataRetriever in Robolectric tests by running ffprobe and ffmpeg on the file
 * given to setDataSource, which must be called first. Only the duration key gets an answer, and a
 * frame comes back as a decoded PNG.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** The device's media reader for tests: real durations and frames, through ffprobe and ffmpeg. */
@Implements(MediaMetadataRetriever.class)
public class FfmpegRetriever {
    private String path;

    public static byte[] run(String... command) {
        try {
            // Standard error is discarded and the exit code is not checked, so only standard
            // output comes back, possibly empty.
            Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = p.getInputStream().readAllBytes();
            p.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            // Both failures are rethrown unchecked, so a test using this stops at once.
            throw new IllegalStateException(e);
        }
    }

    public static String ffprobe() {
        // ffprobe is looked for in the same directory as the ffmpeg binary named by the system
        // property.
        return new File(new File(TestFiles.ffmpeg()).getParent(), "ffprobe").getPath();
    }

    @Implementation
    protected void setDataSource(String path) {
        // Rejects a path that is not an existing file, so a wrong path fails here and not in a
        // later tool call.
        if (!new File(path).isFile()) {
            throw new IllegalArgumentException(path);
        }
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int key) {
        if (key != MediaMetadataRetriever.METADATA_KEY_DURATION) {
            return null;
        }
        // ffprobe prints seconds as a bare number; 2.5 becomes "2500" milliseconds after rounding.
        String seconds = new String(run(ffprobe(), "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)).trim();
        return String.valueOf(Math.round(Double.parseDouble(seconds) * 1000));
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        // The position is written in seconds with three decimals, so 1500000 µs becomes 1.500; one
        // frame is piped out as PNG.
        byte[] png = run(TestFiles.ffmpeg(), "-v", "error", "-ss", String.format(Locale.US, "%.3f", timeUs / 1e6), "-i", path,
                "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-");
        // Empty output gives null, and any other output is decoded as a bitmap.
        return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Implementation
    protected void release() {
    }
}
