package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.audio.AudioTrackView;
import com.selranor.bottomtrackviewlib.effect.EffectTrackView;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;
import com.selranor.bottomtrackviewlib.interfaces.TrackCallback;
import com.selranor.bottomtrackviewlib.observer.DurationObserver;
import com.selranor.bottomtrackviewlib.timeline.TimelineView;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.selranor.bottomtrackviewlib.utils.FrameExtractor;
import com.selranor.bottomtrackviewlib.utils.TimelineConfig;
import com.selranor.bottomtrackviewlib.utils.VideoFrameLoader;
import com.selranor.bottomtrackviewlib.video.CustomHorizontalScrollView;
import com.selranor.bottomtrackviewlib.video.DisposableCollectObserver;
import com.selranor.bottomtrackviewlib.video.SingleFrameLoader;
import com.selranor.bottomtrackviewlib.video.VideoTrackView;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lbkw.shengtang.bianji.R;

/**
 * Root container of the track editor; it receives scroll callbacks from the scroll view as a
 * TrackCallback and width changes from the video track as a DurationObserver.
 */
public class BottomTrackView extends RelativeLayout implements TrackCallback, DurationObserver {
    /**
     * Latest playback time in ms, copied into currentTimeMs when a second finger touches down so
     * zooming stays anchored there.
     */
    public long playTime = 0;
    public Context context;
    /**
     * Editable track width in px, seeded from the video track and then replaced by each
     * onDurationChanged call.
     */
    public int trackWidth;
    public BottomTrackListener listener;
    public ImageView addVideoIcon;
    public CustomHorizontalScrollView videoScrollView;
    public VideoTrackView videoTrackView;
    public RelativeLayout contentLayout;
    public AudioTrackView audioTrackView;
    public TimelineView timeLineView;
    public EffectTrackView effectTrackView;
    public int cursorPosition = 0;
    public TrackModel.VideoTrackModel videoTrackModel;

    /**
     * While true, dispatchTouchEvent only notifies the listener and passes events on, skipping tap
     * tracking and pinch detection.
     */
    public boolean videoPlaying = false;
    public View divider;

    public int screenWidth;
    public float trackScale = 1.0F;
    public int topBarHeight;
    public int trackHeight;
    public int measuredHeight;
    /**
     * Time in ms that zooming keeps under the centre divider; -1 means no pinch is in progress,
     * and a new anchor is taken only from that state.
     */
    public long currentTimeMs = -1;
    public int touchDownY = 0;
    public int touchDownX;
    /**
     * True from ACTION_DOWN until a move drifts past the touch slop; ACTION_UP uses it to tell a
     * tap from a drag.
     */
    public boolean isClick = false;
    public float lastScaleFactor = 1.0f;  // 上一次的缩放因子
    /**
     * Cleared during a pinch so onTouchEvent does no RelativeLayout handling of its own.
     */
    public boolean touchEnabled = true; // 控制触摸事件的开关
    public ScaleGestureDetector scaleGestureDetector;
    /**
     * TimelineConfig is static and is filled in before any track reads pxPerMs, so each child view
     * built below starts at the same zoom.
     */
    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleListener);
        videoTrackModel = TrackModel.VideoTrackModel.NORMAL;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Full screen width in px; the effect track is this much wider than trackWidth.
        screenWidth = ScreenUtils.getScreenSize(wm.getDefaultDisplay()).x;
        int widthAdd = screenWidth / 2;
        setBackgroundColor(Color.parseColor("#0E0E0E"));
        // Fixed heights in px: the top bar above the video track, one video track, and the whole
        // view, which onMeasure forces.
        topBarHeight = DensityUtils.dp2px(context, 94);
        trackHeight = DensityUtils.dp2px(context, 54);
        measuredHeight = DensityUtils.dp2px(context, 210);
        // 初始化组件
        videoScrollView = new CustomHorizontalScrollView(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, // 宽度等于父容器宽度
                LayoutParams.MATCH_PARENT  // 高度等于父容器高度
        );
        videoScrollView.setLayoutParams(params);
        addView(videoScrollView);
        // 设置滚动监听器
        videoScrollView.setOnCustomScrollChangeListener(this);
        contentLayout = new RelativeLayout(context);
        LayoutParams contentLayoutLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentLayoutLayoutParams);
        // Every track lives in this one layout inside the scroll view, so they all scroll together
        // horizontally.
        videoScrollView.addView(contentLayout);

        videoTrackView = new VideoTrackView(context);
        // Base zoom makes one 54dp frame thumbnail cover 2000 ms, truncated to 3 decimals; for
        // example at density 3, 54dp is 162 px and 162 / 2000 gives 0.081 px per ms.
        float defaultOffset = new BigDecimal(DensityUtils.dp2px(getContext(), 54) / 2000F).setScale(3, RoundingMode.DOWN).floatValue();

        TimelineConfig.basePxPerMs = defaultOffset;
        TimelineConfig.pxPerMs = defaultOffset;
        // Zoom limits are 1× and 24× the base density, matching the 1–24 clamp applied to
        // trackScale in onScale.
        TimelineConfig.maxPxPerMs = TimelineConfig.pxPerMs * 24F;
        TimelineConfig.minPxPerMs = TimelineConfig.pxPerMs * 1F;
        TimelineConfig.scaleLevel = 1000;
        TimelineConfig.scale = 1F;
        LayoutParams videoLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, trackHeight);
        videoLayoutParams.topMargin = topBarHeight;
        videoTrackView.setLayoutParams(videoLayoutParams);
        // Registers this view so video width changes arrive in onDurationChanged.
        videoTrackView.observers.add(this);
        trackWidth = videoTrackView.maxEditWidth;
        videoTrackView.pxPerMs = TimelineConfig.pxPerMs;
        // 2000 毫秒对应的宽度
        videoTrackView.frameWidth = (int) (videoTrackView.pxPerMs * 2000F);

        contentLayout.addView(videoTrackView);
        videoTrackView.setVideoTrackListener(new VideoTrackCallback(this));
        videoTrackView.setBottomTrackView(this);

        audioTrackView = new AudioTrackView(context);
        LayoutParams audioLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                audioTrackView.collapsedHeight
        );
        // The audio track sits 7dp below the bottom edge of the video track.
        audioLayoutParams.topMargin = topBarHeight + trackHeight + DensityUtils.dp2px(context, 7);
        audioTrackView.setLayoutParams(audioLayoutParams);
        contentLayout.addView(audioTrackView);
        audioTrackView.pxPerMs = TimelineConfig.pxPerMs;
        audioTrackView.currentTime = 0;
        // currentTime is 0 here, so the audio content width and video length both start at 0 px.
        audioTrackView.contentWidth = audioTrackView.videoLength = (int) (audioTrackView.currentTime * audioTrackView.pxPerMs);
        audioTrackView.invalidate();
        // The audio track, the timeline and the effect track are all added as observers of the
        // video track.
        this.videoTrackView.addObserver(audioTrackView);
        audioTrackView.setAudioTrackListener(new AudioTrackListenerImpl(this));


        timeLineView = new TimelineView(context);
        // The 15dp timeline strip has no top margin, so it sits at the top of the content layout
        // above every track.
        LayoutParams timeLineLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (DensityUtils.dp2px(context, 15)));
        timeLineView.setLayoutParams(timeLineLayoutParams);
        contentLayout.addView(timeLineView);
        timeLineView.setPxPerMs(TimelineConfig.pxPerMs);
        this.videoTrackView.addObserver(timeLineView);

        effectTrackView = new EffectTrackView(context);
        // The effect track is one screen width wider than the editable track and starts just under
        // the 15dp timeline.
        LayoutParams effectTrackLayoutParams = new LayoutParams(
                trackWidth + screenWidth,
                DensityUtils.dp2px(context, 74)
        );
        effectTrackLayoutParams.topMargin = DensityUtils.dp2px(context, 15);
        effectTrackView.setLayoutParams(effectTrackLayoutParams);
        contentLayout.addView(effectTrackView);
        this.videoTrackView.addObserver(effectTrackView);
        effectTrackView.setEffectChangeListener(new EffectChangeListenerImpl(this));

        // videoTrackModel was just set to NORMAL, so the add-video icon is always created during
        // construction; setVideoTrackModel may hide it later.
        if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL)) {
            addVideoIcon = new ImageView(context);
            LayoutParams addVideoIconLayoutParams = new LayoutParams(DensityUtils.dp2px(context, 32), DensityUtils.dp2px(context, 32));
            // Centres the 32dp icon vertically on the video track; with a 54dp track the offset is
            // 94dp + (54 - 32) / 2 = 105dp.
            addVideoIconLayoutParams.topMargin = topBarHeight + (trackHeight - DensityUtils.dp2px(context, 32)) / 2;
            addVideoIconLayoutParams.rightMargin = DensityUtils.dp2px(context, 11);
            addVideoIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            addVideoIcon.setLayoutParams(addVideoIconLayoutParams);
            addVideoIcon.setImageResource(R.mipmap.aa_icon_add_video);
            addView(addVideoIcon);
            // The icon goes to this view rather than the scroll content, so it stays pinned to the
            // right edge while the tracks scroll.
            addVideoIcon.setOnClickListener(new AddVideoClickListener(this));
        }

        // The divider is added to this view last, so it is drawn above the scroll view and stays
        // fixed at the horizontal centre as the playhead marker.
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));
        LayoutParams addVideoDividerLayoutParams = new LayoutParams(DensityUtils.dp2px(getContext(), 1.5f), LayoutParams.MATCH_PARENT);
        addVideoDividerLayoutParams.topMargin = DensityUtils.dp2px(getContext(), 25);
        addVideoDividerLayoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 20);
        addVideoDividerLayoutParams.addRule(CENTER_HORIZONTAL);
        divider.setLayoutParams(addVideoDividerLayoutParams);
        addView(divider);
    }

    /**
     * Turns touch handling on or off for the video, audio and effect tracks together; used to keep
     * a pinch from being read as a drag.
     */
    private void setAllViewEnable(boolean isEnable) {
        videoTrackView.setEnableTouch(isEnable);
        audioTrackView.setEnableTouch(isEnable);
        effectTrackView.setEnableTouch(isEnable);
    }

    /**
     * Each onScale call multiplies trackScale by the detector's incremental factor, clamps it to
     * 1–24, truncates it to 2 decimals and maps it to one of seven scale levels before resizing
     * all tracks.
     */
    public ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // lastScaleFactor is reset to 1 just before the division below, so trackScale is
            // multiplied by scaleFactor alone; for example 2.0 × 1.257 gives 2.514.
            lastScaleFactor = 1;
            setAllViewEnable(false);
            touchEnabled = false;
            videoTrackView.setScaleRunning(true);
            trackScale = trackScale * scaleFactor / lastScaleFactor;
            lastScaleFactor = scaleFactor;  // 更新上一次的缩放因子
            // The clamp keeps trackScale within the same 1×–24× range as minPxPerMs and
            // maxPxPerMs; a factor taking 1.0 to 0.9 stays at 1.
            if (trackScale < 1F) {
                trackScale = 1F;
            }
            if (trackScale > 24F) {
                trackScale = 24F;
            }

            // Truncates toward zero to 2 decimals, so 2.514 becomes 2.51, which falls in the 2–4
            // band.
            trackScale = new BigDecimal(trackScale).setScale(2, RoundingMode.DOWN).floatValue();
            TimelineConfig.scale = trackScale;

            // After the clamp trackScale lies in [1, 24], so exactly one band matches: [1,2),
            // [2,4), [4,8), [8,10), [10,14), [14,18) and [18,24] give levels 1000 to 1006.
            if (trackScale >= 1f && trackScale < 2f) {
                TimelineConfig.scaleLevel = 1000;
            } else if (trackScale >= 2f && trackScale < 4f) {
                TimelineConfig.scaleLevel = 1001;
            } else if (trackScale >= 4f && trackScale < 8f) {
                TimelineConfig.scaleLevel = 1002;
            } else if (trackScale >= 8f && trackScale < 10f) {
                TimelineConfig.scaleLevel = 1003;
            } else if (trackScale >= 10f && trackScale < 14f) {
                TimelineConfig.scaleLevel = 1004;
            } else if (trackScale >= 14f && trackScale < 18f) {
                TimelineConfig.scaleLevel = 1005;
            } else if (trackScale >= 18f && trackScale <= 24f) {
                TimelineConfig.scaleLevel = 1006;
            }

            // 重新计算视频、音频、时间轴的尺寸
            setTrackScale(trackScale);
            return true; // 返回 true 表示我们已经处理了该事件
        }


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Children stop taking touches as soon as the pinch is recognised, before the first
            // onScale.
            touchEnabled = false;
            setAllViewEnable(false);
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Resets the factor and restores touch on this view and all three tracks when the
            // pinch ends.
            lastScaleFactor = 1;
            touchEnabled = true;
            setAllViewEnable(true);
            super.onScaleEnd(detector);

        }
    };
    /**
     * Turns trackScale into pixels per millisecond, may refresh the placeholder frame, and then
     * resizes the video track, timeline and audio clips before scrolling back to currentTimeMs.
     */
    private void setTrackScale(float trackScale) {
        float resultScale = TimelineConfig.basePxPerMs * trackScale;
        // 保留两位小数
        resultScale = new BigDecimal(resultScale).setScale(2, RoundingMode.DOWN).floatValue();

        if (resultScale > TimelineConfig.maxPxPerMs) {
            resultScale = TimelineConfig.maxPxPerMs;
        }
        if (resultScale < TimelineConfig.minPxPerMs) {
            resultScale = TimelineConfig.minPxPerMs;
        }
        TimelineConfig.pxPerMs = resultScale;
        // The placeholder is only refreshed once the anchored time is more than 500 ms away from
        // the video track's startTime, and the first clip whose range holds currentTimeMs is used.
        if (videoTrackView.startTime != currentTimeMs && Math.abs(currentTimeMs - videoTrackView.startTime) > 500){//主要用于解决缩放过程中对帧图片展示的处理
            videoTrackView.startTime = currentTimeMs;
            for (VideoTrackInfoEntity videoEntity :videoTrackView.videoEntities){
                if (currentTimeMs >= videoEntity.getInsertTime() && currentTimeMs < videoEntity.getEndTime()) {
                    if (!videoEntity.isImage()){
                        // Maps timeline time to source-media time; for example insertTime 4000,
                        // cutStartTime 1000, speed 2 at time 6000 gives 1000 + 2000 × 2 = 5000 ms.
                        long place = (long) (videoEntity.getCutStartTime() + ((currentTimeMs - videoEntity.getInsertTime()) * videoEntity.getSpeed()));
                        LogUtils.d("当前的时间：" + place);
                        // At the lowest level frames are listed every 2 seconds: place 5000 gives
                        // 5 s, rounded down to the even 4, halved to index 2; before 2000 ms on
                        // the timeline index 0 is used.
                        if (TimelineConfig.scaleLevel == 1000) {
                            int placeHolderIndex = 0;
                            if (currentTimeMs >= 2000) {
                                int seconds = (int) Math.floor(place / 1000.0);
                                if (seconds % 2 != 0) {
                                    seconds = seconds - 1;
                                }
                                seconds = seconds / 2;
                                placeHolderIndex = seconds;
                            }
                            if (placeHolderIndex < videoEntity.getVideoFrameInfoList().size()) {
                                videoTrackView.placeholderBitmap = videoEntity.getVideoFrameInfoList().get(placeHolderIndex).getBitmap();
                            }
                            break;
                        }
                        int placeHolderIndex = 0;
                        // At other levels frames are listed per second and index is ceil(place /
                        // 1000) - 1: 5000 gives 4 and 5001 gives 5; below 1000 it stays 0.
                        if (place >= 1000) {
                            placeHolderIndex = (int) Math.ceil(place / 1000.0) - 1;
                        }
                        // If the index is past the end of the loaded frames, the previous
                        // placeholder bitmap stays in place.
                        if (placeHolderIndex < videoEntity.getAllSecondsFrameList().size()) {
                            videoTrackView.placeholderBitmap = videoEntity.getAllSecondsFrameList().get(placeHolderIndex).getBitmap();
                        }
                        break;
                    }else if (videoEntity.getVideoFrameInfoList().size() > 0){
                        videoTrackView.placeholderBitmap = videoEntity.getVideoFrameInfoList().get(0).getBitmap();
                        break;
                    }
                }
            }
        }

        videoTrackView.pxPerMs = resultScale;
        // The video track recomputes its durations and maxEditWidth at the new density before its
        // width is read on the next lines.
        videoTrackView.recalculateDuration();

        LayoutParams videoParams = (LayoutParams) videoTrackView.getLayoutParams();
        // The video track is made one screen width wider than its editable content.
        videoParams.width = videoTrackView.maxEditWidth + videoTrackView.screenWidth;
        videoTrackView.setLayoutParams(videoParams);
        videoTrackView.invalidate();

        timeLineView.pxPerMs = TimelineConfig.pxPerMs;
        // The timeline width follows its total duration at the new density.
        timeLineView.maxWidth = (int) (timeLineView.videoDuration * timeLineView.pxPerMs);
        timeLineView.invalidate();

        audioTrackView.pxPerMs = TimelineConfig.pxPerMs;
        audioTrackView.contentWidth = (int) (audioTrackView.currentTime * audioTrackView.pxPerMs);
        for (AudioInfoEntity audioInfoEntity : audioTrackView.audioInfoList) {
            // Each audio clip is repositioned from its times: insertTime 3000 at 0.2 px per ms
            // puts its left edge at 600 px plus horizontalPadding, and its right edge follows from
            // cutDuration.
            audioInfoEntity.getRectF().left = (float) (audioInfoEntity.getInsertTime() * audioTrackView.pxPerMs + audioTrackView.horizontalPadding);
            audioInfoEntity.getRectF().right = (float) (audioInfoEntity.getRectF().left +  audioInfoEntity.getCutDuration() * audioTrackView.pxPerMs);
        }
        // The selected clip's trim handles are rebuilt just outside its new edges, each
        // handleWidth wide and spanning the expanded track height.
        if (audioTrackView.currentEditEntity != null) {
            audioTrackView.leftHandleRect.left = (float) (audioTrackView.currentEditEntity.getRectF().left - audioTrackView.handleWidth);
            audioTrackView.leftHandleRect.top = 0;
            audioTrackView.leftHandleRect.right = (float) (audioTrackView.currentEditEntity.getRectF().left);
            audioTrackView.leftHandleRect.bottom = audioTrackView.expandedHeight;

            audioTrackView.rightHandleRect.left = (float) (audioTrackView.currentEditEntity.getRectF().right);
            audioTrackView.rightHandleRect.top = 0;
            audioTrackView.rightHandleRect.right = (float) (audioTrackView.currentEditEntity.getRectF().right + audioTrackView.handleWidth);
            audioTrackView.rightHandleRect.bottom = (float) audioTrackView.expandedHeight;
        }
        audioTrackView.invalidate();
        // Clips start half a screen width into the content, so scrolling to time × pxPerMs keeps
        // currentTimeMs under the centre divider after the zoom change.
        int currentScroll = (int) (timeLineView.pxPerMs *currentTimeMs);
        videoScrollView.smoothScrollTo(
                currentScroll,
                0

        );
    }

    /**
     * Sets the playback flag that dispatchTouchEvent checks at the start of each event.
     */
    public void setVideoPlay(boolean videoPlay) {
        videoPlaying = videoPlay;
    }

    /**
     * Callbacks from the track editor to its host.
     */
    public interface BottomTrackListener {
        /**
         * Called by dispatchTouchEvent for each touch event that arrives while videoPlaying is
         * true.
         */
        void onPlayingTouchTrack();

        void onAddVideoClick();

        void addCover();

        void clickAddMusic();

        void onVideoClick(int index, VideoTrackInfoEntity videoTrackInfoEntity);

        void clickEditEffect(EffectTrackInfoEntity effectTrackInfoEntity);

        void moveVideoCallBack(int fromIndex, int toIndex);

        void addTransition(int position, VideoTransitionInfo transitionInfo);

        void videoDurationChanged(int index, long duration, int maxEditWidth, VideoTrackInfoEntity videoTrackInfoEntity);

        void durationChanged(int index, EffectTrackInfoEntity effectTrackInfoEntity, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration);

        void audioDurationChanged(AudioInfoEntity audioInfoEntity, long insertTime, long trimIn, long trimOut, long duration);

        void onInsertTimeChanged(AudioInfoEntity audioInfoEntity, long insertTime, long endTime);

        void effectTrimInChanged(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity effectTrackInfoEntity);

        void onCurrentCenterTimePosition(long centerTime);

        void haveVideoEdit(boolean isEdit);

        void haveAudioEdit(boolean isEdit);

        void haveEffectEdit(boolean isEdit);
    }

    /**
     * Only distanceTo is kept, as the new trackWidth; distance is not used.
     */
    @Override
    public void onDurationChanged(int distanceTo, long distance) {
        this.trackWidth = distanceTo;
    }


    /**
     * Appends a clip at the end of the video track. The sign of speed is ignored. Example:
     * maxDuration 10000 at speed 2 takes 5000 ms on the timeline.
     */
    public void addVideo(String path, long maxDuration, long startTime, long endTime, float speed, boolean isImage) {
        // Integer truncation applies, so for example 10001 ms at speed 2 gives 5000 ms.
        long speedDuration = (long) (maxDuration / Math.abs(speed));
        Log.d("当前进行速度处理后的时长：", speedDuration + "当前速度：" + speed);
        Log.d(videoTrackView.logTag, "当前添加视频的出入点：" + startTime + "出点：" + endTime + "速度：" + speed);
        // Sums the speed-adjusted durations of the clips already on the track, which is where the
        // new clip starts in time.
        long allDuration = 0;
        for (VideoTrackInfoEntity entity : videoTrackView.videoEntities) {
            allDuration = entity.getSpeedCutDuration() + allDuration;
        }
        long newAllDuration = allDuration + speedDuration;
        int videoWidth = (int) (speedDuration * videoTrackView.pxPerMs);
        // Pixel start is half a screen width plus the widths of all existing clips; for example
        // 540 + 300 + 200 = 1040 px.
        int startPositionPx = videoTrackView.halfScreenWidth;
        for (VideoTrackInfoEntity entity : videoTrackView.videoEntities) {
            startPositionPx += entity.getWidth(videoTrackView.pxPerMs);
        }
        int endPositionPx = startPositionPx + videoWidth;
        VideoTrackInfoEntity videoEntity = new VideoTrackInfoEntity(path, maxDuration, videoWidth);
        // Only the second and later clips get the left margin that separates them from the
        // previous clip.
        if (videoTrackView.videoEntities.size() >= 1) {
            videoEntity.setLeftMargin(videoTrackView.leftMarginPx);
        }
        videoEntity.setStartPositionPx(startPositionPx);
        videoEntity.setEndPositionPx(endPositionPx);
        // An image clip gets fixed original bounds of 0–10000 ms and a speed-adjusted range up to
        // maxDuration; a video clip keeps the given trim points as both its current and original
        // cut range, with a speed-adjusted range from 0 to speedDuration.
        if (isImage) {
            videoEntity.setCutStartTime(0L);
            videoEntity.setCutEndTime(endTime);
            videoEntity.setOriginCutStartTime(0L);
            videoEntity.setOriginCutEndTime(10000L);
            videoEntity.setSpeedCutStartTime(0L);
            videoEntity.setSpeedCutEndTime(maxDuration);
            videoEntity.setSpeedOriginCutEndTime(10000L);
            videoEntity.setSpeedOriginCutStartTime(0L);
        } else {
            videoEntity.setCutStartTime(startTime);
            videoEntity.setCutEndTime(endTime);
            videoEntity.setOriginCutStartTime(startTime);
            videoEntity.setOriginCutEndTime(endTime);
            videoEntity.setSpeedCutStartTime(0L);
            videoEntity.setSpeedCutEndTime(speedDuration);
            videoEntity.setSpeedOriginCutEndTime(speedDuration);
            videoEntity.setSpeedOriginCutStartTime(0L);
        }
        // Equals the previous total, since newAllDuration already includes speedDuration.
        long insertTime = newAllDuration - speedDuration;
        videoEntity.setInsertTime(insertTime);
        videoEntity.setImage(isImage);
        videoEntity.setHaveFilter(false);
        videoEntity.setSpeed(Math.abs(speed));
        videoTrackView.totalDuration = newAllDuration;
        // One transition sits in each gap between clips; the new one goes at index size - 1, the
        // gap between the last existing clip and this clip, which has not been added yet.
        if (videoTrackView.videoEntities.size() > 0) {
            // 新视频前插入一个转场，其后的转场整体后移
            int transitionIndex = videoTrackView.videoEntities.size() - 1;
            // Shifting only happens when transitions already reach that index; any such later
            // entries are pushed back by maxDuration. With two clips and one transition, index 1
            // equals the size, so nothing shifts and the new transition is appended.
            if (transitionIndex < videoTrackView.transitions.size()) {
                for (int index = transitionIndex; index < videoTrackView.transitions.size(); index++) {
                    VideoTransitionInfo info = videoTrackView.transitions.get(index);
                    info.setInsertTime(info.getInsertTime() + maxDuration);
                }
            }
            Log.d(videoTrackView.logTag, "添加一个转场到列表：" + transitionIndex + "插入时间：" + insertTime);
            videoTrackView.transitions.add(transitionIndex, new VideoTransitionInfo(insertTime));
            videoTrackView.invalidate();
        }
        videoTrackView.videoEntities.add(videoEntity);
        // An image needs one frame, loaded on the io scheduler and delivered on the main thread to
        // the video track's collecting observer.
        if (isImage) {
            Observable.create(new SingleFrameLoader(videoTrackView, videoEntity, path)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableCollectObserver(videoTrackView));
        } else {
            FrameExtractor frameExtractor = videoTrackView.frameExtractor;
            // Without a frame extractor no thumbnails are requested. While one decode runs, new
            // paths only wait in pendingVideos; otherwise the path is queued and marked current,
            // and a fresh VideoFrameLoader decodes frames into that path's folder at
            // frameInterval.
            if (frameExtractor != null) {
                if (frameExtractor.extracting) {
                    frameExtractor.pendingVideos.add(path);
                    LogUtils.d("当前正在运行添加到list：" + path + "-----》" + frameExtractor.pendingVideos.size());
                } else {
                    try {
                        // An empty path starts nothing and leaves extracting false.
                        if (!TextUtils.isEmpty(path)) {
                            frameExtractor.currentVideoPath = path;
                            frameExtractor.pendingVideos.add(path);
                            frameExtractor.extracting = true;
                            VideoFrameLoader frameLoader = new VideoFrameLoader();
                            frameExtractor.frameLoader = frameLoader;
                            frameLoader.callback = frameExtractor.decodeCallback;
                            frameLoader.prepare(frameExtractor.getFrameDir(path), frameExtractor.frameInterval);
                            frameExtractor.frameLoader.decode(path);
                        }
                    } catch (Throwable e) {
                        LogUtils.d("获取失败，开始下一个视频----》" + e.toString());
                        frameExtractor.extractNext();
                    }
                }
            }
        }
        // The left margin between clips is turned on once the track holds two or more clips.
        if (videoTrackView.videoEntities.size() >= 2) {
            videoTrackView.leftMarginEnabled = true;
        } else {
            videoTrackView.leftMarginEnabled = false;
        }
        // Called last, so the width is computed with the new clip, transition and margin flag in
        // place.
        videoTrackView.updateTrackWidth();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During playback each event is reported to the listener and passed straight to the
        // children; tap tracking and the scale detector are skipped.
        if(videoPlaying){
            if(listener != null){
                listener.onPlayingTouchTrack();
            }
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // A tap keeps the selection on the track under the finger-down point and clears it
                // on the others; the first band holding touchDownY wins, and a tap outside every
                // track clears all three.
                if (isClick) {
                    if (touchDownY >= effectTrackView.getTop() && touchDownY < effectTrackView.getBottom()) {
                        audioTrackView.exitEditMode();
                        videoTrackView.clearEditState();
                    } else if (touchDownY >= videoTrackView.getTop() && touchDownY < videoTrackView.getBottom()) {
                        audioTrackView.exitEditMode();
                        effectTrackView.clearSelection();
                    } else if (touchDownY >= audioTrackView.getTop() && touchDownY < audioTrackView.getBottom()) {
                        effectTrackView.clearSelection();
                        videoTrackView.clearEditState();
                    } else {
                        audioTrackView.exitEditMode();
                        videoTrackView.clearEditState();
                        effectTrackView.clearSelection();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - touchDownX;
                float moveY = ev.getY() - touchDownY;
                // Recomputed on every move, so a drift past the system touch slop on either axis
                // turns the gesture into a drag; for example with a 24 px slop, 30 px sideways
                // fails.
                isClick = Math.abs(moveX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(moveY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getY();
                touchDownX = (int) ev.getX();
                isClick = true;
                break;
            // A second finger starts a pinch: the zoom anchor is taken from playTime once per
            // gesture, children are disabled, and pending long-press timers on all three tracks
            // are cancelled so the pinch cannot start a drag.
            case MotionEvent.ACTION_POINTER_DOWN:
                if( currentTimeMs == -1){
                    currentTimeMs = playTime;
                }
                setAllViewEnable(false);
                videoTrackView.cancelTimer();
                Disposable timerDisposable = effectTrackView.longPressDisposable;
                if(timerDisposable != null){
                    timerDisposable.dispose();
                }
                audioTrackView.disposeTimer();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // A pointer count of 2 here means one of the last two fingers is lifting, which
                // ends the pinch and clears the anchor back to -1.
                if(ev.getPointerCount() == 2){
                    setAllViewEnable(true);
                    videoTrackView.setScaleRunning(false);
                    currentTimeMs = -1;
                }
                break;
        }

        // The detector receives every event not handled by the playback branch, including the
        // single-finger ones.
        scaleGestureDetector.onTouchEvent(ev);
        // Multi-finger events stop here unless multi-touch is enabled, so the children never
        // receive them.
        if (ev.getPointerCount() > 1 && !TimelineConfig.multiTouchEnabled) {
            return true;
        }
        // Every event that reaches this point re-enables the children before the normal dispatch,
        // including the pointer-down event that just disabled them.
        setAllViewEnable(true);
        return super.dispatchTouchEvent(ev);
    }


    /**
     * The hide and show helpers tolerate a track or icon that is null.
     */
    public final void hideAudioTrack() {
        if (audioTrackView != null) {
            audioTrackView.setVisibility(GONE);
        }
    }

    public final void hideAddVideoIcon() {
        if (addVideoIcon != null) {
            addVideoIcon.setVisibility(GONE);
        }
    }

    public final void hideEffectTrack() {
        if (effectTrackView != null) {
            effectTrackView.setVisibility(GONE);
        }
    }

    public TimelineView getTimeLineView() {
        return timeLineView;
    }

    public EffectTrackView getEffectTrackView() {
        return effectTrackView;
    }

    public AudioTrackView getAudioTrackContainerView() {
        return audioTrackView;
    }

    public VideoTrackView getVideoTrackView() {
        return videoTrackView;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets RelativeLayout measure the children first; only the measured height of this view is
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置 BottomTrackView 的宽度和高度
        // Height is always fixed at 210dp (measuredHeight), whatever the parent asks for.
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    public TrackModel.VideoTrackModel getVideoTrackModel() {
        return videoTrackModel;
    }

    /**
     * Applies a display mode by showing or hiding the audio track, the effect track and the
     * add-video icon, then passes the mode on to the video track.
     */
    public void setVideoTrackModel(TrackModel.VideoTrackModel videoTrackModel) {
        this.videoTrackModel = videoTrackModel;

        // This mode hides the audio track and the icon but leaves the effect track as it was.
        if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_AND_NO_AUDIO_TRACK)) {
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_STICKER)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_RECORD)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_FILTER)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            showEffectTrack();
            if (audioTrackView != null) {
                audioTrackView.setVisibility(VISIBLE);
            }
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddVideoIcon();
        } else {
            if (audioTrackView != null) {
                audioTrackView.setVisibility(VISIBLE);
            }
        }
        videoTrackView.setVideoTrackModel(videoTrackModel);
    }

    public final void showEffectTrack() {
        if (effectTrackView != null) {
            effectTrackView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a pinch has cleared touchEnabled, the event is reported as unhandled without
        // RelativeLayout processing.
        boolean result = false;
        if (touchEnabled) {
            result = super.onTouchEvent(ev); // 调用父类的触摸处理
        }
        return result;
    }

    public void setBottomTrackListener(BottomTrackListener listener) {
        this.listener = listener;
    }

}
