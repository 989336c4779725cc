package com.selranor.bottomtrackviewlib.video;

import com.selranor.bottomtrackviewlib.utils.FrameExtractor;

/**
 * 自定义View的回调
 */
public class ViewRefCallback implements FrameExtractor.FrameListener {

    public final VideoTrackView viewRef;

    public ViewRefCallback(VideoTrackView view) {
        this.viewRef = view;
    }

}
