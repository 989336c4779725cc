/*
 * Works in two steps: prepare sets and empties the output folder, then decode starts a thread that
 * writes frames there and reports each one through callback. Setting cancelled stops the loop
 * before the next frame and skips the end report.
 */
package com.selranor.bottomtrackviewlib.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Decodes one video, on its own thread, into one small JPEG for each second, named in time order.
 */
public class VideoFrameLoader {
    /**
     * Must be set before decode; every call to it runs on the decode thread, not the main thread.
     */
    public VideoDecoderCallback callback;
    /**
     * Volatile so that a write from another thread is seen by the loop and by the finally block.
     */
    public volatile boolean cancelled;
    public Thread decodeThread;
    private File frameDir;

    public interface VideoDecoderCallback {
        void onDecodeFrame(int index, String framePath);

        /** Called once decoding ends, also when it failed, unless it was cancelled. */
        void onFinishDecode();
    }

    /** Empties frameDir: videos with the same base name share it. */
    public void prepare(String frameDir, int frameInterval) {
        this.frameDir = new File(frameDir);
        File[] old = this.frameDir.listFiles();
        // listFiles returns null when the folder is missing, so nothing is deleted then; failed
        // deletes are ignored.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        this.frameDir.mkdirs();
    }

    public void decode(String videoPath) {
        decodeThread = new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // Rounds up to whole seconds: 2500 ms gives 3, so a final partial second still
                // gets a frame. A missing duration makes parseLong throw, which lands in the
                // catch.
                long seconds = (Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) + 999) / 1000;
                for (int i = 0; i < seconds && !cancelled; i++) {
                    // The time is in microseconds; the nearest sync frame may lie before or after
                    // second i.
                    Bitmap frame = retriever.getFrameAtTime(i * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        break;
                    }
                    // Scales the longer side to 160 px: 1920x1080 gives 160x90.
                    float scale = 160f / Math.max(frame.getWidth(), frame.getHeight());
                    // Math.max keeps each side at least 1 px, so a very thin frame can't scale to
                    // zero.
                    Bitmap small = Bitmap.createScaledBitmap(frame, Math.max(1, (int) (frame.getWidth() * scale)), Math.max(1, (int) (frame.getHeight() * scale)), true);
                    // Five-digit zero padding keeps name order equal to time order, e.g. 00007.jpg
                    // before 00012.jpg.
                    File out = new File(frameDir, String.format(Locale.US, "%05d.jpg", i));
                    try (FileOutputStream os = new FileOutputStream(out)) {
                        small.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    }
                    // Called once the JPEG stream is closed, so the file is complete when its path
                    // arrives.
                    callback.onDecodeFrame(i, out.getPath());
                }
            } catch (Exception e) {
                // Any failure is only logged; the finally block still releases the retriever and
                // reports the end.
                LogUtils.e("解码帧图片异常：" + e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
                if (!cancelled) {
                    callback.onFinishDecode();
                }
            }
        });
        decodeThread.start();
    }
}
