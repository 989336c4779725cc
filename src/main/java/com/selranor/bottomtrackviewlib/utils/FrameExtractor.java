/*
 * Processes a queue of video paths one at a time. A VideoFrameLoader decodes each video into its
 * own cache folder. When decoding finishes, the folder's files are sorted, stored per video and
 * reported to the listener on the main thread, and then the next video starts. The queue head is
 * always the video in progress, because extractNext removes it before starting another.
 * stopExtraction cancels the current loader and marks the chain as stopped.
 */
package com.selranor.bottomtrackviewlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameExtractor {
    public FrameListener frameListener;
    public VideoFrameLoader frameLoader;
    public Map<String, List<String>> framesByVideo = new HashMap<>();
    /**
     * The head is the video currently being decoded. extractNext removes it first, so the list
     * must be non-empty when it runs.
     */
    public List<String> pendingVideos = new ArrayList<>();
    public boolean extracting = false;
    public int frameInterval = 3;
    public String currentVideoPath = "";
    public boolean stopped = false;
    public String currentKey = "";
    public VideoFrameLoader.VideoDecoderCallback decodeCallback = new VideoFrameLoader.VideoDecoderCallback() {
        @Override
        public void onDecodeFrame(int index, String framePath) {
        }

        /** Hands the video's frames, in time order, to the listener, then starts the next video. */
        @Override
        public void onFinishDecode() {
            String path = currentVideoPath;
            // listFiles returns null for a missing or unreadable folder, which gives an empty
            // frame list.
            File[] files = new File(getFrameDir(path)).listFiles();
            List<String> frames = new ArrayList<>();
            if (files != null) {
                // Files sort by path text, so frame names must sort in time order. Without zero
                // padding, frame_10 comes before frame_2.
                Arrays.sort(files);
                for (File file : files) {
                    frames.add(file.getPath());
                }
            }
            framesByVideo.put(path, frames);
            // The listener call and the start of the next video both run on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (frameListener != null) {
                    frameListener.onFramesReady(path, frames);
                }
                extractNext();
            });
        }
    };
    public Context context;

    public interface FrameListener {
        void onFramesReady(String videoPath, List<String> framePaths);
    }

    public FrameExtractor(Context context) {
        this.context = context;
    }

    public final String getFrameDir(String videoPath) {
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String baseName = fileName.substring(0, fileName.indexOf("."));
        String frameRoot = this.context.getExternalCacheDir() + File.separator + "frame";
        File file = new File(frameRoot, baseName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public final void extractNext() {
        // Removal happens even when stopped, which drops the finished video.
        this.pendingVideos.remove(0);
        if (this.stopped) {
            return;
        }
        LogUtils.d("当前剩余的未获取帧图片的数量：" + this.pendingVideos.size());
        if (this.pendingVideos.size() > 0) {
            // A null head ends the run rather than being skipped.
            if (this.pendingVideos.get(0) != null) {
                try {
                    String path = this.pendingVideos.get(0);
                    this.currentVideoPath = path;
                    VideoFrameLoader loader = new VideoFrameLoader();
                    this.frameLoader = loader;
                    loader.callback = this.decodeCallback;
                    loader.prepare(getFrameDir(path), this.frameInterval);
                    this.frameLoader.decode(path);
                    return;
                } catch (Throwable unused) {
                    // Recursing removes the failing path and moves on to the next one.
                    extractNext();
                    return;
                }
            }
        }
        this.extracting = false;
    }

    /**
     * Flags and interrupts the current loader. The stopped flag stops the next extractNext from
     * starting another video, and extracting is left unchanged.
     */
    public void stopExtraction() {
        try {
            VideoFrameLoader videoFrameLoader = this.frameLoader;
            if (videoFrameLoader != null) {
                videoFrameLoader.cancelled = true;
                try {
                    Thread decodeThread = videoFrameLoader.decodeThread;
                    if (decodeThread != null) {
                        decodeThread.interrupt();
                    }
                    videoFrameLoader.decodeThread = null;
                } catch (Exception e) {
                    LogUtils.e("解码帧图片线程停止异常：" + e.toString());
                }
            }
            this.stopped = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
