/*
 * Observer that only adds each subscription's Disposable to the track view's disposables
 * container; emitted values, errors and completion are all ignored, so failures pass silently.
 */
package com.selranor.bottomtrackviewlib.video;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * disposable容器添加观察者
 */
public class DisposableCollectObserver implements Observer<String> {

    public final VideoTrackView trackView;

    public DisposableCollectObserver(VideoTrackView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        trackView.disposables.add(d);
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
