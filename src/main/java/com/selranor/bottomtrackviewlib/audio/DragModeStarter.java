/*
 * An RxJava consumer that puts the given AudioTrackView into drag mode. It sets the long-press
 * flag, disposes the view's timer subscription, vibrates for 200 ms and then stores the drag
 * bounds the view reports.
 */
package com.selranor.bottomtrackviewlib.audio;


import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import io.reactivex.functions.Consumer;

public class DragModeStarter implements Consumer<Long> {
    public final AudioTrackView target;

    public DragModeStarter(AudioTrackView audioTrackView) {
        this.target = audioTrackView;
    }

    @Override
    public void accept(Long tick) throws Exception {
        Log.d(this.target.TAG, "通过长按进入了拖动模式-------------");
        AudioTrackView audioTrackView = this.target;
        audioTrackView.longPressed = true;
        // The view's timer subscription is disposed before the view is touched further.
        audioTrackView.timerDisposable.dispose();
        // A failed vibration is caught and printed, so the drag bounds below are still set.
        try {
            ((Vibrator) audioTrackView.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioTrackView.dragMinX = audioTrackView.getCanDragMinX();
        audioTrackView.dragMaxX = audioTrackView.getCanDragMaxX();
        Log.d(this.target.TAG, "当前可以拖动的范围：" + this.target.dragMinX + "最大值：" + this.target.dragMaxX);
    }
}
