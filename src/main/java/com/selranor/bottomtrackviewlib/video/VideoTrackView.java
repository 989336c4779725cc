/*
 * Draws a horizontal editing timeline on a RelativeLayout: clips, a cover button, transition
 * markers and animation overlays. It also turns touches into taps, long-press reordering and edge
 * trimming. Times become pixels through pxPerMs, and the track starts at x = halfScreenWidth. Each
 * clip keeps a start and an end pixel, and trimming and dragging rewrite them. After an edit the
 * same sequence runs: the edited clip's end pixel, the relayout of the following clips, the
 * transition insert times, then new totals pushed to DurationObserver instances, and on finger-up
 * a callback through the VideoTrackCallback listener to the BottomTrackView listener. The order of
 * videoEntities is the timeline order, transition i sits at the end of clip i, and detaching
 * releases the thumbnail bitmaps and drops the clip list.
 */
package com.selranor.bottomtrackviewlib.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.ScreenUtils;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.VideoTrackCallback;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;
import com.selranor.bottomtrackviewlib.interfaces.TrackObserver;
import com.selranor.bottomtrackviewlib.observer.DurationObserver;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.selranor.bottomtrackviewlib.utils.FrameExtractor;
import com.selranor.bottomtrackviewlib.utils.NumberUtil;
import com.selranor.bottomtrackviewlib.utils.TimelineConfig;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lbkw.shengtang.bianji.R;

/**
 * 视频轨道View
 */
public class VideoTrackView extends RelativeLayout {

    public static final int INITIAL_INDEX = 0;

    /**
     * Host view whose videoScrollView is nudged 4 px per move event when a dragged tile nears a
     * screen edge. When it is null the drag still works, but the timeline does not scroll by
     * itself.
     */
    public BottomTrackView trackView;
    /**
     * Touch anchor in view coordinates. The trim and drag code sets it to the latest x after each
     * applied step, so the next move event yields only the new increment, not the distance from
     * the original press. When a trim step is rejected by its guard, the anchor is left alone and
     * the delta keeps growing until a step applies.
     */
    public float downX;
    public float downY;
    /**
     * Rebuilt for each clip while drawing the white outlines in the transition-only mode. It spans
     * from the clip's visible start (start pixel plus left margin) to its end pixel, over the full
     * view height.
     */
    public RectF segmentRect;
    public RectF animationRect;
    /**
     * Clip currently in edit mode. While it is non-null, onDraw puts trim handles and a duration
     * label around it, both handles act on it, and the relayout methods run at all. A tap on a
     * clip or setSelectVideo sets it; clearEditState clears it.
     */
    public VideoTrackInfoEntity selectedEntity;
    public boolean leftHandleActive;//表示为裁剪的左侧Active
    /**
     * Set on press when edit mode is on and x falls within the right handle or up to 10 px past
     * its right edge. Cleared on finger-up and on cancel.
     */
    public boolean rightHandleActive;
    /**
     * True once a handle drag has moved past the touch slop. On finger-up it selects the trim
     * callback instead of tap handling. While it is set with the left handle active, the duration
     * label moves to the right of the left handle.
     */
    public boolean trimming;
    /**
     * Every callback path casts this to VideoTrackCallback and reads its trackView.listener.
     * Whatever is set here has to be of that type, or the first edit or tap that reports back
     * throws a ClassCastException.
     */
    public TrackObserver listener;
    public long totalDuration;//视频轨道的总时长
    public Rect frameRect;
    public Rect filterRect;
    /**
     * Full view width: the timeline length plus one screen width, leaving half a screen of empty
     * track on each side of the clips. Only updateTrackWidth writes it.
     */
    public int trackWidth;//自定义控件的宽度
    /**
     * Timeline length in pixels: total duration times pxPerMs, truncated to int. For 12500 ms at
     * 0.081 px/ms it is 1012. The background, the whole-track handles, the placeholder tiles and
     * the observers all use it.
     */
    public int maxEditWidth;//当前支持最多的宽度
    /**
     * Transition found by the last successful hit test. Only a hit replaces it. It is cleared when
     * a move passes the touch slop or the gesture is cancelled, and is then read on finger-up to
     * report which transition was tapped.
     */
    public VideoTransitionInfo touchedTransition;//当前点击的转场
    /**
     * Disposed by cancelTimer when non-null. Every move past the slop, every finger-up and every
     * cancel in the normal touch path calls cancelTimer.
     */
    public Disposable timerDisposable;
    /**
     * Written during a drag swap: the dragged tile's left edge minus half a frame width.
     */
    public float dragOffsetX;
    public final String logTag = VideoTrackView.class.getName();
    /**
     * Pixels per millisecond of timeline. At 0.081, one second is 81 px, the 2 s thumbnail width
     * is 162 px, and a 10 s clip spans 810 px. Every conversion between time and pixels in this
     * class goes through it, in both directions.
     */
    public float pxPerMs = 0.081F;
    public int darkColor = Color.parseColor("#232323");
    public int textColor = Color.parseColor("#ffffff");
    /**
     * Tap targets for the current gesture, recorded on press and consumed on finger-up. Any move
     * past the touch slop clears all three (cover, transition, video), so releasing after a scroll
     * fires no tap callback.
     */
    public boolean coverTouched = false;
    /**
     * Gates two things: whether the first tile of a clip is pushed right by the clip's left
     * margin, and whether drawTransitions draws anything at all.
     */
    public boolean leftMarginEnabled = false;
    public boolean transitionTouched = false;
    public boolean videoTouched = false;
    /**
     * Edit mode flag, sent through onEditStateChanged on finger-up. The trim handles can only be
     * grabbed while it is true.
     */
    public boolean editing = false;
    /**
     * Chooses the touch and drawing path. SIMPLE_ONLY_VIDEO_AND_TRANSITION gets its own
     * outline-and-transition mode; every other model falls back to the show flags set by
     * setVideoTrackModel.
     */
    public TrackModel.VideoTrackModel trackModel;
    public boolean showVideoFrames;//显示视频帧
    public boolean showTransitions;//显示转场
    public boolean showCovers;//显示封面
    /**
     * Reorder mode. While it is true, onTouchEvent forwards every event to onDragTouch and onDraw
     * switches to the compact one-tile-per-clip layout. Finger-up and cancel in onDragTouch clear
     * it.
     */
    public boolean dragging;//当前是否正在拖动
    /**
     * Index the dragged clip started from, or -1. onDraw draws the compact tiles only when it is
     * not -1. Finger-up compares it with moveToIndex to decide whether a move is reported.
     */
    public int moveFromIndex;//当前拖拽的起始位置
    /**
     * Current index of the dragged clip in videoEntities. dragEntity updates it after each swap,
     * and onDraw leaves that slot out of the regular tiles.
     */
    public int moveToIndex;//当前拖拽停止需要交换到的位置
    public VideoTrackInfoEntity draggedEntity;
    /**
     * Left edge of clip 0 in the compact drag layout. It is also the base of the lower scroll
     * bound (centerX minus two frame widths) used when dragging near the left screen edge.
     */
    public int centerX;
    /**
     * When false, onTouchEvent still returns true, so touches are consumed and otherwise ignored.
     */
    public boolean touchEnabled;
    /**
     * While set, the frame strip is covered with placeholder tiles and transitions are not drawn.
     * Clearing it through setScaleRunning recomputes every clip's start pixel.
     */
    public boolean scaleRunning;//缩放状态
    public Bitmap placeholderBitmap;
    /**
     * Scratch value overwritten by each thumbnail-drawing pass: how many consecutive tiles reuse
     * one thumbnail before the next thumbnail is used.
     */
    public int frameRepeat;
    /**
     * Set on detach and cleared on attach.
     */
    public boolean detached;
    public long startTime;
    public Paint animPaint;
    /**
     * Fill colour of the animation overlay rectangles drawn over clips.
     */
    public int animColor;
    public Context context;
    /**
     * Disposed on detach. A disposed CompositeDisposable immediately disposes anything added to it
     * afterwards, so it does not hold new subscriptions after a reattach.
     */
    public CompositeDisposable disposables;
    /**
     * Bound weakly to this view. Handling any message only invalidates it, and detach removes
     * every pending message.
     */
    public TrackHandler handler;
    /**
     * Receivers of (maxEditWidth, totalDuration). notifyObservers calls them after every duration
     * recalculation, and addObserver calls a new one once at registration.
     */
    public ArrayList<DurationObserver> observers;
    public Bitmap slideLeftIcon;
    public Bitmap slideRightIcon;
    public int handleWidth;//可拖动滑块的宽度
    /**
     * Stroke width of the lines joining the two trim handles.
     */
    public int lineWidth;
    /**
     * Transition markers. Entry i belongs to the joint after clip i: updateTransitionInsertTimes
     * and drag release both set its insert time to clip i's end time. With n clips, entries 0 to n
     * - 2 are kept in step.
     */
    public List<VideoTransitionInfo> transitions;
    public int screenWidth;//屏幕的宽度
    public int halfScreenWidth;//屏幕一半的距离
    public int frameWidth;//每一张视频缩略图的宽度
    public int trackHeight;//轨道view的高度
    public List<VideoTrackInfoEntity> videoEntities;
    public Paint fillPaint;
    public Paint bgPaint;//背景画笔
    public int coverWidth;//封面的宽度
    public int coverHeight;//封面的高度
    /**
     * Gap in pixels between the cover button and the track start. It is also the inset of a chosen
     * transition's bitmap inside its white box.
     */
    public int rectInset;
    public int textSize;
    public int iconSize;
    /**
     * Gap left of every clip except the first after a drag release. It is also the spacing between
     * tiles in the compact drag layout, and it shifts transition icons over the gap.
     */
    public int leftMarginPx;
    public int transitionWidth;//转场的宽度
    public int transitionHeight;//转场的高度
    public int durationLabelHeight;
    public int durationLabelWidth;//时长显示view的宽度
    public int labelPadding;
    public int filterIconSize;
    public int durationBgColor;//背景色
    public int transitionCorner;//转场矩形的圆角
    public Bitmap addCoverIcon;//添加封面的icon
    public Bitmap addTransitionIcon;//添加转场的icon
    public Bitmap filterIcon;//滤镜icon
    public Bitmap noTransitionIcon;
    public Rect bgRect;
    public RectF coverRect;//封面
    public RectF leftHandleRect;//左侧可以拉动的按钮 可以修剪视频的起始时间
    public RectF rightHandleRect;//右侧可以拉动的按钮 可以修剪视频的结束时间
    /**
     * Box for the duration label, placed next to a trim handle on each draw.
     */
    public RectF durationRect;
    public Paint borderPaint;
    public RectF tempRect;
    /**
     * Thumbnail extractor. Its frame listener holds a ViewRefCallback to this view. Detach stops
     * it, clears the listener and sets this field to null.
     */
    public FrameExtractor frameExtractor;

    /**
     * Only constructor. It takes no AttributeSet, so the view is created in code rather than
     * inflated. Screen size comes from the default display, and every rectangle below derives from
     * it or from fixed dp sizes, so halfScreenWidth has to be set before coverRect is built.
     */
    public VideoTrackView(Context context) {
        super(context, null, 0);
        trackModel = TrackModel.VideoTrackModel.NORMAL;
        showVideoFrames = true;
        showTransitions = true;
        showCovers = true;
        dragging = false;
        moveFromIndex = -1;
        moveToIndex = -1;
        draggedEntity = null;
        centerX = halfScreenWidth;
        touchEnabled = true;
        scaleRunning = false;
        placeholderBitmap = null;
        frameRepeat = 1;
        detached = false;
        startTime = 0L;
        animPaint = new Paint();
        animColor = Color.parseColor("#30FF235C");
        this.context = context;
        disposables = new CompositeDisposable();
        handler = new TrackHandler(this);
        observers = new ArrayList<>();
        // Setting any background, even a transparent one, clears the ViewGroup's skip-draw flag so
        // that onDraw is called.
        setBackgroundColor(Color.parseColor("#00000000"));
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = ScreenUtils.getScreenSize(display);//获取屏幕的宽度与高度
        //初始化两侧可以拖动的按钮
        slideLeftIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_slide_left);
        slideRightIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding);
        handleWidth = DensityUtils.dp2px(getContext(), 20);//滑动拖动的按钮宽度
        lineWidth = DensityUtils.dp2px(getContext(), 5);//修剪时高亮显示边框的宽度
        transitions = new ArrayList<>();
        screenWidth = screenSize.x;
        halfScreenWidth = screenWidth / 2;//获取屏幕的一半的位置
        // 2000 ms × 0.081 px/ms = 162 px after truncation. The tiling loops in the draw methods
        // step by this width.
        frameWidth = (int) (1000 * 2 * pxPerMs);//每一帧对应的宽度是2s固定的
        trackHeight = DensityUtils.dp2px(getContext(), 54);
        videoEntities = new ArrayList<>();
        //初始化一般画笔
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        //初始化背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(darkColor);
        bgPaint.setAntiAlias(true);
        //封面图高度宽度
        coverWidth = DensityUtils.dp2px(getContext(), 54);
        coverHeight = DensityUtils.dp2px(getContext(), 54);
        rectInset = DensityUtils.dp2px(getContext(), 4);
        textSize = DensityUtils.sp2px(getContext(), 11);//添加封面文字字体大小
        iconSize = DensityUtils.sp2px(getContext(), 10);
        leftMarginPx = DensityUtils.dp2px(getContext(), 4);
        transitionWidth = DensityUtils.dp2px(getContext(), 20);
        transitionHeight = DensityUtils.dp2px(getContext(), 20);
        //裁剪时间显示矩形
        durationLabelHeight = DensityUtils.dp2px(context, 12);
        durationLabelWidth = DensityUtils.dp2px(context, 32);
        labelPadding = DensityUtils.dp2px(context, 9);

        filterIconSize = DensityUtils.dp2px(context, 15);//滤镜标志的矩形
        durationBgColor = Color.parseColor("#80000000");

        transitionCorner = DensityUtils.dp2px(context, 2);
        addCoverIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_cover);//添加封面图标
        addTransitionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_transitions);//转场图标
        filterIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_filter_03);
        noTransitionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_flash_black);
        //绘制背景
        this.bgRect = new Rect();

        //封面矩形
        this.coverRect = new RectF();
        // The cover button sits left of the track start, rectInset away from it. With
        // halfScreenWidth 540, coverWidth 162 and rectInset 12, it spans x = 366 to 528.
        coverRect.left = halfScreenWidth - coverWidth - rectInset;
        coverRect.right = halfScreenWidth - rectInset;
        coverRect.top = 0;
        coverRect.bottom = coverHeight;

        this.leftHandleRect = new RectF();
        this.rightHandleRect = new RectF();
        this.durationRect = new RectF();
        // 边框画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);  // 描边
        borderPaint.setColor(Color.WHITE);  // 边框颜色
        borderPaint.setAntiAlias(true);  // 抗锯齿
        borderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1.5f));
        tempRect = new RectF();
        frameExtractor = new FrameExtractor(getContext().getApplicationContext());
        // Cleared on detach before the extractor reference is dropped.
        frameExtractor.frameListener = new ViewRefCallback(this);
    }

    /**
     * Sums speed-adjusted cut durations only. Unlike recalculateDuration, it does not switch to
     * the curve duration for clips with curve speed.
     */
    private long getAllVideoDuration() {
        long duration = 0;
        for (VideoTrackInfoEntity video : videoEntities) {
            duration += video.getSpeedCutDuration();
        }
        return duration;
    }

    /**
     * Enters edit mode for the given clip and redraws so the handles appear. The caller sends the
     * click and edit-state callbacks.
     */
    private void setVideoStatusIsEdit(VideoTrackInfoEntity video) {
        editing = true;
        selectedEntity = video;
        invalidate();
    }

    /**
     * Pushes the current width and duration to the new observer at once, so it starts in step.
     * Adding the same observer twice makes it receive every later update twice.
     */
    public void addObserver(DurationObserver observer) {
        observers.add(observer);
        observer.onDurationChanged(maxEditWidth, totalDuration);
    }

    public final void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    //根据索引重新计算之后片段的插入时间与位置
    public final void relayoutFollowingClips(int currentIndex) {
        if (selectedEntity != null && videoEntities.size() > 1) {
            if (currentIndex + 1 < videoEntities.size()) {
                for (int i = currentIndex + 1; i < videoEntities.size(); i++) {
                    VideoTrackInfoEntity prev = videoEntities.get(i - 1);
                    VideoTrackInfoEntity curr = videoEntities.get(i);

                    // Order matters here. The end pixel is computed from the start pixel just
                    // written, and the next iteration reads this clip's end time and end pixel.
                    curr.setInsertTime(prev.getEndTime());
                    curr.setStartPositionPx(prev.getEndPositionPx(pxPerMs));

                    int startPx = curr.getStartPositionPx();
                    curr.setEndPositionPx(curr.getWidth(pxPerMs) + startPx);
                }
            }
        }
    }

    //计算并刷新所有视频段的总时长
    public final void recalculateDuration() {
        // Clips of 4000, 6000 and 2500 ms give 12500 ms and a width of 1012 px. The view's layout
        // width is not touched here; finger-up in onTouchEvent or updateTrackWidth resizes it.
        long total = 0;
        for (VideoTrackInfoEntity entity : videoEntities) {
            total += entity.isHaveCurveSpeed() ? entity.getCurveSpeedDuration() : entity.getSpeedCutDuration();
        }
        this.totalDuration = total;
        this.maxEditWidth = (int) (total * pxPerMs);
        notifyObservers();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    //根据索引重新计算之后片段的插入时间与位置
    public final void relayoutFollowingSegments(int currentIndex) {
        if (selectedEntity != null && videoEntities.size() > 1) {
            if (currentIndex + 1 < videoEntities.size()) {
                for (int i = currentIndex + 1; i < videoEntities.size(); i++) {
                    VideoTrackInfoEntity prev = videoEntities.get(i - 1);
                    VideoTrackInfoEntity curr = videoEntities.get(i);

                    curr.setInsertTime(prev.getEndTime());
                    curr.setStartPositionPx(prev.getEndPositionPx(pxPerMs));

                    int startPx = curr.getStartPositionPx();
                    curr.setEndPositionPx(curr.getWidth(pxPerMs) + startPx);
                }
            }
        }
    }

    //判断是否点击了转场
    public final boolean hitTestTransition(float x, float y) {
        for (VideoTransitionInfo transitionInfo : transitions) {
            if (transitionInfo.isDraw() && x >= transitionInfo.getRect().left && x <= transitionInfo.getRect().right
                    && y >= transitionInfo.getRect().top && y <= transitionInfo.getRect().bottom) {
                touchedTransition = transitionInfo;
                return true;
            }
        }
        return false;
    }

    // 判断是否为点击事件
    public Boolean isTap(float deltaX, float deltaY) {
        if (Math.abs(deltaX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && Math.abs(deltaY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    //获取当前编辑视频的索引
    public int getEditVideoPosition() {
        VideoTrackInfoEntity entity = selectedEntity;
        if (entity != null) {
            return videoEntities.indexOf(entity);
        }
        return -1;
    }

    public VideoTrackInfoEntity getEditVideoTrackInfoEntity() {
        return selectedEntity;
    }

    //获取最大编辑宽度
    public int getMaxVideoEditWidth() {
        return maxEditWidth;
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    public int getVideoCount() {
        return videoEntities.size();
    }

    public long getVideoDuration() {
        return totalDuration;
    }

    public int getVideoTrackWidth() {
        return trackWidth;
    }

    /**
     * Leaves edit mode, drops the selection and reports false through VideoTrackCallback. The next
     * draw omits the handles and duration label.
     */
    public void clearEditState() {
        editing = false;
        selectedEntity = null;
        if (listener != null) {
            ((VideoTrackCallback) listener).onEditStateChanged(false);
        }
        invalidate();
    }

    //删除转场，之后的转场插入时间前移
    public final void removeTransition(int index, long duration) {
        if (index == -1) {
            return;
        }
        if (index == transitions.size() - 1) {
            transitions.remove(transitions.size() - 1);
            Log.d(logTag, "删除的是最后一个转场：" + transitions.size());
        } else if (index < transitions.size()) {
            // The loop starts at index itself, so the entry being removed is shifted too just
            // before removal. Only the entries after it keep the shift.
            for (int i = index; i < transitions.size(); i++) {
                VideoTransitionInfo info = transitions.get(i);
                info.setInsertTime(info.getInsertTime() - duration);
            }
            transitions.remove(index);
        }
        invalidate();
    }

    //处理拖拽后刷新
    public final boolean onDragTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Keeps the scrolling parent from taking over the gesture while a tile is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                float moveX = event.getX();
                float moveRealX = moveX - downX;
                if (!isTap(deltaX, deltaY) && draggedEntity != null) {
                    // Within 120 raw pixels of the right screen edge, the host timeline scrolls
                    // right 4 px per move event, but only while its scroll position is below
                    // maxEditWidth. The drag step itself runs in every case.
                    if (event.getRawX() > screenWidth - 120) {
                        if (trackView != null) {
                            //这里需要判断当前显示的位置，否则会显示抖动
                            int maxVideoWidth = this.maxEditWidth;
                            if (this.trackView.videoScrollView != null && this.trackView.videoScrollView.getScrollX() < maxVideoWidth) {
                                this.trackView.videoScrollView.smoothScrollTo(this.trackView.videoScrollView.getScrollX() + 4, 0);
                            }
                        }
                        dragEntity(moveRealX, moveX);
                    } else if (event.getRawX() < 120) {
                        if (trackView != null) {
                            // Lower scroll bound at the left edge: two frame widths left of
                            // centerX. For example, centerX 540 and frameWidth 162 give 216.
                            int minVideoWidth = this.centerX - frameWidth * 2;
                            if (this.trackView.videoScrollView != null && this.trackView.videoScrollView.getScrollX() > minVideoWidth) {
                                this.trackView.videoScrollView.smoothScrollTo(this.trackView.videoScrollView.getScrollX() - 4, 0);
                            }
                        }
                        dragEntity(moveRealX, moveX);
                    } else {
                        dragEntity(moveRealX, moveX);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends reorder mode so the next draw and touch take the normal path. The shared
                // multi-touch flag in TimelineConfig is cleared as well.
                dragging = false;
                TimelineConfig.multiTouchEnabled = false;
                //放下的时候重新计算所有片段的位置
                for (int i = 0; i < videoEntities.size(); i++) {
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    if (i == 0) {
                        entity.setStartPositionPx(halfScreenWidth);
                        entity.setLeftMargin(0);
                        entity.setInsertTime(0L);
                    } else {
                        VideoTrackInfoEntity entityBeginning = videoEntities.get(i - 1);
                        entity.setInsertTime(entityBeginning.getEndTime());
                        entity.setLeftMargin(leftMarginPx);
                        entity.setStartPositionPx(entityBeginning.getEndPositionPx(pxPerMs));
                    }
                }
                // 修改视频的时候需要修改transition插入的位置
                for (int j = 0; j < transitions.size(); j++) {
                    transitions.get(j).setInsertTime(videoEntities.get(j).getEndTime());
                }
                invalidate();
                if (listener != null) {
                    // The host listener hears about the move only when the final index differs
                    // from the starting index.
                    if (moveFromIndex != moveToIndex) {
                        BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                        if (bottomTrackListener != null) {
                            bottomTrackListener.moveVideoCallBack(moveFromIndex, moveToIndex);
                        }
                    } else {
                        Log.d(logTag, "当前没有视频的位置发生改变不进行回调-------》" + moveFromIndex + "目标：" + moveToIndex);
                    }
                }
                break;
            // Abandons the drag: resets the indices and the dragged clip without relaying out. The
            // list keeps any swaps already made during the move events.
            case MotionEvent.ACTION_CANCEL:
                TimelineConfig.multiTouchEnabled = false;
                dragging = false;
                draggedEntity = null;
                moveFromIndex = -1;
                moveToIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Slides the dragged tile by the move increment and swaps it with another clip once it passes
     * that clip's midpoint. Dragging right, the tile's right edge must pass another tile's left
     * edge plus half a frame: with 162 px frames and a neighbour at 866, the swap happens once the
     * right edge exceeds 947. Dragging left mirrors this with the tile's left edge. Only the list
     * order and moveToIndex change; the other tiles take their new places from their indices on
     * the next draw.
     */
    public final void dragEntity(float moveRealX, float moveX) {
        int offset = frameWidth / 2;
        draggedEntity.getDragFrameRectF().left += moveRealX;
        draggedEntity.getDragFrameRectF().right = draggedEntity.getDragFrameRectF().left + frameWidth;
        try {
            //判断拖拽从左往右
            if (moveRealX > 0) {
                // Scans from the dragged clip's current slot to the end. After a swap, moveToIndex
                // jumps to the other clip's old index, so one fast move event can cause several
                // swaps in a row.
                for (int i = moveToIndex; i < videoEntities.size(); i++) {
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    if (!entity.equals(draggedEntity) && draggedEntity.getDragFrameRectF().right > entity.getDragFrameRectF().left + frameWidth / 2) {
                        Log.d(logTag, "当前需要交换两个视频的位置：" + moveToIndex + "---->" + videoEntities.indexOf(entity));
                        int bakIndex = videoEntities.indexOf(entity);
                        videoEntities.set(moveToIndex, entity);
                        videoEntities.set(bakIndex, draggedEntity);
                        moveToIndex = bakIndex;
                        dragOffsetX = draggedEntity.getDragFrameRectF().left - offset;
                        invalidate();
                    }
                }
            } else {
                //从右往左
                for (int i = 0; i < moveToIndex; i++) {
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    if (!entity.equals(draggedEntity) && draggedEntity.getDragFrameRectF().left < entity.getDragFrameRectF().left + frameWidth / 2) {
                        Log.d(logTag, "当前左移需要交换两个视频的位置：" + moveToIndex + "---->" + videoEntities.indexOf(entity));
                        int bakIndex = videoEntities.indexOf(entity);
                        videoEntities.set(moveToIndex, entity);
                        videoEntities.set(bakIndex, draggedEntity);
                        moveToIndex = bakIndex;
                        dragOffsetX = draggedEntity.getDragFrameRectF().left - offset;
                        invalidate();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "拖动位置失败：" + e.toString());
        }
        // Makes the next move event's delta an increment from this position.
        downX = moveX;

        invalidate();
    }

    //绘制封面
    public final void drawCover(Canvas canvas) {
        fillPaint.setColor(darkColor);
        // 绘制实心圆角矩形
        canvas.drawRoundRect(coverRect, 10, 10, fillPaint);
        Rect dstRect = new Rect();
        dstRect.left = (int) (coverRect.left + DensityUtils.dp2px(getContext(), 9));
        dstRect.right = dstRect.left + iconSize;
        dstRect.top = DensityUtils.dp2px(getContext(), 22);
        dstRect.bottom = dstRect.top + iconSize;
        canvas.drawBitmap(addCoverIcon, null, dstRect, fillPaint);
        //接着绘制文字
        fillPaint.setColor(textColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setTextSize(textSize);
        Paint.FontMetrics fm = fillPaint.getFontMetrics();
        // Baseline offset that centres the font box on a given line. With font top -12 and bottom
        // 3 it is 7.5 - 3 = 4.5, so the baseline lands 4.5 px below the centre line.
        float offset = (fm.bottom - fm.top) / 2 - fm.bottom;
        float textY = (float) coverHeight / 2 + offset;
        canvas.drawText("封面", dstRect.right + 10, textY, fillPaint);
    }

    /**
     * 绘制图片素材的帧（图片只提取第0毫秒的帧）
     */
    public final void drawImageFrames(Canvas canvas, VideoTrackInfoEntity entity) {
        int numFramesWidth = entity.getWidth(pxPerMs) / frameWidth + 1;
        for (int i = 0; i < numFramesWidth; i++) {
            frameRect = new Rect();
            if (entity.getVideoFrameInfoList().size() == 0) {
                return;
            }
            VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(0);
            int singleFrameWidth = frameWidth * i;
            frameRect.left = entity.getStartPositionPx() + singleFrameWidth;
            // The extra tile from the +1 is skipped when it would start at or past the end. For
            // example, a 324 px clip gives 3 tiles, and the third starts exactly at the end.
            if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {
                frameRect.top = frameInfo.getRect().top;
                frameRect.bottom = frameInfo.getRect().bottom;
                frameRect.right = entity.getStartPositionPx() + singleFrameWidth + frameWidth;
                //片段的最后一帧的结束不能超过当前视频绘制的范围
                if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                    frameRect.right = entity.getEndPositionPx(pxPerMs);
                }
                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
            }
        }
    }

    /**
     * 绘制图片素材的帧，第一帧可包含左边距
     */
    public final void drawImageFramesWithMargin(Canvas canvas, VideoTrackInfoEntity entity) {
        int numFramesWidth = entity.getWidth(pxPerMs) / frameWidth + 1;
        for (int i = 0; i < numFramesWidth; i++) {
            frameRect = new Rect();
            //如果当前的视频帧没有找到就不绘制
            if (entity.getVideoFrameInfoList().size() == 0) {
                return;
            }
            VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(0);
            int singleFrameWidth = frameWidth * i;
            if (entity.getLeftMargin() > 0 && i == 0 && leftMarginEnabled) {
                frameRect.left = entity.getStartPositionPx() + singleFrameWidth + entity.getLeftMargin();
            } else {
                frameRect.left = entity.getStartPositionPx() + singleFrameWidth;
            }
            if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {
                frameRect.top = frameInfo.getRect().top;
                frameRect.bottom = frameInfo.getRect().bottom;
                frameRect.right = entity.getStartPositionPx() + singleFrameWidth + frameWidth;
                if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                    frameRect.right = entity.getEndPositionPx(pxPerMs);
                }
                if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                    canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                }
            }
        }
    }

    /**
     * 绘制视频片段的帧图片
     * a.变速的片段按可显示的帧数重复绘制
     * b.裁剪后的片段，先要移动位置才能对应上帧缩略图
     */
    public final void drawVideoFrames(Canvas canvas, VideoTrackInfoEntity entity, boolean hasMargin) {
        if (entity.getSpeedCutStartTime() > 0) {
            if (entity.getSpeed() != 1.0F) {
                //开始的原始时间
                int speedCutStartPosition = (int) (entity.getCutStartTime() / 1000.0);
                //结束的时间
                int speedCutEndPosition = (int) Math.ceil(entity.getCutEndTime() / 1000.0);
                LogUtils.d("当前的开始时间：" + entity.getCutStartTime() + "计算的position：" + speedCutStartPosition + "帧图片结束的位置：" + speedCutEndPosition);
                //原始时间与图片之间的关系是每2s一张截图
                int firstSeconds = speedCutStartPosition % 2 != 0 ? (speedCutStartPosition - 1) / 2 : speedCutStartPosition / 2;
                int lastSeconds = speedCutEndPosition % 2 != 0 ? (speedCutEndPosition - 1) / 2 : speedCutEndPosition / 2;
                //如果截取的最后一帧超过了最大的集合数，则设置当前最大集合数
                if (lastSeconds > entity.getVideoFrameInfoList().size()) {
                    lastSeconds = entity.getVideoFrameInfoList().size();
                }
                // Number of thumbnails in the window, forced to at least 1 so the divisions below
                // never divide by zero. Indices 2 to 7 give 5.
                int firstRealSeconds = lastSeconds - firstSeconds;
                if (firstRealSeconds == 0) {
                    firstRealSeconds = 1;
                }
                // Repeats per thumbnail: the clip's timeline seconds, rounded up, divided by the
                // window size in integer division. For example, 7900 ms gives 8 / 5 = 1, and a
                // result of 0 is raised to 1 below.
                frameRepeat = (int) Math.ceil(entity.getSpeedCutDuration() / 1000.0) / firstRealSeconds;
                LogUtils.d("可显示的帧图片张数：" + firstRealSeconds + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + firstSeconds + "视频裁剪时间：" + entity.getCutStartTime());
                if (frameRepeat == 0) {
                    frameRepeat = 1;
                }
                int removePosition = 0;
                int drawnCount = 0;
                for (int i = firstSeconds; i < lastSeconds; i++) {
                    //裁剪后每张图片能够显示的长度
                    int displayWidth = entity.getWidth(pxPerMs) / firstRealSeconds;
                    int dateArea = entity.getStartPositionPx() + (removePosition * displayWidth + displayWidth);
                    frameRect = new Rect();
                    VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(i);
                    for (int j = 0; j < frameRepeat; j++) {
                        frameRect = new Rect();
                        int entityLength = frameWidth * drawnCount;
                        // Tiles advance by frameWidth across the whole clip through drawnCount. A
                        // tile is placed for this thumbnail only while its left edge is inside the
                        // thumbnail's slot, and drawnCount does not advance otherwise, so the next
                        // thumbnail continues where this one stopped.
                        if (entity.getLeftMargin() > 0 && drawnCount == 0 && leftMarginEnabled && hasMargin) {
                            frameRect.left = entity.getStartPositionPx() + entityLength + entity.getLeftMargin();
                        } else {
                            frameRect.left = entity.getStartPositionPx() + entityLength;
                        }
                        //已超越范围不绘制
                        if (frameRect.left < dateArea) {
                            if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {//未超越视频界限
                                frameRect.top = frameInfo.getRect().top;
                                frameRect.bottom = frameInfo.getRect().bottom;
                                frameRect.right = entity.getStartPositionPx() + entityLength + frameWidth;
                                if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                    frameRect.right = entity.getEndPositionPx(pxPerMs);
                                }
                                if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                    canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                                }
                            }
                            drawnCount++;
                        }
                    }
                    removePosition++;
                }
            } else {
                // Normal speed with a trimmed start. The trimmed time in pixels is, for example,
                // 405 px for 5000 ms, which gives thumbnail index 405 / 162 = 2. Earlier
                // thumbnails are not drawn, and the rest shift left by 405 px.
                int cutStartPosition = (int) (entity.getSpeedCutStartTime() * pxPerMs);
                int speedFrameIndex = cutStartPosition / frameWidth;
                for (int i = speedFrameIndex; i < entity.getVideoFrameInfoList().size(); i++) {
                    frameRect = new Rect();
                    VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(i);
                    // With margins, the first visible thumbnail is pinned to the clip's visible
                    // start while its right edge keeps the shifted position. If that thumbnail's
                    // rect spans 324 to 486, the tile ends 81 px after the clip start.
                    if (i == speedFrameIndex && hasMargin) {
                        //去除头部已裁剪的帧图片
                        frameRect.left = entity.getStartPositionPx() + (frameInfo.getRect().left - frameWidth * speedFrameIndex) + entity.getLeftMargin();
                        if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {
                            frameRect.top = frameInfo.getRect().top;
                            frameRect.bottom = frameInfo.getRect().bottom;
                            frameRect.right = entity.getStartPositionPx() + (frameInfo.getRect().right - cutStartPosition);
                            if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                frameRect.right = entity.getEndPositionPx(pxPerMs);
                            }
                            if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                            }
                        }
                    } else {
                        // Later thumbnails keep their extracted positions minus the trimmed
                        // pixels, so they stay aligned with the time they show.
                        frameRect.left = entity.getStartPositionPx() + (frameInfo.getRect().left - cutStartPosition);
                        if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {
                            frameRect.top = frameInfo.getRect().top;
                            frameRect.bottom = frameInfo.getRect().bottom;
                            frameRect.right = entity.getStartPositionPx() + (frameInfo.getRect().right - cutStartPosition);
                            if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                frameRect.right = entity.getEndPositionPx(pxPerMs);
                            }
                            if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                            }
                        }
                    }
                }
            }
        } else if (entity.getSpeed() != 1.0) {
            //变速不裁剪的逻辑
            int speedCutStartPosition = (int) Math.ceil(entity.getCutStartTime() / 1000.0);
            int speedCutEndPosition = (int) Math.ceil(entity.getCutEndTime() / 1000.0);
            LogUtils.d("当前的开始时间：" + entity.getCutStartTime() + "计算的position：" + speedCutStartPosition + "帧图片结束的位置：" + speedCutEndPosition);
            int firstSeconds = speedCutStartPosition % 2 != 0 ? (speedCutStartPosition - 1) / 2 : speedCutStartPosition / 2;
            int lastSeconds = speedCutEndPosition % 2 != 0 ? (speedCutEndPosition - 1) / 2 : speedCutEndPosition / 2;
            if (lastSeconds > entity.getVideoFrameInfoList().size()) {
                lastSeconds = entity.getVideoFrameInfoList().size();
            }
            int firstRealSeconds = lastSeconds - firstSeconds;
            if (firstRealSeconds == 0) {
                firstRealSeconds = 1;
            }
            frameRepeat = (int) Math.ceil(entity.getSpeedCutDuration() / 1000.0) / firstRealSeconds;
            LogUtils.d("可显示的帧图片张数：" + firstRealSeconds + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + firstSeconds + "帧图片结束位置：" + lastSeconds);
            if (frameRepeat == 0) {
                frameRepeat = 1;
            }
            int removePosition = 0;
            int drawnCount = 0;
            for (int i = firstSeconds; i < lastSeconds; i++) {
                int displayWidth = entity.getWidth(pxPerMs) / firstRealSeconds;
                int dateArea = entity.getStartPositionPx() + (removePosition * displayWidth + displayWidth);
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(i);
                for (int j = 0; j < frameRepeat; j++) {
                    frameRect = new Rect();
                    int entityLength = frameWidth * drawnCount;
                    if (entity.getLeftMargin() > 0 && drawnCount == 0 && leftMarginEnabled && hasMargin) {
                        frameRect.left = entity.getStartPositionPx() + entityLength + entity.getLeftMargin();
                    } else {
                        frameRect.left = entity.getStartPositionPx() + entityLength;
                    }
                    //已超越范围不绘制
                    if (frameRect.left < dateArea) {
                        if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {//未超越视频界限
                            frameRect.top = frameInfo.getRect().top;
                            frameRect.bottom = frameInfo.getRect().bottom;
                            frameRect.right = entity.getStartPositionPx() + entityLength + frameWidth;
                            if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                frameRect.right = entity.getEndPositionPx(pxPerMs);
                            }
                            if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                            }
                        }
                        drawnCount++;
                    }
                }
                removePosition++;
            }
        } else {
            // Normal speed and no trimmed start. Drawing begins at the thumbnail for the cut start
            // and lays the thumbnails end to end, clipped at the clip's end pixel.
            int speedCutStartPosition = (int) (entity.getCutStartTime() / 1000.0);
            int firstSeconds = speedCutStartPosition % 2 != 0 ? (speedCutStartPosition - 1) / 2 : speedCutStartPosition / 2;
            // At exactly 1.0 speed this is 1, so each thumbnail is drawn once.
            frameRepeat = (int) Math.ceil(1.0f / entity.getSpeed());
            if (frameRepeat == 0) {
                frameRepeat = 1;
            }
            int drawnCount = 0;
            for (int i = firstSeconds; i < entity.getVideoFrameInfoList().size(); i++) {
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(i);
                for (int j = 0; j < frameRepeat; j++) {
                    frameRect = new Rect();
                    int entityLength = frameWidth * drawnCount;
                    if (entity.getLeftMargin() > 0 && drawnCount == 0 && leftMarginEnabled && hasMargin) {
                        frameRect.left = entity.getStartPositionPx() + entityLength + entity.getLeftMargin();
                    } else {
                        frameRect.left = entity.getStartPositionPx() + entityLength;
                    }
                    if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {//未超越视频界限
                        frameRect.top = frameInfo.getRect().top;
                        frameRect.bottom = frameInfo.getRect().bottom;
                        frameRect.right = entity.getStartPositionPx() + entityLength + frameWidth;
                        if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                            frameRect.right = entity.getEndPositionPx(pxPerMs);
                        }
                        if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                        }
                    }
                    drawnCount++;
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A detach sets the clip list to null, so reattaching starts with an empty list rather
        // than the old clips.
        super.onAttachedToWindow();
        detached = false;
        if (videoEntities == null) {
            videoEntities = new ArrayList<>();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On detach, pending messages are removed, subscriptions are disposed, extraction stops,
        // and every thumbnail bitmap is recycled. videoEntities is then set to null, and a later
        // attach starts it again empty.
        detached = true;
        // Drops pending redraw messages so the handler does no work for a detached view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        try {
            //关闭订阅
            disposables.dispose();
            //释放当前资源
            frameExtractor.stopExtraction();
            frameExtractor.frameListener = null;
            this.frameExtractor = null;
            // Recycles both the per-second and the 2-second thumbnail lists and sets each bitmap
            // to null, so the null checks in the draw methods skip those entries.
            for (VideoTrackInfoEntity video : videoEntities) {
                if (video.getAllSecondsFrameList() != null) {//为每一秒提取的所有图片
                    for (VideoTrackInfoEntity.VideoFrameInfo frameInfo : video.getAllSecondsFrameList()) {
                        if (frameInfo.getBitmap() != null) {
                            frameInfo.getBitmap().recycle();
                            frameInfo.setBitmap(null);
                        }
                    }
                    video.getAllSecondsFrameList().clear();
                }
                if (video.getVideoFrameInfoList() != null) {
                    for (VideoTrackInfoEntity.VideoFrameInfo frameInfo : video.getVideoFrameInfoList()) {
                        if (frameInfo.getBitmap() != null) {
                            frameInfo.getBitmap().recycle();
                            frameInfo.setBitmap(null);
                        }
                    }
                    video.getVideoFrameInfoList().clear();
                }
            }
            videoEntities.clear();
            videoEntities = null;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("视频轨bitmap回收异常：" + e.toString());
        }
    }

    //绘制总方法
    @Override
    public void onDraw(Canvas canvas) {
        // Three layouts. Reorder mode draws the cover and one tile per clip. Otherwise a dark
        // background spans the track, then either the outline mode for
        // SIMPLE_ONLY_VIDEO_AND_TRANSITION or the normal mode with cover, frame strip, filter
        // badges, transitions and handles. Animation overlays come last in every layout. The
        // handle, drag-tile and transition rects written here are what the touch code tests
        // against.
        super.onDraw(canvas);
        // Clip counter for the filter badge; the first clip's badge ignores its left margin.
        int indexEntity = 0;
        //检查是否拖拽 用于视频移动
        if (dragging) {
            drawCover(canvas);
            if (moveFromIndex != -1) {
                //先绘制除手指拖动以外的所有视频片段
                for (int i = 0; i < videoEntities.size(); i++) {
                    if (moveToIndex == i) {
                        continue;
                    }
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    // Tile i goes at centerX + i × (frameWidth + leftMarginPx). With centerX 540,
                    // 162 px tiles and a 12 px margin, tile 2 starts at 888. The dragged clip's
                    // slot is skipped here, and that clip is drawn last at its own rect so it
                    // stays on top.
                    entity.getDragFrameRectF().left = centerX + i * frameWidth + i * leftMarginPx;
                    entity.getDragFrameRectF().right = entity.getDragFrameRectF().left + frameWidth;
                    entity.getDragFrameRectF().top = 0;
                    entity.getDragFrameRectF().bottom = trackHeight;
                    if (entity.getVideoFrameInfoList() != null && entity.getVideoFrameInfoList().size() > 0) {
                        VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getVideoFrameInfoList().get(0);
                        if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(frameInfo.getBitmap(), null, entity.getDragFrameRectF(), fillPaint);
                        }
                    } else {
                        // A clip without thumbnails shows as a black tile.
                        fillPaint.setColor(Color.BLACK);
                        canvas.drawRect(entity.getDragFrameRectF(), fillPaint);
                    }
                }
                //绘制拖动帧的矩形
                if (draggedEntity != null) {
                    if (draggedEntity.getVideoFrameInfoList() != null && draggedEntity.getVideoFrameInfoList().size() > 0) {
                        VideoTrackInfoEntity.VideoFrameInfo frameInfo = draggedEntity.getVideoFrameInfoList().get(0);
                        if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(frameInfo.getBitmap(), null, draggedEntity.getDragFrameRectF(), fillPaint);
                        }
                    } else {
                        fillPaint.setColor(Color.BLACK);
                        canvas.drawRect(draggedEntity.getDragFrameRectF(), fillPaint);
                    }
                }
            }
        } else {
            //绘制背景矩形
            bgRect.left = halfScreenWidth;
            bgRect.top = 0;
            bgRect.bottom = getHeight();
            bgRect.right = halfScreenWidth + maxEditWidth;
            canvas.drawRect(bgRect, bgPaint);
            if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {//裁剪转场的模式
                drawFrameStrip(canvas);//绘制帧图片
                // 绘制每个片段的边框
                int whiteWidth = DensityUtils.dp2px(context, 3);
                for (VideoTrackInfoEntity entity : videoEntities) {
                    fillPaint.setStrokeWidth(whiteWidth);
                    fillPaint.setColor(Color.WHITE);
                    segmentRect = new RectF();
                    segmentRect.left = entity.getStartPositionPx() + entity.getLeftMargin();
                    segmentRect.right = entity.getEndPositionPx(pxPerMs);
                    segmentRect.top = 0;
                    segmentRect.bottom = this.getHeight();
                    canvas.drawLine(segmentRect.left + 2, 0, segmentRect.left + 2, this.getHeight(), fillPaint);
                    canvas.drawLine(segmentRect.right - 2, 0, segmentRect.right - 2, this.getHeight(), fillPaint);
                    canvas.drawLine(segmentRect.left, 0, segmentRect.right, 0, fillPaint);
                    canvas.drawLine(segmentRect.left, this.getHeight(), segmentRect.right, this.getHeight(), fillPaint);
                }
                // In this mode the handles sit at the two ends of the whole track rather than
                // around one clip.
                leftHandleRect.left = halfScreenWidth - handleWidth;
                leftHandleRect.right = halfScreenWidth;
                leftHandleRect.top = 0;
                leftHandleRect.bottom = this.getHeight();
                rightHandleRect.left = halfScreenWidth + maxEditWidth;
                rightHandleRect.right = rightHandleRect.left + handleWidth;
                rightHandleRect.top = 0;
                rightHandleRect.bottom = this.getHeight();

                //绘制左侧滑块
                canvas.drawBitmap(this.slideLeftIcon, null, this.leftHandleRect, fillPaint);
                //绘制右侧滑块
                canvas.drawBitmap(this.slideRightIcon, null, this.rightHandleRect, fillPaint);

                //画转场
                drawTransitions(canvas);
            } else {
                if (showCovers) {
                    drawCover(canvas);
                }
                // With frames enabled, the strip respects margins and zoom. Otherwise each clip is
                // drawn without margins through the image, preview or 2-second thumbnail path, and
                // a drawing error is logged, not thrown.
                if (showVideoFrames) {
                    drawFrameStrip(canvas);
                } else {
                    try {
                        for (VideoTrackInfoEntity video : videoEntities) {
                            if (video.isImage()) {
                                drawImageFrames(canvas, video);
                            } else if (video.getVideoFrameInfoList().isEmpty()) {
                                drawPreviewFrame(canvas, video, false);
                            } else {
                                drawVideoFrames(canvas, video, false);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "绘制帧图片异常：" + e.toString());
                    }
                }
                //绘制滤镜标识
                for (VideoTrackInfoEntity entity : videoEntities) {
                    if (entity.isHaveFilter()) {
                        filterRect = new Rect();
                        if (indexEntity > 0) {
                            filterRect.left = entity.getStartPositionPx() + labelPadding + entity.getLeftMargin();
                        } else {
                            filterRect.left = entity.getStartPositionPx() + labelPadding;
                        }
                        filterRect.right = filterRect.left + filterIconSize;
                        filterRect.bottom = trackHeight - labelPadding;
                        filterRect.top = filterRect.bottom - filterIconSize;
                        canvas.drawBitmap(filterIcon, null, filterRect, fillPaint);
                    }
                    indexEntity++;
                }
                if (showTransitions) {
                    drawTransitions(canvas);
                }

                if (showVideoFrames) {
                    if (selectedEntity != null) {
                        //裁剪的情况下绘制的线条
                        fillPaint.setStrokeWidth(lineWidth);
                        fillPaint.setColor(Color.WHITE);
                        // Handles wrap the selected clip. The left one ends at its visible start
                        // (start pixel plus margin) and the right one begins at its end pixel. Two
                        // lines join their outer edges along the top and bottom.
                        leftHandleRect.left = selectedEntity.getStartPositionPx() + selectedEntity.getLeftMargin() - handleWidth;
                        leftHandleRect.right = selectedEntity.getStartPositionPx() + selectedEntity.getLeftMargin();
                        leftHandleRect.top = 0;
                        leftHandleRect.bottom = this.getHeight();
                        rightHandleRect.left = selectedEntity.getEndPositionPx(pxPerMs);
                        rightHandleRect.right = rightHandleRect.left + handleWidth;
                        rightHandleRect.top = 0;
                        rightHandleRect.bottom = this.getHeight();
                        //绘制两侧之间的连接线
                        canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, fillPaint);
                        canvas.drawLine(leftHandleRect.left, this.getHeight(), rightHandleRect.right, this.getHeight(), fillPaint);
                        //绘制两侧滑块图标
                        canvas.drawBitmap(this.slideLeftIcon, null, this.leftHandleRect, fillPaint);
                        canvas.drawBitmap(this.slideRightIcon, null, this.rightHandleRect, fillPaint);
                        // 绘制时长标签
                        durationRect.top = rightHandleRect.top + labelPadding;
                        durationRect.bottom = durationRect.top + durationLabelHeight;
                        fillPaint.setColor(durationBgColor);
                        fillPaint.setTextAlign(Paint.Align.CENTER);
                        fillPaint.setTextSize(DensityUtils.sp2px(context, 8));
                        if (!trimming) {
                            durationRect.left = rightHandleRect.left - durationLabelWidth - labelPadding;// 居左于右侧滑块
                            durationRect.right = rightHandleRect.left - labelPadding;
                            Paint.FontMetrics fm = fillPaint.getFontMetrics();
                            float offset = (fm.bottom - fm.top) / 2 - fm.bottom;
                            float textY = (float) durationLabelHeight / 2 + offset;
                            canvas.drawRoundRect(durationRect, 5, 5, fillPaint);
                            fillPaint.setColor(Color.WHITE);
                            String text = NumberUtil.roundDown(selectedEntity.getShowDuration() / 1000.0) + "s";
                            canvas.drawText(text, durationRect.centerX(), durationRect.top + textY, fillPaint);
                        } else if (leftHandleActive) {
                            durationRect.left = leftHandleRect.right + labelPadding;// 裁剪开始时居右于左侧滑块
                            durationRect.right = durationRect.left + durationLabelWidth;
                            Paint.FontMetrics fm = fillPaint.getFontMetrics();
                            float offset = (fm.bottom - fm.top) / 2 - fm.bottom;
                            float textY = (float) durationLabelHeight / 2 + offset;
                            canvas.drawRoundRect(durationRect, 5, 5, fillPaint);
                            fillPaint.setColor(Color.WHITE);
                            String text = NumberUtil.roundDown(selectedEntity.getShowDuration() / 1000.0) + "s";
                            canvas.drawText(text, durationRect.centerX(), durationRect.top + textY, fillPaint);
                        } else {
                            durationRect.left = rightHandleRect.left - durationLabelWidth - labelPadding;// 居左于右侧滑块
                            durationRect.right = rightHandleRect.left - labelPadding;
                            Paint.FontMetrics fm = fillPaint.getFontMetrics();
                            float offset = (fm.bottom - fm.top) / 2 - fm.bottom;
                            float textY = (float) durationLabelHeight / 2 + offset;
                            canvas.drawRoundRect(durationRect, 5, 5, fillPaint);
                            fillPaint.setColor(Color.WHITE);
                            String text = NumberUtil.roundDown(selectedEntity.getShowDuration() / 1000.0) + "s";
                            canvas.drawText(text, durationRect.centerX(), durationRect.top + textY, fillPaint);
                        }
                    }
                } else {
                    // Without frames, the handles and label cover the whole track, and the label
                    // shows the total duration.
                    fillPaint.setStrokeWidth(lineWidth);
                    fillPaint.setColor(Color.WHITE);
                    leftHandleRect.left = halfScreenWidth - handleWidth;
                    leftHandleRect.right = halfScreenWidth;
                    leftHandleRect.top = 0;
                    leftHandleRect.bottom = this.getHeight();
                    rightHandleRect.left = maxEditWidth + halfScreenWidth;
                    rightHandleRect.right = rightHandleRect.left + handleWidth;
                    rightHandleRect.top = 0;
                    rightHandleRect.bottom = this.getHeight();
                    //绘制两侧之间的连接线
                    canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, fillPaint);
                    canvas.drawLine(leftHandleRect.left, this.getHeight(), rightHandleRect.right, this.getHeight(), fillPaint);
                    canvas.drawBitmap(this.slideLeftIcon, null, this.leftHandleRect, fillPaint);
                    canvas.drawBitmap(this.slideRightIcon, null, this.rightHandleRect, fillPaint);
                    // 绘制总时长标签
                    durationRect.top = rightHandleRect.top + labelPadding;
                    durationRect.bottom = durationRect.top + durationLabelHeight;
                    durationRect.left = rightHandleRect.left - durationLabelWidth - labelPadding;
                    durationRect.right = rightHandleRect.left - labelPadding;
                    fillPaint.setColor(durationBgColor);
                    canvas.drawRoundRect(durationRect, 5, 5, fillPaint);
                    fillPaint.setColor(Color.WHITE);
                    fillPaint.setTextAlign(Paint.Align.CENTER);
                    fillPaint.setTextSize(DensityUtils.sp2px(context, 8));
                    Paint.FontMetrics fm = fillPaint.getFontMetrics();
                    float offset = (fm.bottom - fm.top) / 2 - fm.bottom;
                    float textY = (float) durationLabelHeight / 2 + offset;
                    String text = NumberUtil.roundDown(totalDuration / 1000.0) + "s";
                    canvas.drawText(text, durationRect.centerX(), durationRect.top + textY, fillPaint);
                }
            }
        }
        // --- 绘制动画 ---
        animPaint.setAntiAlias(true);
        animPaint.setColor(animColor);
        for (VideoTrackInfoEntity entity : videoEntities) {
            if (entity.getAnimationType() != -1) {
                animationRect = new RectF();
                // Animation length on the timeline: divided by the absolute speed unless curve
                // speed is set, then capped at the clip's length. A 1000 ms animation at speed 2
                // gives 500 ms, which is 40 px.
                long realPickDuration;
                if (entity.isHaveCurveSpeed()) {
                    realPickDuration = entity.getAnimationDuration();
                } else {
                    realPickDuration = (long) (entity.getAnimationDuration() / Math.abs(entity.getSpeed()));
                }
                //动画时长不能超过片段时长
                if (entity.isHaveCurveSpeed()) {
                    if (realPickDuration > entity.getCurveSpeedDuration()) {
                        realPickDuration = entity.getCurveSpeedDuration();
                    }
                } else if (realPickDuration > entity.getSpeedCutDuration()) {
                    realPickDuration = entity.getSpeedCutDuration();
                }

                int pc = (int) (realPickDuration * pxPerMs);
                int endPx = entity.getEndPositionPx(pxPerMs);
                int entLeft = entity.getStartPositionPx();
                int entRight = entity.getLeftMargin() + entLeft;
                // Type 24 starts at the clip's visible start, type 25 ends at its end pixel, and
                // any other type is placed like 24. The result is then clamped inside the clip.
                if (entity.getAnimationType() == 24) {//入场动画
                    animationRect.left = entRight;
                    animationRect.right = animationRect.left + pc;
                } else if (entity.getAnimationType() == 25) {//出场动画
                    animationRect.right = entity.getEndPositionPx(pxPerMs);
                    animationRect.left = animationRect.right - pc;
                } else {//综合动画
                    animationRect.left = entRight;
                    animationRect.right = realPickDuration * pxPerMs + animationRect.left;
                }
                if (animationRect.right > endPx) {
                    animationRect.right = endPx;
                }
                if (animationRect.left < entRight) {
                    animationRect.left = entRight;
                }
                animationRect.top = 0;
                animationRect.bottom = trackHeight;
                canvas.drawRect(animationRect, animPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        downX = event.getX();
                        downY = event.getY();
                        // 检测是否点击了转场
                        if (hitTestTransition(downX, downY)) {
                            transitionTouched = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float deltaX = event.getX() - downX;
                        float deltaY = event.getY() - downY;
                        event.getX();
                        // Past the slop, the gesture is handed back to the parent for scrolling
                        // and all tap targets are forgotten, so releasing fires nothing.
                        if (!isTap(deltaX, deltaY)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            videoTouched = false;
                            transitionTouched = false;
                            coverTouched = false;
                            touchedTransition = null;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // A release within the slop, on a transition that was pressed, reports its
                        // index and info to the host listener.
                        if (isTap(event.getX() - downX, event.getY() - downY) && transitionTouched) {
                            transitionTouched = false;
                            if (touchedTransition != null && listener != null) {
                                int position = transitions.indexOf(touchedTransition);
                                VideoTransitionInfo transitionInfo = touchedTransition;
                                BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                                if (bottomTrackListener != null) {
                                    bottomTrackListener.addTransition(position, transitionInfo);
                                }
                            }
                        }
                        break;
                }
            } else if (showVideoFrames) {
                // In reorder mode every event goes to onDragTouch, including the release that ends
                // it.
                if (dragging) {
                    onDragTouch(event);
                } else {
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            downX = event.getX();
                            downY = event.getY();
                            //首先判断是否为拖动左右的图标
                            if (editing) {
                                // Handle hit tests use the rects from the last draw, with 10 px of
                                // extra reach on each handle's outer side.
                                if (downX > leftHandleRect.left - 10 && downX < leftHandleRect.right) {
                                    leftHandleActive = true;
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                } else if (downX > rightHandleRect.left && downX < rightHandleRect.right + 10) {
                                    rightHandleActive = true;
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                            // One press can mark several targets; finger-up checks them in the
                            // order cover, transition, video.
                            if (downX >= coverRect.left && downX <= coverRect.right && downY >= coverRect.top && downY <= coverRect.bottom) {
                                coverTouched = true;
                            }

                            // 检测是否点击了转场
                            if (hitTestTransition(downX, downY)) {
                                transitionTouched = true;
                            }
                            // 检测是否点击了视频（排除头部与尾部）
                            boolean touchedInsideVideo = false;
                            float downXinternal = downX;
                            for (VideoTrackInfoEntity video : videoEntities) {
                                if (downXinternal >= video.getStartPositionPx() && downXinternal <= video.getEndPositionPx(pxPerMs)
                                        && !video.isHeadVideo() && !video.isFootVideo()) {
                                    touchedInsideVideo = true;
                                    break;
                                }
                            }
                            if (touchedInsideVideo) {
                                // Long press: in NORMAL mode with at least two clips, a 500 ms
                                // timer runs on an IO scheduler and delivers on the main thread to
                                // DragStartObserver. Moving past the slop, releasing and
                                // cancelling each call cancelTimer.
                                if (this.trackModel == TrackModel.VideoTrackModel.NORMAL && videoEntities.size() > 1) {
                                    //启动定时器，到时开始拖动
                                    cancelTimer();
                                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DragStartObserver(this));
                                }
                                videoTouched = true;
                            }
                            // Returning here consumes the press, so this view keeps receiving the
                            // rest of the gesture.
                            return true;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            float deltaX = event.getX() - downX;
                            float deltaY = event.getY() - downY;
                            float moveX = event.getX();
                            float moveRealX = moveX - downX;
                            //首先判断是否为点击操作
                            if (!isTap(deltaX, deltaY)) {
                                // Left handle on a non-image clip. Moving right raises the trim
                                // start toward the trim end; moving left restores it toward the
                                // original start. Each applied step keeps the clip's start pixel
                                // and gives it a new end pixel from its new duration. Then the
                                // following clips, transition times and totals are updated.
                                if (leftHandleActive) {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                    VideoTrackInfoEntity entity = selectedEntity;
                                    // Images ignore the left handle; their length changes only
                                    // through the right handle.
                                    if (entity != null && !entity.isImage()) {
                                        trimming = true;
                                        if (selectedEntity != null) {
                                            if (moveRealX > 0) {
                                                if (selectedEntity.isHaveCurveSpeed()) {
                                                    LogUtils.d("曲线变速当前的裁剪时间：" + selectedEntity.getCurveCutStartTime(), selectedEntity.getCurveCutEndTime());
                                                    if (selectedEntity.getCurveCutStartTime() < selectedEntity.getCurveCutEndTime()) {
                                                        int currentIndex = videoEntities.indexOf(selectedEntity);
                                                        // Pixels become timeline milliseconds, truncated:
                                                        // 8.1 px is 100 ms, and -5 px is -61 ms.
                                                        int moveWidth = (int) (moveRealX / pxPerMs);
                                                        long overTime = selectedEntity.getCurveCutStartTime() + moveWidth; // 新开始时间
                                                        if (overTime > selectedEntity.getCurveCutEndTime()) {
                                                            overTime = selectedEntity.getCurveCutEndTime();
                                                        }
                                                        // The new start is held between the original start
                                                        // and the current end, and never below 0.
                                                        if (overTime < selectedEntity.getCurveOriginCutStartTime()) {
                                                            overTime = selectedEntity.getCurveOriginCutStartTime();
                                                        }
                                                        if (overTime < 0) {
                                                            overTime = 0;
                                                        }
                                                        // Maps the timeline offset back to source time by
                                                        // multiplying by the curve rate. With rate 2 and a
                                                        // new start 1500 ms past the original, the source
                                                        // start moves 3000 ms past the original source
                                                        // start. Reaching the end makes the source start
                                                        // equal to the source end.
                                                        float timeDuration = overTime - selectedEntity.getCurveOriginCutStartTime();
                                                        long realTime = (long) (selectedEntity.getCurveSpeedRate() * timeDuration);
                                                        long realCutNewStartTime = selectedEntity.getOriginCutStartTime() + realTime;
                                                        // A start of 0 maps straight to the original source
                                                        // start, with no rate conversion.
                                                        if (overTime == 0) {
                                                            realCutNewStartTime = selectedEntity.getOriginCutStartTime();
                                                        }
                                                        if (overTime == selectedEntity.getCurveCutEndTime()) {
                                                            realCutNewStartTime = selectedEntity.getCutEndTime();
                                                        }
                                                        // Curve-speed clips keep their own timeline
                                                        // duration: the trim end minus the new start, never
                                                        // below 0.
                                                        long realNewDuration = selectedEntity.getCurveCutEndTime() - overTime;
                                                        if (realNewDuration < 0) {
                                                            realNewDuration = 0;
                                                        }
                                                        LogUtils.d("当前曲线变速视频时长：" + realNewDuration, moveWidth);

                                                        selectedEntity.setCurveSpeedDuration(realNewDuration);
                                                        selectedEntity.setCurveCutStartTime(overTime);
                                                        selectedEntity.setCutStartTime(realCutNewStartTime);
                                                        //根据当前的裁剪时间计算出真实的绘制长度
                                                        int endPositionPx = (int) (selectedEntity.getCurveSpeedDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                        selectedEntity.setEndPositionPx(endPositionPx);
                                                        relayoutFollowingSegments(currentIndex);
                                                        Log.d(logTag, "右滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                        updateTransitionInsertTimes(currentIndex);
                                                        downX = moveX;
                                                        recalculateDuration();
                                                    }
                                                } else if (selectedEntity.getSpeedCutStartTime() < selectedEntity.getSpeedCutEndTime()) {
                                                    int currentIndex = videoEntities.indexOf(selectedEntity);
                                                    int moveWidth = (int) (moveRealX / pxPerMs);
                                                    long overTime = selectedEntity.getSpeedCutStartTime() + moveWidth; // 新开始时间
                                                    if (overTime > selectedEntity.getSpeedCutEndTime()) {
                                                        overTime = selectedEntity.getSpeedCutEndTime();
                                                    }
                                                    if (overTime < selectedEntity.getSpeedOriginCutStartTime()) {
                                                        overTime = selectedEntity.getSpeedOriginCutStartTime();
                                                    }
                                                    if (overTime < 0) {
                                                        overTime = 0;
                                                    }
                                                    float timeDuration = overTime - selectedEntity.getSpeedOriginCutStartTime();
                                                    long realTime = (long) (selectedEntity.getSpeed() * timeDuration);
                                                    long realCutNewStartTime = selectedEntity.getOriginCutStartTime() + realTime;
                                                    if (overTime == 0) {
                                                        realCutNewStartTime = selectedEntity.getOriginCutStartTime();
                                                    }
                                                    if (overTime == selectedEntity.getSpeedCutEndTime()) {
                                                        realCutNewStartTime = selectedEntity.getCutEndTime();
                                                    }
                                                    selectedEntity.setSpeedCutStartTime(overTime);
                                                    selectedEntity.setCutStartTime(realCutNewStartTime);
                                                    int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                    selectedEntity.setEndPositionPx(endPositionPx);
                                                    relayoutFollowingSegments(currentIndex);
                                                    Log.d(logTag, "右滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                    updateTransitionInsertTimes(currentIndex);
                                                    downX = moveX;
                                                    recalculateDuration();
                                                }
                                            } else if (selectedEntity.isHaveCurveSpeed()) {
                                                // Moving left is applied only while the trim start
                                                // is still after the original start, meaning there
                                                // is trimmed time to restore.
                                                if (selectedEntity.getCurveCutStartTime() > selectedEntity.getCurveOriginCutStartTime()) {
                                                    int currentIndex = videoEntities.indexOf(selectedEntity);
                                                    int moveWidth = (int) (moveRealX / pxPerMs);
                                                    long overTime = selectedEntity.getCurveCutStartTime() + moveWidth; // 新开始时间
                                                    if (overTime > selectedEntity.getCurveCutEndTime()) {
                                                        overTime = selectedEntity.getCurveCutEndTime();
                                                    }
                                                    if (overTime < selectedEntity.getCurveOriginCutStartTime()) {
                                                        overTime = selectedEntity.getCurveOriginCutStartTime();
                                                    }
                                                    float timeDuration = overTime - selectedEntity.getCurveOriginCutStartTime();
                                                    long realTime = (long) (selectedEntity.getCurveSpeedRate() * timeDuration);
                                                    long realCutNewStartTime = selectedEntity.getOriginCutStartTime() + realTime;
                                                    if (overTime == selectedEntity.getCurveCutEndTime()) {
                                                        realCutNewStartTime = selectedEntity.getCutEndTime();
                                                    }
                                                    long realNewDuration = selectedEntity.getCurveCutEndTime() - overTime;
                                                    // The restored duration is capped at the clip's
                                                    // original curve duration.
                                                    if (realNewDuration > selectedEntity.getOriginCurveDuration()) {
                                                        realNewDuration = selectedEntity.getOriginCurveDuration();
                                                    }
                                                    LogUtils.d("当前曲线变速视频时长：" + realNewDuration, moveWidth);

                                                    selectedEntity.setCurveSpeedDuration(realNewDuration);
                                                    selectedEntity.setCurveCutStartTime(overTime);
                                                    selectedEntity.setCutStartTime(realCutNewStartTime);
                                                    int endPositionPx = (int) (selectedEntity.getCurveSpeedDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                    selectedEntity.setEndPositionPx(endPositionPx);
                                                    relayoutFollowingClips(currentIndex);
                                                    Log.d(logTag, "左滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                    updateTransitionInsertTimes(currentIndex);
                                                    downX = moveX;
                                                    recalculateDuration();
                                                }
                                            } else if (selectedEntity.getSpeedCutStartTime() > selectedEntity.getSpeedOriginCutStartTime()) {
                                                //左滑裁剪
                                                int currentIndex = videoEntities.indexOf(selectedEntity);
                                                int moveWidth = (int) (moveRealX / pxPerMs);
                                                long overTime = selectedEntity.getSpeedCutStartTime() + moveWidth; // 新开始时间
                                                if (overTime > selectedEntity.getSpeedCutEndTime()) {
                                                    overTime = selectedEntity.getSpeedCutEndTime();
                                                }
                                                if (overTime < selectedEntity.getSpeedOriginCutStartTime()) {
                                                    overTime = selectedEntity.getSpeedOriginCutStartTime();
                                                }
                                                float timeDuration = overTime - selectedEntity.getSpeedOriginCutStartTime();
                                                long realTime = (long) (selectedEntity.getSpeed() * timeDuration);
                                                long realCutNewStartTime = selectedEntity.getOriginCutStartTime() + realTime;
                                                if (overTime == selectedEntity.getSpeedCutEndTime()) {
                                                    realCutNewStartTime = selectedEntity.getCutEndTime();
                                                }
                                                selectedEntity.setSpeedCutStartTime(overTime);
                                                selectedEntity.setCutStartTime(realCutNewStartTime);
                                                int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                selectedEntity.setEndPositionPx(endPositionPx);
                                                relayoutFollowingClips(currentIndex);
                                                Log.d(logTag, "左滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                updateTransitionInsertTimes(currentIndex);
                                                downX = moveX;
                                                recalculateDuration();
                                            }
                                            invalidate();
                                        }
                                    }
                                } else if (rightHandleActive) {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                    VideoTrackInfoEntity entity = selectedEntity;
                                    if (entity != null) {
                                        // Images trim only from the right, through trimImage.
                                        if (entity.isImage()) {// 图片右滑裁剪
                                            trimImage(moveX, moveRealX);
                                        } else {
                                            trimming = true;
                                            if (selectedEntity != null) {
                                                if (moveRealX > 0) {
                                                    if (selectedEntity.isHaveCurveSpeed()) {
                                                        // Extending to the right is allowed only while the
                                                        // trim end is before the original end, and the new
                                                        // end is capped there.
                                                        if (selectedEntity.getCurveCutEndTime() < selectedEntity.getCurveOriginCutEndTime()) {
                                                            int currentIndex = videoEntities.indexOf(selectedEntity);
                                                            int moveWidth = (int) (moveRealX / pxPerMs);
                                                            long overTime = selectedEntity.getCurveCutEndTime() + moveWidth; // 新结束时间
                                                            if (overTime > selectedEntity.getCurveOriginCutEndTime()) {
                                                                overTime = selectedEntity.getCurveOriginCutEndTime();
                                                            }
                                                            // The source end moves by rate × timeline increment
                                                            // (rate 2 and 250 ms give 500 ms) and never passes
                                                            // the original source end.
                                                            float timeDuration = overTime - selectedEntity.getCurveCutEndTime();
                                                            long realTime = Math.abs((long) (selectedEntity.getCurveSpeedRate() * timeDuration));
                                                            long realCutNewEndTime = selectedEntity.getCutEndTime() + realTime;
                                                            if (overTime == selectedEntity.getCurveOriginCutEndTime()) {
                                                                //等于原始裁剪的结束时间
                                                                realCutNewEndTime = selectedEntity.getOriginCutEndTime();
                                                            } else if (selectedEntity.getCutEndTime() + realTime > selectedEntity.getOriginCutEndTime()) {
                                                                realCutNewEndTime = selectedEntity.getOriginCutEndTime();
                                                            }
                                                            Log.d(logTag, "当前的速度裁剪时间：" + overTime + "原来的曲线速度裁剪时间：" + selectedEntity.getCurveOriginCutEndTime()
                                                                    + "真实变化的时间：" + realTime);
                                                            // Duration is the new end minus the trim start,
                                                            // capped at the original curve duration.
                                                            long realNewDuration = overTime - selectedEntity.getCurveCutStartTime();
                                                            if (realNewDuration > selectedEntity.getOriginCurveDuration()) {
                                                                realNewDuration = selectedEntity.getOriginCurveDuration();
                                                            }
                                                            selectedEntity.setCurveSpeedDuration(realNewDuration);
                                                            selectedEntity.setCurveCutEndTime(overTime);
                                                            selectedEntity.setCutEndTime(realCutNewEndTime);
                                                            int endPositionPx = (int) (selectedEntity.getCurveSpeedDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                            Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                            selectedEntity.setEndPositionPx(endPositionPx);
                                                            relayoutFollowingClips(currentIndex);
                                                            updateTransitionInsertTimes(currentIndex);
                                                            downX = moveX;
                                                            recalculateDuration();
                                                        }
                                                    } else if (selectedEntity.getSpeedCutEndTime() < selectedEntity.getSpeedOriginCutEndTime()) {
                                                        int currentIndex = videoEntities.indexOf(selectedEntity);
                                                        int moveWidth = (int) (moveRealX / pxPerMs);
                                                        long overTime = selectedEntity.getSpeedCutEndTime() + moveWidth; // 新结束时间
                                                        if (overTime > selectedEntity.getSpeedOriginCutEndTime()) {
                                                            overTime = selectedEntity.getSpeedOriginCutEndTime();
                                                        }
                                                        float timeDuration = overTime - selectedEntity.getSpeedCutEndTime();
                                                        long realTime = Math.abs((long) (selectedEntity.getSpeed() * timeDuration));
                                                        long realCutNewEndTime = selectedEntity.getCutEndTime() + realTime;
                                                        if (overTime == selectedEntity.getSpeedOriginCutEndTime()) {
                                                            realCutNewEndTime = selectedEntity.getOriginCutEndTime();
                                                        } else if (selectedEntity.getCutEndTime() + realTime > selectedEntity.getOriginCutEndTime()) {
                                                            realCutNewEndTime = selectedEntity.getOriginCutEndTime();
                                                        }
                                                        Log.d(logTag, "当前的速度裁剪时间：" + overTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime()
                                                                + "真实变化的时间：" + realTime);
                                                        selectedEntity.setSpeedCutEndTime(overTime);
                                                        selectedEntity.setCutEndTime(realCutNewEndTime);
                                                        int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                        Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                        selectedEntity.setEndPositionPx(endPositionPx);
                                                        relayoutFollowingClips(currentIndex);
                                                        updateTransitionInsertTimes(currentIndex);
                                                        downX = moveX;
                                                        recalculateDuration();
                                                    }
                                                } else if (selectedEntity.isHaveCurveSpeed()) {
                                                    // Shortening from the right stops at the trim start.
                                                    // The source end is recomputed from the original end
                                                    // rather than stepped. With original source end
                                                    // 10000, original timeline end 5000, speed 2 and a
                                                    // new end of 4000, it becomes 10000 - 2 × 1000 =
                                                    // 8000. It is never set before the source start.
                                                    if (selectedEntity.getCurveCutEndTime() > selectedEntity.getCurveCutStartTime()) {
                                                        int currentIndex = videoEntities.indexOf(selectedEntity);
                                                        int moveWidth = (int) (moveRealX / pxPerMs);
                                                        long overTime = selectedEntity.getCurveCutEndTime() + moveWidth; // 新结束时间
                                                        if (overTime < selectedEntity.getCurveCutStartTime()) {
                                                            overTime = selectedEntity.getCurveCutStartTime();
                                                        }
                                                        float timeDuration = selectedEntity.getCurveOriginCutEndTime() - overTime;
                                                        long realTime = Math.abs((long) (selectedEntity.getCurveSpeedRate() * timeDuration));
                                                        Log.d(logTag, "当前的速度裁剪时间：左滑" + overTime + "原来的曲线速度裁剪时间：" + selectedEntity.getCurveOriginCutEndTime()
                                                                + "真实变化的时间：" + realTime);
                                                        long realCutNewEndTime = selectedEntity.getOriginCutEndTime() - realTime;//裁剪后的新结束时间
                                                        if (selectedEntity.getOriginCutEndTime() - realTime < selectedEntity.getCutStartTime()) {
                                                            realCutNewEndTime = selectedEntity.getCutStartTime();
                                                        }
                                                        if (overTime == selectedEntity.getCurveCutStartTime()) {
                                                            realCutNewEndTime = selectedEntity.getCutStartTime();
                                                        }
                                                        long realNewDuration = overTime - selectedEntity.getCurveCutStartTime();
                                                        if (realNewDuration < 0) {
                                                            realNewDuration = 0;
                                                        }
                                                        LogUtils.d("当前的曲线变速时间：" + realNewDuration);
                                                        selectedEntity.setCurveSpeedDuration(realNewDuration);
                                                        selectedEntity.setCurveCutEndTime(overTime);
                                                        selectedEntity.setCutEndTime(realCutNewEndTime);
                                                        int endPositionPx = (int) (selectedEntity.getCurveSpeedDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                        selectedEntity.setEndPositionPx(endPositionPx);
                                                        Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                        relayoutFollowingSegments(currentIndex);
                                                        updateTransitionInsertTimes(currentIndex);
                                                        downX = moveX;
                                                        recalculateDuration();
                                                    }
                                                } else if (selectedEntity.getSpeedCutEndTime() > selectedEntity.getSpeedCutStartTime()) {
                                                    int currentIndex = videoEntities.indexOf(selectedEntity);
                                                    int moveWidth = (int) (moveRealX / pxPerMs);
                                                    long overTime = selectedEntity.getSpeedCutEndTime() + moveWidth; // 新结束时间
                                                    if (overTime < selectedEntity.getSpeedCutStartTime()) {
                                                        overTime = selectedEntity.getSpeedCutStartTime();
                                                    }
                                                    float timeDuration = selectedEntity.getSpeedOriginCutEndTime() - overTime;
                                                    long realTime = Math.abs((long) (selectedEntity.getSpeed() * timeDuration));
                                                    Log.d(logTag, "当前的速度裁剪时间：左滑" + overTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime()
                                                            + "真实变化的时间：" + realTime);
                                                    long realCutNewEndTime = selectedEntity.getOriginCutEndTime() - realTime;//裁剪后的新结束时间
                                                    if (selectedEntity.getOriginCutEndTime() - realTime < selectedEntity.getCutStartTime()) {
                                                        realCutNewEndTime = selectedEntity.getCutStartTime();
                                                    }
                                                    if (overTime == selectedEntity.getSpeedCutStartTime()) {
                                                        realCutNewEndTime = selectedEntity.getCutStartTime();
                                                    }
                                                    selectedEntity.setSpeedCutEndTime(overTime);
                                                    selectedEntity.setCutEndTime(realCutNewEndTime);
                                                    int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + (float) selectedEntity.getStartPositionPx());
                                                    selectedEntity.setEndPositionPx(endPositionPx);
                                                    Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                                                    relayoutFollowingSegments(currentIndex);
                                                    updateTransitionInsertTimes(currentIndex);
                                                    downX = moveX;
                                                    recalculateDuration();
                                                }
                                                invalidate();
                                            }
                                        }
                                    }
                                } else {
                                    // A move that is not on a handle is left to the parent, which
                                    // can then scroll the timeline.
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                                // Any move past the slop forgets the tap targets and stops the
                                // long-press timer, whatever else happened above.
                                videoTouched = false;
                                transitionTouched = false;
                                coverTouched = false;
                                touchedTransition = null;
                                cancelTimer();
                            }
                            break;
                        }
                        // Release: the handles are let go first. A finished trim reports the clip
                        // index, the summed durations, maxEditWidth and the clip. A tap goes to
                        // the cover, a transition or a clip, in that order. Every path except a
                        // tap on the cover or a transition reports the edit state. Finally the
                        // view width is synced to the timeline.
                        case MotionEvent.ACTION_UP: {
                            float deltaX = event.getX() - downX;
                            float deltaY = event.getY() - downY;
                            rightHandleActive = false;
                            leftHandleActive = false;
                            cancelTimer();
                            if (trimming) {
                                trimming = false;
                                if (listener != null && selectedEntity != null) {
                                    // Sums each clip's getCutDuration, rather than the
                                    // speed-adjusted value used for the pixel width, and reports
                                    // it next to maxEditWidth.
                                    long totalCutDuration = 0;
                                    for (VideoTrackInfoEntity video : videoEntities) {
                                        totalCutDuration += video.getCutDuration();
                                    }
                                    int videoIndex = videoEntities.indexOf(selectedEntity);
                                    Log.d(logTag, "视频裁剪回调：入点：" + selectedEntity.getCutStartTime() + "出点：" + selectedEntity.getCutEndTime());
                                    BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                                    if (bottomTrackListener != null) {
                                        bottomTrackListener.videoDurationChanged(videoIndex, totalCutDuration, maxEditWidth, selectedEntity);
                                    }
                                }
                                if (listener != null) {
                                    ((VideoTrackCallback) listener).onEditStateChanged(editing);
                                }
                            } else if (isTap(deltaX, deltaY)) {//点击操作
                                if (coverTouched) {
                                    coverTouched = false;
                                    if (listener != null) {
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                                        if (bottomTrackListener != null) {
                                            bottomTrackListener.addCover();
                                        }
                                    }
                                } else if (transitionTouched) {
                                    transitionTouched = false;
                                    if (touchedTransition != null && listener != null) {
                                        int position = transitions.indexOf(touchedTransition);
                                        VideoTransitionInfo transitionInfo = touchedTransition;
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                                        if (bottomTrackListener != null) {
                                            bottomTrackListener.addTransition(position, transitionInfo);
                                        }
                                    }
                                } else if (videoTouched) {//如果是点击视频
                                    videoTouched = false;
                                    float touchX = downX;
                                    // Selects the first clip whose pixel range contains the press
                                    // x. If none contains it, the previous selection stays, and
                                    // the click reports that clip, or index -1 when there was
                                    // none.
                                    for (VideoTrackInfoEntity video : videoEntities) {
                                        if (touchX >= video.getStartPositionPx() && touchX <= video.getEndPositionPx(pxPerMs)) {
                                            setVideoStatusIsEdit(video);
                                            break;
                                        }
                                    }
                                    if (listener != null) {
                                        int videoIndex = videoEntities.indexOf(selectedEntity);
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((VideoTrackCallback) listener).trackView.listener;
                                        if (bottomTrackListener != null) {
                                            bottomTrackListener.onVideoClick(videoIndex, selectedEntity);
                                        }
                                    }
                                    if (listener != null) {
                                        ((VideoTrackCallback) listener).onEditStateChanged(editing);
                                    }
                                } else if (listener != null) {
                                    ((VideoTrackCallback) listener).onEditStateChanged(editing);
                                }
                            } else if (listener != null) {
                                ((VideoTrackCallback) listener).onEditStateChanged(editing);
                            }
                            // Keeps the view one screen wider than the timeline: a 1012 px
                            // timeline on a 1080 px screen needs a width of 2092. The layout
                            // params are set only when the width differs.
                            if (maxEditWidth != getWidth() - screenWidth) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                layoutParams.width = maxEditWidth + screenWidth;
                                this.setLayoutParams(layoutParams);
                            }
                            invalidate();
                            break;
                        }
                        // Cancel clears every per-gesture flag without any callback.
                        case MotionEvent.ACTION_CANCEL:
                            rightHandleActive = false;
                            leftHandleActive = false;
                            transitionTouched = false;
                            trimming = false;
                            coverTouched = false;
                            videoTouched = false;
                            touchedTransition = null;
                            cancelTimer();
                            invalidate();
                            break;
                    }
                }
            }
        }
        return true;
    }

    //只有一张预览图时的绘制
    public final void drawPreviewFrame(Canvas canvas, VideoTrackInfoEntity entity, boolean hasMargin) {
        if (entity.getPreviewFrameInfo() == null) {
            return;
        }
        // A trailing partial frame counts as a tile. For example, a 400 px clip with 162 px frames
        // gives 3 tiles.
        int frameNumber = (int) Math.ceil((double) entity.getWidth(pxPerMs) / frameWidth);
        VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getPreviewFrameInfo();
        for (int i = 0; i < frameNumber; i++) {
            frameRect = new Rect();
            int singleFrameWidth = frameWidth * i;
            if (entity.getLeftMargin() > 0 && i == 0 && leftMarginEnabled && hasMargin) {
                frameRect.left = entity.getStartPositionPx() + singleFrameWidth + entity.getLeftMargin();
            } else {
                frameRect.left = entity.getStartPositionPx() + singleFrameWidth;
            }
            if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {//未超越视频界限
                frameRect.top = frameInfo.getRect().top;
                frameRect.bottom = frameInfo.getRect().bottom;
                frameRect.right = entity.getStartPositionPx() + singleFrameWidth + frameWidth;
                if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                    frameRect.right = entity.getEndPositionPx(pxPerMs);
                }
                if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                    canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                }
            }
        }
    }

    //绘制每秒帧对应变速后视频
    public final void drawAllSecondsFrames(Canvas canvas, VideoTrackInfoEntity entity, boolean hasMargin) {
        if (entity.getSpeedCutStartTime() > 0) {
            int cutStartPosition = (int) (entity.getSpeedCutStartTime() * pxPerMs);
            //开始帧
            int firstSeconds = (int) (entity.getCutStartTime() / 1000.0);
            //最后一帧
            int lastSeconds = (int) Math.ceil(entity.getCutEndTime() / 1000.0);
            if (lastSeconds > entity.getAllSecondsFrameList().size()) {
                lastSeconds = entity.getAllSecondsFrameList().size();
            }
            int realSeconds = lastSeconds - firstSeconds;
            if (realSeconds == 0) {
                realSeconds = 1;
            }
            //每一张需要的重复数
            frameRepeat = (int) Math.ceil(Math.ceil((double) entity.getWidth(pxPerMs) / frameWidth) / realSeconds);
            LogUtils.d("可显示的帧图片张数-----》：" + realSeconds + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + firstSeconds + "帧图片结束位置：" + lastSeconds);
            LogUtils.d("变速又裁剪后的帧图片开始位置：" + firstSeconds);
            int drawnCount = 0;
            for (int i = firstSeconds; i < lastSeconds; i++) {
                float startPositionPx = entity.getStartPositionPx();
                //当前这一秒可以显示到的位置
                int displayWidth = (int) ((i + 1) / entity.getSpeed() * 1000.0F * pxPerMs + startPositionPx) - cutStartPosition;
                frameRect = new Rect();
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getAllSecondsFrameList().get(i);
                for (int j = 0; j < frameRepeat; j++) {
                    frameRect = new Rect();
                    int singleFrameWidth = frameWidth * drawnCount;
                    if (entity.getLeftMargin() > 0 && drawnCount == 0 && leftMarginEnabled && hasMargin) {
                        frameRect.left = entity.getStartPositionPx() + singleFrameWidth + entity.getLeftMargin();
                    } else {
                        frameRect.left = entity.getStartPositionPx() + singleFrameWidth;
                    }
                    if (frameRect.left < displayWidth) {
                        if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {//未超越视频界限
                            frameRect.top = frameInfo.getRect().top;
                            frameRect.bottom = frameInfo.getRect().bottom;
                            frameRect.right = entity.getStartPositionPx() + singleFrameWidth + frameWidth;
                            if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                frameRect.right = entity.getEndPositionPx(pxPerMs);
                            }
                            if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                            }
                        }
                        drawnCount++;
                    }
                }
            }
        } else {
            int firstSeconds = (int) (entity.getCutStartTime() / 1000.0);
            int lastSeconds = (int) Math.ceil(entity.getCutEndTime() / 1000.0);
            if (lastSeconds > entity.getAllSecondsFrameList().size()) {
                lastSeconds = entity.getAllSecondsFrameList().size();
            }
            int realSeconds = lastSeconds - firstSeconds;
            if (realSeconds == 0) {
                realSeconds = 1;
            }
            frameRepeat = (int) Math.ceil(Math.ceil((double) entity.getWidth(pxPerMs) / frameWidth) / realSeconds);
            int drawnCount = 0;
            for (int i = firstSeconds; i < lastSeconds; i++) {
                float startPositionPx = entity.getStartPositionPx();
                // Untrimmed start: second i ends (i + 1) / speed seconds after the clip start. For
                // example, second 0 at speed 0.5 ends 162 px in.
                int displayWidth = (int) ((i + 1) / entity.getSpeed() * 1000.0F * pxPerMs + startPositionPx);
                VideoTrackInfoEntity.VideoFrameInfo frameInfo = entity.getAllSecondsFrameList().get(i);
                for (int j = 0; j < frameRepeat; j++) {
                    frameRect = new Rect();
                    int singleFrameWidth = frameWidth * drawnCount;
                    if (entity.getLeftMargin() > 0 && drawnCount == 0 && leftMarginEnabled && hasMargin) {
                        frameRect.left = entity.getStartPositionPx() + singleFrameWidth + entity.getLeftMargin();
                    } else {
                        frameRect.left = entity.getStartPositionPx() + singleFrameWidth;
                    }
                    if (frameRect.left < displayWidth) {
                        if (frameRect.left < entity.getEndPositionPx(pxPerMs)) {
                            frameRect.top = frameInfo.getRect().top;
                            frameRect.bottom = frameInfo.getRect().bottom;
                            frameRect.right = entity.getStartPositionPx() + singleFrameWidth + frameWidth;
                            if (frameRect.right >= entity.getEndPositionPx(pxPerMs)) {
                                frameRect.right = entity.getEndPositionPx(pxPerMs);
                            }
                            if (frameInfo.getBitmap() != null && !frameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(frameInfo.getBitmap(), null, frameRect, fillPaint);
                            }
                        }
                        drawnCount++;
                    }
                }
            }
        }
    }

    /**
     * 绘制转场布局（根据插入时间的位置）
     */
    public final void drawTransitions(Canvas canvas) {
        // Draws only when margins are enabled and no zoom is running. Otherwise nothing is drawn,
        // and each transition's drawn mark keeps its last value for hit testing.
        if (leftMarginEnabled && !scaleRunning) {
            //编辑模式下不绘制当前编辑条目两侧的转场
            if (selectedEntity != null) {
                // Stays 0 when the selection is not found in the list.
                int currentIndex = 0;
                for (VideoTrackInfoEntity entity : videoEntities) {
                    if (entity.equals(selectedEntity)) {
                        currentIndex = videoEntities.indexOf(entity);
                        break;
                    }
                }
                // In edit mode the transitions on both sides of the selected clip (indices
                // currentIndex - 1 and currentIndex) are skipped so they do not overlap the trim
                // handles. Skipped ones are marked undrawn, so a tap does not hit them.
                int beginningIndex = currentIndex - 1;
                for (int i = 0; i < transitions.size(); i++) {
                    VideoTransitionInfo entity = transitions.get(i);
                    if (currentIndex == i || beginningIndex == i) {
                        entity.setDraw(false);
                        continue;
                    }
                    // Places the icon over the gap after the joint. With transitionWidth 60 and
                    // leftMarginPx 12, left = joint - 24 and right = joint + 36, centred on joint
                    // + 6, the middle of the 12 px gap.
                    entity.getRect().left = (int) (entity.getInsertTime() * pxPerMs + halfScreenWidth) - (transitionWidth - leftMarginPx) / 2;
                    entity.getRect().right = entity.getRect().left + transitionWidth;
                    // Vertical centring uses transitionWidth, which equals transitionHeight as set
                    // in the constructor.
                    entity.getRect().top = (trackHeight - transitionWidth) / 2;
                    entity.getRect().bottom = entity.getRect().top + transitionHeight;
                    entity.setDraw(true);
                    // Three looks. A chosen transition with an id and a bitmap shows the bitmap
                    // inset by rectInset on a white rounded box. A chosen one without them shows
                    // noTransitionIcon. An unchosen joint shows addTransitionIcon.
                    if (entity.isAddTransition()) {//已经添加转场的情况下画转场图标
                        if (!TextUtils.isEmpty(entity.getTransitionId()) && entity.getTransitionBitmap() != null) {
                            fillPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(entity.getRect(), transitionCorner, transitionCorner, fillPaint);
                            entity.getMinIconRectF().top = entity.getRect().top + rectInset;
                            entity.getMinIconRectF().bottom = entity.getRect().bottom - rectInset;
                            entity.getMinIconRectF().left = entity.getRect().left + rectInset;
                            entity.getMinIconRectF().right = entity.getRect().right - rectInset;
                            canvas.drawBitmap(entity.getTransitionBitmap(), null, entity.getMinIconRectF(), fillPaint);
                        } else {
                            canvas.drawBitmap(noTransitionIcon, null, entity.getRect(), fillPaint);
                        }
                    } else {
                        //没有添加转场的icon
                        canvas.drawBitmap(addTransitionIcon, null, entity.getRect(), fillPaint);
                    }
                }
                return;
            }
            // Without a selection, every transition is placed, marked as drawn and painted the
            // same way.
            for (VideoTransitionInfo entity : transitions) {
                entity.getRect().left = (int) (entity.getInsertTime() * pxPerMs + halfScreenWidth) - (transitionWidth - leftMarginPx) / 2;
                entity.getRect().right = entity.getRect().left + transitionWidth;
                entity.getRect().top = (trackHeight - transitionWidth) / 2;
                entity.getRect().bottom = entity.getRect().top + transitionHeight;
                entity.setDraw(true);
                if (entity.isAddTransition()) {//已添加
                    if (!TextUtils.isEmpty(entity.getTransitionId()) && entity.getTransitionBitmap() != null) {
                        fillPaint.setColor(Color.WHITE);
                        canvas.drawRoundRect(entity.getRect(), transitionCorner, transitionCorner, fillPaint);
                        entity.getMinIconRectF().top = entity.getRect().top + rectInset;
                        entity.getMinIconRectF().bottom = entity.getRect().bottom - rectInset;
                        entity.getMinIconRectF().left = entity.getRect().left + rectInset;
                        entity.getMinIconRectF().right = entity.getRect().right - rectInset;
                        canvas.drawBitmap(entity.getTransitionBitmap(), null, entity.getMinIconRectF(), fillPaint);
                    } else {
                        canvas.drawBitmap(noTransitionIcon, null, entity.getRect(), fillPaint);
                    }
                } else {//未添加
                    canvas.drawBitmap(addTransitionIcon, null, entity.getRect(), fillPaint);
                }
            }
        }
    }

    /**
     * 绘制所有片段的帧图片，缩放过程中使用占位图铺满
     */
    public final void drawFrameStrip(Canvas canvas) {
        // At the default scale, video clips use the 2-second thumbnails; at any other
        // TimelineConfig.scale they use one thumbnail per second. Images and clips without
        // thumbnails are drawn the same either way. While zoom runs, the whole track is covered
        // with placeholder tiles instead. Drawing errors are logged, not thrown.
        try {
            if (!scaleRunning) {
                if (TimelineConfig.scale == 1.0f) {
                    for (VideoTrackInfoEntity video : videoEntities) {
                        if (video.isImage()) {//图片的绘制
                            drawImageFramesWithMargin(canvas, video);
                        } else if (video.getVideoFrameInfoList().isEmpty()) {
                            drawPreviewFrame(canvas, video, true);
                        } else {
                            drawVideoFrames(canvas, video, true);
                        }
                    }
                } else {
                    for (VideoTrackInfoEntity video : videoEntities) {
                        if (video.isImage()) {
                            drawImageFramesWithMargin(canvas, video);
                        } else if (video.getVideoFrameInfoList().isEmpty()) {
                            drawPreviewFrame(canvas, video, true);
                        } else {
                            drawAllSecondsFrames(canvas, video, true);
                        }
                    }
                }
            } else {
                //缩放过程中采用占位图铺满
                int frameNumber = maxEditWidth / this.frameWidth + 1;
                for (int i = 0; i < frameNumber; i++) {
                    frameRect = new Rect();
                    int frameLeft = i * frameWidth + halfScreenWidth;
                    frameRect.left = frameLeft;
                    int trackEnd = maxEditWidth + halfScreenWidth;
                    if (frameLeft < trackEnd) {
                        frameRect.top = 0;
                        frameRect.bottom = trackHeight;
                        frameRect.right = frameLeft + frameWidth;
                        if (frameRect.right >= trackEnd) {
                            frameRect.right = trackEnd;
                        }
                        if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
                            canvas.drawBitmap(placeholderBitmap, null, frameRect, fillPaint);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "绘制帧图片异常：" + e.toString());
        }
    }

    public void setBottomTrackView(BottomTrackView trackView) {
        this.trackView = trackView;
    }

    public void setEnableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    /**
     * Ending a zoom rebuilds the start pixels from insert times at the current pxPerMs. For
     * example, 4000 ms gives 324 + 540 = 864 on a 1080 px screen.
     */
    public void setScaleRunning(boolean scaleRunning) {
        this.scaleRunning = scaleRunning;
        if (!scaleRunning) {//如果停止了缩放就重新计算片段位置
            for (VideoTrackInfoEntity entity : videoEntities) {
                entity.setStartPositionPx((int) (entity.getInsertTime() * pxPerMs + halfScreenWidth));
            }
            invalidate();
        }
    }

    /**
     * Out-of-range indices are ignored, with no redraw and no callback.
     */
    public void setSelectVideo(int id) {
        if (id >= 0 && id < videoEntities.size()) {
            selectedEntity = videoEntities.get(id);
            editing = true;
            if (listener != null) {
                ((VideoTrackCallback) listener).onEditStateChanged(true);
            }
            invalidate();
        }
    }

    /**
     * Only ever marks a clip as filtered. The redraw happens even for an out-of-range index.
     */
    public void setVideoFilter(int editVideoPosition) {
        if (editVideoPosition >= 0 && editVideoPosition < videoEntities.size()) {
            videoEntities.get(editVideoPosition).setHaveFilter(true);
        }
        invalidate();
    }

    public void setVideoTrackListener(TrackObserver listener) {
        this.listener = listener;
    }

    /**
     * NORMAL shows frames, transitions and the cover. The three other named models show frames
     * only. Any other model hides all three, which also makes onTouchEvent ignore touches. The
     * transition-only model still draws transitions in onDraw regardless of showTransitions.
     */
    public void setVideoTrackModel(TrackModel.VideoTrackModel trackModel) {
        this.trackModel = trackModel;
        if (trackModel.equals(TrackModel.VideoTrackModel.NORMAL)) {
            showVideoFrames = true;
            showTransitions = true;
            showCovers = true;
        } else if (trackModel.equals(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            showVideoFrames = true;
            showTransitions = false;
            showCovers = false;
        } else if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            showVideoFrames = true;
            showTransitions = false;
            showCovers = false;
        } else if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            showVideoFrames = true;
            showTransitions = false;
            showCovers = false;
        } else {
            showTransitions = false;
            showVideoFrames = false;
            showCovers = false;
        }
        invalidate();
    }

    //图片素材右侧滑块裁剪，最长10秒
    public final void trimImage(float moveX, float moveRealX) {
        trimming = true;
        VideoTrackInfoEntity entity = selectedEntity;
        if (entity != null) {
            long maxDuration = 10000L;
            if (moveRealX > 0) {
                Log.d(logTag, "图片裁剪向右拖动--------");
                // Growing is applied only while the end is below the 10 s cap.
                if (selectedEntity.getSpeedCutEndTime() < 10000L) {
                    int currentIndex = videoEntities.indexOf(selectedEntity);
                    int moveWidth = (int) (moveRealX / pxPerMs);
                    long overTime = selectedEntity.getSpeedCutEndTime() + moveWidth; // 新结束时间
                    if (overTime > 10000L) {
                        overTime = 10000L;
                    }
                    float timeDuration = overTime - selectedEntity.getSpeedCutEndTime();
                    long realTime = Math.abs((long) (selectedEntity.getSpeed() * timeDuration));
                    long realCutNewEndTime = selectedEntity.getCutEndTime() + realTime;
                    long newEndTime = overTime != 10000L && selectedEntity.getCutEndTime() + realTime <= 10000L ? realCutNewEndTime : maxDuration;
                    Log.d(logTag, "当前的速度裁剪时间：" + overTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime()
                            + "真实变化的时间：" + realTime);
                    selectedEntity.setSpeedCutEndTime(overTime);
                    selectedEntity.setCutEndTime(newEndTime);
                    float trimOffsetPx = selectedEntity.getStartPositionPx();
                    int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + trimOffsetPx);
                    Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                    selectedEntity.setEndPositionPx(endPositionPx);
                    relayoutFollowingClips(currentIndex);
                    updateTransitionInsertTimes(currentIndex);
                    downX = moveX;
                    recalculateDuration();
                }
            } else if (entity.getSpeedCutEndTime() > selectedEntity.getSpeedCutStartTime()) {
                int currentIndex = videoEntities.indexOf(selectedEntity);
                int moveWidth = (int) (moveRealX / pxPerMs);
                long overTime = selectedEntity.getSpeedCutEndTime() + moveWidth; // 新结束时间
                if (overTime < selectedEntity.getSpeedCutStartTime()) {
                    overTime = selectedEntity.getSpeedCutStartTime();
                }
                //图片最短保留1秒
                if (overTime - selectedEntity.getSpeedCutStartTime() < 1000L) {
                    overTime = selectedEntity.getSpeedCutStartTime() + 1000L;
                }
                float timeDuration = 10000L - overTime;
                long realTime = Math.abs((long) (selectedEntity.getSpeed() * timeDuration));
                Log.d(logTag, "当前的速度裁剪时间：左滑" + overTime + "原来的速度裁剪时间：" + 10000L + "真实变化的时间：" + realTime);
                long realCutNewEndTime = 10000L - realTime;//裁剪后的新结束时间
                long clampedEndTime = realCutNewEndTime < selectedEntity.getCutStartTime() ? selectedEntity.getCutStartTime() : realCutNewEndTime;
                long newEndTime = overTime == selectedEntity.getSpeedCutStartTime() ? selectedEntity.getCutStartTime() : clampedEndTime;
                selectedEntity.setSpeedCutEndTime(overTime);
                selectedEntity.setCutEndTime(newEndTime);
                float trimOffsetPx = selectedEntity.getStartPositionPx();
                int endPositionPx = (int) (selectedEntity.getSpeedCutDuration() * pxPerMs + trimOffsetPx);
                selectedEntity.setEndPositionPx(endPositionPx);
                Log.d(logTag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                relayoutFollowingSegments(currentIndex);
                updateTransitionInsertTimes(currentIndex);
                downX = moveX;
                recalculateDuration();
            }
            invalidate();
        }
    }

    /**
     * Sends the current width and duration to every registered observer, in registration order.
     */
    public void notifyObservers() {
        for (DurationObserver observer : observers) {
            observer.onDurationChanged(maxEditWidth, totalDuration);
        }
    }

    //从索引开始把转场插入时间设置为对应片段的结束时间
    public final void updateTransitionInsertTimes(int index) {
        if (videoEntities.size() > 1) {
            for (int i = index; i < videoEntities.size() - 1; i++) {
                VideoTrackInfoEntity entity = videoEntities.get(i);
                if (i < transitions.size()) {
                    Log.d(logTag, "设置第：" + i + "位置的转场时间：" + entity.getEndTime());
                    transitions.get(i).setInsertTime(entity.getEndTime());
                }
            }
        } else {
            transitions.clear();
        }
        invalidate();
    }

    //重新计算总时长并更新控件宽度
    public final void updateTrackWidth() {
        long total = 0;
        for (VideoTrackInfoEntity entity : videoEntities) {
            total += entity.isHaveCurveSpeed() ? entity.getCurveSpeedDuration() : entity.getSpeedCutDuration();
        }
        totalDuration = total;
        maxEditWidth = (int) (total * pxPerMs);
        trackWidth = maxEditWidth + screenWidth;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = trackWidth;
        setLayoutParams(layoutParams);
        invalidate();
        notifyObservers();
    }

    private void getFirstFrame() {
    }

    private void getImageFrame() {
    }

    /**
     * Holds the view through a WeakReference, so queued messages do not keep it alive. Any message
     * triggers a redraw if the view is still reachable.
     */
    public static class TrackHandler extends Handler {
        public final WeakReference<VideoTrackView> viewRef;

        public TrackHandler(VideoTrackView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef.get() == null) {
                return;
            }
            viewRef.get().invalidate();
        }
    }
}
