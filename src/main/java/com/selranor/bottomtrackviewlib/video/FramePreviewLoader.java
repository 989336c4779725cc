/*
 * Rx source that, on subscribe, blocks on Glide for a 100x100 centre-cropped bitmap of url. It
 * stores the bitmap with a draw rect as the entity's preview frame, posts message 0 to the view's
 * handler to trigger a redraw, and emits one empty string. Because Glide's submit().get() blocks,
 * subscription must happen off the main thread.
 */
package com.selranor.bottomtrackviewlib.video;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 异步加载预览帧
 */
public class FramePreviewLoader implements ObservableOnSubscribe<String> {

    public final VideoTrackView trackView;

    public final String url;
    public final VideoTrackInfoEntity entity;

    public FramePreviewLoader(VideoTrackView trackView, String url, VideoTrackInfoEntity entity) {
        this.trackView = trackView;
        this.url = url;
        this.entity = entity;
    }

    //异步读取帧
    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            // With no context nothing is emitted and no error or completion is signalled.
            if (this.trackView.getContext() != null) {
                Bitmap bitmap = Glide.with(this.trackView.getContext())
                        .asBitmap()
                        .load(url)
                        .centerCrop()
                        .override(100, 100)
                        .submit()
                        .get();

                //配置帧bitmap展示的绘制区域
                Rect rect = new Rect();
                // The preview rect starts one frame width from the left, e.g. frameWidth 80 gives
                // 80 to 160.
                rect.left = trackView.frameWidth;
                rect.top = 0;
                rect.bottom = trackView.trackHeight;
                rect.right = rect.left + trackView.frameWidth;
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                //设置为预览帧
                entity.setPreviewFrameInfo(frameInfo);
                //发送消息刷新重绘到UI线程
                trackView.handler.sendEmptyMessage(0);
                emitter.onNext("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // tryOnError drops the error instead of throwing when the downstream is already
            // disposed.
            emitter.tryOnError(e);
        }
    }
}
