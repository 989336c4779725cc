/*
 * Observer that keeps each subscription in the track view's disposables container and logs
 * frame-load success or failure under the view's logTag; completion does nothing.
 */
package com.selranor.bottomtrackviewlib.video;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 帧图片获取观察者
 */
public class FrameLoadLogObserver implements Observer<String> {

    public final VideoTrackView trackView;

    public FrameLoadLogObserver(VideoTrackView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        trackView.disposables.add(d);
    }

    @Override
    public void onNext(String s) {
        Log.d(trackView.logTag, "帧图片获取完成--------");
    }

    @Override
    public void onError(Throwable e) {
        // Errors stop here after logging; nothing is rethrown.
        Log.d(trackView.logTag, "帧图片获取失败：" + e.toString());
    }

    @Override
    public void onComplete() {

    }
}
