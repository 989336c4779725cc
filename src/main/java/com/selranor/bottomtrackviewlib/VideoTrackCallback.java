package com.selranor.bottomtrackviewlib;

import com.selranor.bottomtrackviewlib.interfaces.TrackObserver;

/**
 * Hands the video lane's edit state on to the BottomTrackView's listener.
 */
public class VideoTrackCallback implements TrackObserver {
    public final BottomTrackView trackView;

    public VideoTrackCallback(BottomTrackView trackView) {
        this.trackView = trackView;
    }

    public void onEditStateChanged(boolean isEdit) {
        // Without a listener, the edit state change is dropped and not kept for later.
        if (trackView.listener != null) {
            trackView.listener.haveVideoEdit(isEdit);
        }
    }
}
