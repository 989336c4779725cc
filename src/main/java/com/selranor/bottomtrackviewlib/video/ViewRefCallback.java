/*
 * Frame-extractor listener that, when frames for a video path are ready, starts one FramesLoader
 * per matching clip. Each load runs on the IO scheduler, is observed on the main thread and is
 * logged through FrameLoadLogObserver.
 */
package com.selranor.bottomtrackviewlib.video;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.utils.FrameExtractor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 自定义View的回调
 */
public class ViewRefCallback implements FrameExtractor.FrameListener {

    public final VideoTrackView viewRef;

    public ViewRefCallback(VideoTrackView view) {
        this.viewRef = view;
    }

    /** Loads the frames into every clip of that video. */
    @Override
    public void onFramesReady(String videoPath, List<String> framePaths) {
        for (VideoTrackInfoEntity entity : viewRef.videoEntities) {
            // Matching is by exact path equality and image clips are skipped, so two clips sharing
            // a path each load the full frame list separately.
            if (!entity.isImage() && videoPath.equals(entity.getPath())) {
                Observable.create(new FramesLoader(viewRef, entity, framePaths)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FrameLoadLogObserver(viewRef));
            }
        }
    }
}
