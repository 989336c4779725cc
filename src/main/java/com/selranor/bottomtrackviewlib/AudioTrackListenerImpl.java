/*
 * Adapts the audio lane's two callbacks to the owning view's listener. Each call checks for a
 * listener first, so nothing is sent while none is set.
 */
package com.selranor.bottomtrackviewlib;

import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.interfaces.AudioTrackListener;

/**
 * Hands the audio lane's trims and edit state on to the BottomTrackView's listener.
 */
public class AudioTrackListenerImpl implements AudioTrackListener {
    public final BottomTrackView bottomTrackView;

    public AudioTrackListenerImpl(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

    public void onTrimChanged(AudioInfoEntity entity, long trimIn, long trimOut, long insertTime, long endTime) {
        if (bottomTrackView.listener != null) {
            // The argument order changes here: insertTime comes before trimIn and trimOut. The
            // last value is the span on the timeline, e.g. insertTime 2000 and endTime 5000 give
            // 3000.
            bottomTrackView.listener.audioDurationChanged(entity, insertTime, trimIn, trimOut, endTime - insertTime);
        }
    }

    public void onEditModeChanged(boolean isEdit) {
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.haveAudioEdit(isEdit);
        }
    }
}
