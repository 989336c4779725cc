/*
 * Rx source that rebuilds a clip's thumbnails. It loads each URL in order with a blocking Glide
 * call, adds every bitmap to the all-seconds list and every even-indexed one to the display list,
 * and posts a redraw after each frame. It emits one empty string when done. It stops early once
 * the view is detached, and any load error aborts the rest.
 */
package com.selranor.bottomtrackviewlib.video;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 异步加载多个帧
 */
public class FramesLoader implements ObservableOnSubscribe<String> {

    public final VideoTrackView trackView;
    public final VideoTrackInfoEntity entity;
    public final List<String> frameUrls;

    public FramesLoader(VideoTrackView trackView, VideoTrackInfoEntity entity, List<String> frameUrls) {
        this.trackView = trackView;
        this.entity = entity;
        this.frameUrls = frameUrls;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            // Only the display list is cleared; the all-seconds list is added to as it stands.
            if (entity.getVideoFrameInfoList() != null && entity.getVideoFrameInfoList().size() > 0) {
                entity.getVideoFrameInfoList().clear();
            }

            // Counts display frames, so slots are packed: with frameWidth 100, url 0 lands at
            // 0-100, urls 1 and 2 both at 100-200, and urls 3 and 4 at 200-300.
            int frameIndex = 0;
            for (int i = 0; i < frameUrls.size(); i++) {
                // Detaching ends the source silently, with no onNext or error.
                if (trackView.detached) {
                    return;
                }
                String url = frameUrls.get(i);
                if (this.trackView.getContext() != null) {
                    Bitmap bitmap = Glide.with(this.trackView.getContext())
                            .asBitmap()
                            .load(url)
                            .centerCrop()
                            .override(100, 100)
                            .submit()
                            .get();

                    Rect rect = new Rect();
                    rect.left = frameIndex * trackView.frameWidth;
                    rect.top = 0;
                    rect.bottom = trackView.trackHeight;
                    rect.right = rect.left + trackView.frameWidth;
                    VideoTrackInfoEntity.VideoFrameInfo frameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                    entity.addVideoAllSecondsFrame(frameInfo);

                    // The rect is recomputed with the same values, since frameIndex has not
                    // changed yet.
                    if (i % 2 == 0) {
                        rect.left = frameIndex * trackView.frameWidth;
                        rect.top = 0;
                        rect.bottom = trackView.trackHeight;
                        rect.right = rect.left + trackView.frameWidth;
                        VideoTrackInfoEntity.VideoFrameInfo displayInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                        entity.addVideoFrame(displayInfo);
                        frameIndex++;
                    }

                    trackView.handler.sendEmptyMessage(0);
                }
            }
            // Emitted once after the whole list, not per frame.
            emitter.onNext("");
        } catch (Exception e) {
            LogUtils.e("读取帧图片异常：" + e.toString());
            emitter.tryOnError(e);
        }
    }
}
