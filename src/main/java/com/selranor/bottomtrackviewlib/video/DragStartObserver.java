/*
 * Observer for the long-press delay. When its tick arrives it ends the timer and looks for a
 * movable clip under the press point. If one is found, it puts the track view into drag mode with
 * a floating frame centred on the finger, a short vibration and a redraw. onSubscribe stores the
 * subscription as the view's timerDisposable. Head and foot clips are skipped, so they never start
 * a drag.
 */
package com.selranor.bottomtrackviewlib.video;

import android.content.Context;
import android.os.Vibrator;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.utils.TimelineConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 等待拖动状态切换观察者
 */
public class DragStartObserver implements Observer<Long> {

    public final VideoTrackView trackView;

    public DragStartObserver(VideoTrackView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        trackView.timerDisposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        // Set on every tick, even when no clip ends up dragged.
        TimelineConfig.multiTouchEnabled = true;
        trackView.cancelTimer();
        int currentDragIndex = -1;
        // The loop does not break, so if clips overlap at downX the last match wins.
        for (int i = 0; i < trackView.videoEntities.size(); i++) {
            VideoTrackInfoEntity entity = trackView.videoEntities.get(i);
            if (trackView.downX >= entity.getStartPositionPx() && trackView.downX <= entity.getEndPositionPx(trackView.pxPerMs)) {
                if (entity.isHeadVideo() || entity.isFootVideo()) {
                    continue;
                }
                currentDragIndex = i;
            }
        }
        trackView.moveFromIndex = currentDragIndex;
        trackView.moveToIndex = trackView.moveFromIndex;
        if (trackView.moveFromIndex != -1) {
            trackView.dragOffsetX = trackView.downX;
            // Example: downX 450, frameWidth 100, leftMarginPx 10 and index 2 give centerX 450 -
            // 50 - 220 = 180. The drag rect's left below then becomes 180 + 200 + 20 = 400, which
            // is downX minus half a frame, so the frame centres on the finger.
            trackView.centerX = (int) (trackView.downX - trackView.frameWidth / 2 - (trackView.frameWidth + trackView.leftMarginPx) * trackView.moveFromIndex);

            trackView.draggedEntity = trackView.videoEntities.get(trackView.moveFromIndex);
            trackView.draggedEntity.getDragFrameRectF().left = (trackView.centerX + (trackView.frameWidth * trackView.moveFromIndex) + trackView.moveFromIndex * trackView.leftMarginPx);
            trackView.draggedEntity.getDragFrameRectF().right = trackView.draggedEntity.getDragFrameRectF().left + trackView.frameWidth;
            trackView.draggedEntity.getDragFrameRectF().top = 0;
            trackView.draggedEntity.getDragFrameRectF().bottom = trackView.trackHeight;
            trackView.videoTouched = false;
            trackView.dragging = true;
            // Vibration errors, including a missing service, are caught so the drag still starts
            // and redraws.
            try {
                Vibrator vibrator = (Vibrator) trackView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackView.invalidate();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
