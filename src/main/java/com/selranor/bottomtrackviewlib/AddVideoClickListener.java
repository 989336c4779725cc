/*
 * Relays a view click to the owning BottomTrackView's listener. The listener is read on each
 * click, so one set or cleared later takes effect at once.
 */
package com.selranor.bottomtrackviewlib;

import android.view.View;

/**
 * The add-video icon's click, handed on to the BottomTrackView's listener.
 */
public class AddVideoClickListener implements View.OnClickListener {
    public final BottomTrackView bottomTrackView;

    public AddVideoClickListener(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing and does not throw.
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.onAddVideoClick();
        }
    }
}
