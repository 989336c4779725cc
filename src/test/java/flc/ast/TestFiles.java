package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Color;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Test data made by the tests, and background work run in place. */
public class TestFiles {
    public static void runBackgroundWorkInPlace() {
        // IO-scheduled work runs on the calling thread, so its results are there as soon as the
        // call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** A PNG of one colour. */
    public static File png(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static int red() {
        return Color.rgb(200, 40, 40);
    }

    /** The text of the latest toast, after the main thread has run what is waiting. */
    public static String latestToast() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A toast with plain text returns that text. A toast built from a custom view is searched
        // for a TextView instead.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Depth first: the first TextView found wins, even when its text is empty.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    public static String ffmpeg() {
        // The ffmpeg path comes from this system property, and ffprobe is looked up in the same
        // folder.
        return System.getProperty("epmedia.ffmpeg");
    }

    /** A 320x240 test-pattern video, with a tone when withAudio. */
    public static File video(String name, int seconds, boolean withAudio) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList(ffmpeg(), "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(java.util.Arrays.asList("-f", "lavfi", "-i", "sine=frequency=1000:duration=" + seconds));
        }
        cmd.add(file.getPath());
        FfmpegRetriever.run(cmd.toArray(new String[0]));
        return file;
    }

    /** Runs the main thread until done, for at most the given seconds. */
    public static void await(java.util.function.BooleanSupplier done, int seconds) throws InterruptedException {
        // Polls every 20 ms, running the main looper each time. It returns quietly when time runs
        // out, so callers must check the condition themselves.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Ends the screen and its background work, so that none of it reaches the next test. */
    public static void close(org.robolectric.android.controller.ActivityController<?> controller) {
        controller.pause().stop().destroy();
        // Glide's shared instance is torn down so loads started in one test cannot finish in the
        // next.
        com.bumptech.glide.Glide.tearDown();
    }
}
