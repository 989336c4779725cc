/*
 * Rx source that loads one 100x100 centre-cropped bitmap with a blocking Glide call and replaces
 * the clip's display frames with it at slot 0. It also adds the bitmap to the all-seconds list and
 * posts a redraw. It never calls onNext or onComplete, so its observer only hears about failures.
 */
package com.selranor.bottomtrackviewlib.video;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 异步加载单个帧
 */
public class SingleFrameLoader implements ObservableOnSubscribe<String> {

    public final VideoTrackView trackView;
    public final VideoTrackInfoEntity entity;
    public final String url;

    public SingleFrameLoader(VideoTrackView trackView, VideoTrackInfoEntity entity, String url) {
        this.trackView = trackView;
        this.entity = entity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            // Only the display list is cleared here.
            if (entity.getVideoFrameInfoList() != null && entity.getVideoFrameInfoList().size() > 0) {
                entity.getVideoFrameInfoList().clear();
            }

            if (this.trackView.getContext() != null) {
                Bitmap bitmap = Glide.with(this.trackView.getContext())
                        .asBitmap()
                        .load(url)
                        .centerCrop()
                        .override(100, 100)
                        .submit()
                        .get();

                Rect rect = new Rect();
                // Slot 0: from 0 to frameWidth across the full track height.
                rect.left = 0;
                rect.top = 0;
                rect.bottom = trackView.trackHeight;
                rect.right = rect.left + trackView.frameWidth;
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                // The same frameInfo object goes into both lists.
                entity.addVideoFrame(frameInfo);
                entity.addVideoAllSecondsFrame(frameInfo);

                trackView.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // tryOnError skips the error rather than throwing if the subscriber is gone.
            emitter.tryOnError(e);
        }
    }
}
