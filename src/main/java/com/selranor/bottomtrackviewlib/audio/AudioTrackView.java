/*
 * Draws audio clips as a horizontal strip over a video timeline and lets the user select a clip,
 * trim it with left and right handles, or long-press it and slide it. onDurationChanged receives
 * the video length and the playhead time, resizes the view to videoLength + screenWidth and
 * redraws. onDraw paints the background, the add-music label, and each clip's box, waveform,
 * overlay, icon and title, then the handles of the selected clip. onTouchEvent runs one state
 * machine outside edit mode (select, add music or collapse) and another inside it (trim, move or
 * tap). Both read and write the clip rects in audioInfoList, and neighbouring clips are found by
 * list index, so the list is expected in timeline order.
 */
package com.selranor.bottomtrackviewlib.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.AudioTrackListenerImpl;
import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.ScreenUtils;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.interfaces.AudioTrackListener;
import com.selranor.bottomtrackviewlib.observer.DurationObserver;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lbkw.shengtang.bianji.R;

/**
 * Horizontal audio track strip laid out on a timeline. Content starts at x = horizontalPadding
 * (half the screen width), so time t maps to x = horizontalPadding + t * pxPerMs, and the
 * view is videoLength + screenWidth wide so both ends can scroll to the screen centre.
 */
public class AudioTrackView extends RelativeLayout implements DurationObserver {

    //音频片段集合
    public List<AudioInfoEntity> audioInfoList;

    //主画笔
    public Paint trackPaint;
    //添加音乐画笔
    public Paint labelPaint;
    //轨道背景色画笔
    public Paint backgroundPaint;

    //左右控制块之间的最小间距
    public int segmentGap = 10;

    //整体宽度
    public int totalWidth;
    //整体高度
    public int collapsedHeight;
    /**
     * Set in the constructor to the same 36 dp as collapsedHeight, so the height-switching code
     * changes the layout only when the view's actual height differs from that value.
     */
    public int expandedHeight;

    //添加音乐图标的宽高
    public int addIconWidth;
    public int addIconHeight;
    //添加音乐图标的距离左边距
    public int iconPadding;

    /**
     * True while a clip is selected for trimming or moving. onTouchEvent branches on it first, and
     * getCurrentEditPosition returns -1 while it is false.
     */
    public boolean editMode = false;

    //中间的添加音乐的图标
    public Bitmap addMusicBitmap;
    //每条轨道头部的图标
    public Bitmap entityIconBitmap;

    //中间添加图标的区域
    public Rect iconRect;

    //每条轨道头部图标的宽高信息
    public int iconSize;
    /**
     * iconSize is the drawn width of each clip's header icon and iconInnerSize its height; onDraw
     * centres the icon vertically using the height.
     */
    public int iconInnerSize;

    //滚动需要拿来用的
    public int scrollOffset = 0;

    //回调
    public AudioTrackListener listener;

    //左右两个拖动的控制块
    public RectF leftHandleRect;
    /**
     * Handle rects in view coordinates. The left handle's right edge sits on the selected clip's
     * left edge and the right handle's left edge sits on its right edge; every trim and move
     * branch keeps that pairing.
     */
    public RectF rightHandleRect;

    //控制块的宽度
    public int handleWidth;

    //当前正在编辑的音乐实体
    public AudioInfoEntity currentEditEntity;
    //控制块的bitmap
    public Bitmap leftHandleBitmap;
    /**
     * Both bitmaps are decoded once and scaled into the handle rects at draw time.
     */
    public Bitmap rightHandleBitmap;

    //音频片段的背景色
    public int selectedColor = Color.parseColor("#FF2454");
    //覆盖在音频片段上的阴影颜色
    public int overlayColor = Color.parseColor("#60000000");

    //左右边距，等于屏幕宽度的一半
    public int horizontalPadding;

    /**
     * Set by each handle MOVE and cleared on UP or CANCEL. On UP it gives the trim callback
     * priority over the long-press and tap branches.
     */
    public boolean trimChanged;
    /**
     * Chosen on edit-mode DOWN by hit-testing each handle with a margin of half a handle width on
     * each side.
     */
    public boolean isLeftHandleDrag;
    public boolean isRightHandleDrag;

    /**
     * When true, onDraw skips the add-music icon and its text.
     */
    public boolean hideMusicLabel = false;

    /**
     * Set on edit-mode DOWN outside the widened content span; a following tap-sized UP then calls
     * exitEditMode.
     */
    public boolean pendingCollapse = false;
    /**
     * Written by isTouchInEntity and read and cleared by the tap handlers on UP.
     */
    public boolean entityTouched = false;

    //是否展开
    public boolean expandedMode = true;
    /**
     * Set on non-edit DOWN when x falls strictly inside the content span. A MOVE past the touch
     * slop clears it, so UP treats the gesture as a scroll and collapses.
     */
    public boolean trackTouched = false;
    /**
     * Set on edit-mode DOWN inside the track, outside the selected range and outside every clip; a
     * tap-sized UP then calls clickAddMusic.
     */
    public boolean addMusicPending = false;

    public int startHeight;
    public int targetHeight;

    /**
     * While true, onTouchEvent ignores every event but still returns true.
     */
    public boolean videoPlaying = false;
    /**
     * Anchor for deltas. The handle and long-press branches reset it to the current x after each
     * MOVE, so dr there is the step since the previous event, not since DOWN.
     */
    public float touchDownX;
    public float touchDownY;

    //每一毫秒对应多少像素
    public float pxPerMs = 0.081F;

    /**
     * Holds the pending long-press timer; disposeTimer cancels it but keeps the reference.
     */
    public Disposable timerDisposable;

    //整体内容的宽度
    public int contentWidth;

    //长按之后的状态
    public boolean longPressed = false;
    /**
     * Direction of the last long-press drag. UP recomputes both flags by comparing the clip's
     * stored insert time with its current left edge.
     */
    public boolean dragRight = false;
    public boolean dragLeft = false;

    public final String TAG = AudioTrackView.class.getName();

    //视频长度
    public int videoLength;

    //屏幕宽度
    public int screenWidth;

    /**
     * Playhead time from onDurationChanged. onDraw paints the background and label only when it is
     * non-zero, and paints only the clips whose insert time is before it.
     */
    public long currentTime;
    /** The drag range captured when a long press starts a drag. */
    public int dragMinX, dragMaxX;

    /**
     * setEnableTouch(false) makes onTouchEvent ignore all input.
     */
    public boolean touchEnabled = true;

    /**
     * Builds the paints, bitmaps and dp-based sizes once. All horizontal layout derives from the
     * screen width read here.
     */
    public AudioTrackView(Context context) {
        super(context, null, -1);

        // Screen width in pixels. Half of it becomes the side padding, so both time 0 and the
        // video end can be scrolled under the screen centre.
        screenWidth = ScreenUtils.getScreenSize(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x;

        horizontalPadding = screenWidth / 2;

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        // The 5 dp stroke is used for the selection frame lines. The waveform pass lowers it to 2,
        // so the handle pass sets it back before drawing.
        int lineWidth = DensityUtils.dp2px(getContext(), 5);
        //直线的线宽
        trackPaint.setStrokeWidth(lineWidth);

        // Text size for clip titles; onDraw measures titles with this paint to decide how many
        // characters fit.
        trackPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));

        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_slide_left);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding);

        handleWidth = DensityUtils.dp2px(getContext(), 20);

        //设置背景色
        setBackgroundColor(Color.parseColor("#00000000"));

        collapsedHeight = DensityUtils.dp2px(getContext(), 36);

        // Same value as collapsedHeight, so expanding and collapsing differ only when some other
        // height has been applied.
        expandedHeight = DensityUtils.dp2px(getContext(), 36);

        addIconHeight = DensityUtils.dp2px(getContext(), 19);

        addIconWidth = DensityUtils.dp2px(getContext(), 18);

        iconPadding = DensityUtils.dp2px(getContext(), 16);


        // Clip order matters: getMoveMinLeft, getMoveMaxRight and the drag bounds use index − 1
        // and index + 1 as the clip's neighbours.
        audioInfoList = new ArrayList<>();

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#AAAAAA"));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#232323"));
        backgroundPaint.setAntiAlias(true);


        // One bitmap for the add-music label and one for each clip's header icon; both are scaled
        // into rects at draw time.
        addMusicBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_music);
        entityIconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_music_02);

        iconRect = new Rect();

        iconSize = DensityUtils.dp2px(getContext(), 14);
        iconInnerSize = DensityUtils.dp2px(getContext(), 15);

        // Allocated once and mutated in place by selectEntity, the MOVE handlers and exitEditMode.
        leftHandleRect = new RectF();
        rightHandleRect = new RectF();

    }

    /**
     * Enters edit mode for the given clip and places the handles flush outside its rect, both
     * spanning 0..expandedHeight. Example: a clip spanning x 600..762 with 60 px handles gets a
     * left handle at 540..600 and a right handle at 762..822. Only state and a redraw happen here;
     * callers in this class then report the mode to the listener.
     */
    public void selectEntity(AudioInfoEntity entity) {
        editMode = true;
        expandedMode = true;
        currentEditEntity = entity;

        leftHandleRect.left = entity.getRectF().left - handleWidth;
        leftHandleRect.top = 0;
        leftHandleRect.right = currentEditEntity.getRectF().left;
        leftHandleRect.bottom = expandedHeight;

        rightHandleRect.left = currentEditEntity.getRectF().right;
        rightHandleRect.top = 0;
        rightHandleRect.right = currentEditEntity.getRectF().right + handleWidth;
        rightHandleRect.bottom = expandedHeight;
        invalidate();
    }

    public void setEnableTouch(boolean enable) {
        touchEnabled = enable;
    }

    /**
     * While playing, onTouchEvent takes no action.
     */
    public void setVideoPlay(boolean play) {
        videoPlaying = play;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    //设置被选中元素的接口
    public void setAudioTrackListener(AudioTrackListener listener) {
        this.listener = listener;
    }

    /**
     * Records the mode and writes the matching height into the layout params. setLayoutParams is
     * skipped when the height already matches. The cast requires the params to be
     * RelativeLayout.LayoutParams.
     */
    public void setModeExp(boolean b) {
        expandedMode = b;
        if (b) {
            if (getHeight() != expandedHeight) {
                RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = expandedHeight;
                setLayoutParams(params);
            }
        } else {
            //从展开的模式到收缩的模式
            if (getHeight() != collapsedHeight) {
                RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = collapsedHeight;
                setLayoutParams(params);
            }
        }
    }

    /**
     * Width is contentWidth plus one full screen width, which is half a screen of padding on each
     * side; height follows expandedMode. Example: a content width of 1500 on a 1080 px screen
     * gives 2580. contentWidth is taken straight from videoLength.
     */
    public final void updateMeasuredSize() {
        contentWidth = videoLength;
        int mHeight = expandedMode ? expandedHeight : collapsedHeight;
        setMeasuredDimension(contentWidth + screenWidth, mHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so it replaces whatever size RelativeLayout computed.
        updateMeasuredSize();
    }

    /**
     * Cancels the long-press timer if one has been created. Disposing a timer that has already
     * fired or been disposed has no further effect in RxJava.
     */
    public final void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * 大小改变之后的回调
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // totalWidth caches the laid-out width; the right handle may not be dragged past it.
        totalWidth = getWidth();
    }

    /**
     * Leaves edit mode and forces the collapsed height, but sets expandedMode to true. Unlike
     * exitEditMode it neither notifies the listener nor touches the handle rects; the non-edit UP
     * path reports the mode itself afterwards.
     */
    public final void resetCollapse() {
        expandedMode = true;
        editMode = false;
        currentEditEntity = null;
        if (getHeight() != collapsedHeight) {
            RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
            params.height = collapsedHeight;
            setLayoutParams(params);
        }
        invalidate();
    }

    /**
     * Counts a gesture as a tap when both |dx| and |dy| are within the system touch slop. Example:
     * with a slop of 24 px, (10, −20) is a tap and (30, 0) is not. Callers on UP pass deltas
     * already truncated to int.
     */
    public Boolean isTapWithinSlop(float dx, float dy) {
        if (Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && Math.abs(dy) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first clip whose rect strictly contains x in view coordinates. An x exactly on
     * an edge matches nothing, and an empty list or a miss returns null.
     */
    public AudioInfoEntity findEntityAt(int x) {
        for (AudioInfoEntity entity : audioInfoList) {
            if (x > entity.getRectF().left && x < entity.getRectF().right) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Sets entityTouched for this touch; the tap handlers read and clear it.
     */
    public final boolean isTouchInEntity(int x) {
        // Reset first, so a miss on this touch clears a hit left from an earlier one.
        entityTouched = false;
        for (AudioInfoEntity entity : audioInfoList) {
            if (x > entity.getRectF().left && x < entity.getRectF().right) {
                entityTouched = true;
                break;
            }
        }
        return entityTouched;
    }

    public AudioInfoEntity getCurrentEditAudioInfoEntity() {
        return currentEditEntity;
    }

    /**
     * 当前编辑的是哪个位置的音轨
     *
     * @return
     */
    public int getCurrentEditPosition() {
        // indexOf compares with equals and also yields -1 if the edited entity is no longer in the
        // list.
        if (editMode) {
            return audioInfoList.indexOf(currentEditEntity);
        }
        return -1;
    }

    /***
     * 按在选中区域时启动 600 ms 的定时器，用于判断长按
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path ends in return true, so this view consumes the whole gesture even when
        // disabled; whether the parent may scroll is steered only through
        // requestDisallowInterceptTouchEvent.
        if (touchEnabled && !videoPlaying) {
            if (editMode) {
                // Masking drops the pointer index so multi-touch actions reduce to their base
                // action.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        longPressed = false;
                        // Each handle's hit area extends half a handle width beyond its rect on
                        // both sides. Example: a 60 px handle at 540..600 accepts DOWN from 510 to
                        // 630. The left handle is tested first, so it wins where the two widened
                        // areas overlap on a very short clip.
                        float halfHandle = handleWidth / 2;
                        if (touchDownX > leftHandleRect.left - halfHandle && touchDownX < leftHandleRect.right + halfHandle) {
                            isLeftHandleDrag = true;
                            // Keeps the parent from scrolling while a handle is dragged.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (touchDownX > rightHandleRect.left - halfHandle && touchDownX < rightHandleRect.right + halfHandle) {
                            isLeftHandleDrag = false;
                            isRightHandleDrag = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            isLeftHandleDrag = false;
                            isRightHandleDrag = false;

                            // The content span widened by one handle width at each end, so handles
                            // sitting at time 0 or at the video end still count as inside.
                            if (touchDownX > horizontalPadding - handleWidth && touchDownX < horizontalPadding + contentWidth + handleWidth) {
                                //可能点到编辑窗口中了，兼容到边界的那种情况
                                if (touchDownX >= leftHandleRect.left && touchDownX <= rightHandleRect.right) {
                                    // Anywhere between the outer edges of the two handles counts
                                    // as the selected clip's body, which is the only place a long
                                    // press can start.
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                    if (currentEditEntity != null) {
                                        // Long press is detected with a 600 ms timer.
                                        // DragModeStarter sets the state that enables moving the
                                        // whole clip. Any MOVE past the threshold, or an UP or
                                        // CANCEL, disposes the timer first.
                                        timerDisposable = Observable.timer(600, TimeUnit.MILLISECONDS)
                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DragModeStarter(this));
                                    }
                                } else if (!isTouchInEntity((int) touchDownX)) {
                                    //没有选中到编辑的音乐片段，点击的是添加音乐的区域
                                    addMusicPending = true;
                                }
                            } else {
                                // Lets the parent scroll; pendingCollapse makes a tap-sized UP
                                // exit edit mode.
                                getParent().requestDisallowInterceptTouchEvent(false);
                                addMusicPending = false;
                                pendingCollapse = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        //偏移量
                        float dr = x - touchDownX;

                        if (isLeftHandleDrag) {
                            //左滑块被选中
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // Only the left handle's inner edge moves by dr, and then it is
                            // clamped in order: not before horizontalPadding (time 0), at least
                            // segmentGap px before the right handle, and not before
                            // getMoveMinLeft. Its left edge is rebuilt from the right edge, so the
                            // handle keeps its width.
                            leftHandleRect.right += dr;
                            if (leftHandleRect.right < horizontalPadding) {
                                leftHandleRect.right = horizontalPadding;
                                leftHandleRect.left = horizontalPadding - handleWidth;
                            }
                            if (leftHandleRect.right > rightHandleRect.left - segmentGap) {
                                leftHandleRect.right = rightHandleRect.left - segmentGap;
                            }
                            // The clip's original start, or the previous clip's right edge if that
                            // lies further right.
                            int leftEnd = getMoveMinLeft();
                            if (leftHandleRect.right < leftEnd) {
                                leftHandleRect.right = leftEnd;
                            }
                            leftHandleRect.left = leftHandleRect.right - handleWidth;
                            currentEditEntity.getRectF().left = leftHandleRect.right;
                            // Inverts x = horizontalPadding + t * pxPerMs. Example: with padding
                            // 540, x = 621 gives 81 / 0.081 = 1000 ms.
                            long startTime = (long) ((currentEditEntity.getRectF().left - horizontalPadding) / pxPerMs);
                            // Clamping to the original insert time means a left trim can only
                            // shorten the clip from its start, never extend it earlier than where
                            // it was placed.
                            if (startTime < currentEditEntity.getOriginInsertTime()) {
                                startTime = currentEditEntity.getOriginInsertTime();
                            }
                            long originTrimIn = currentEditEntity.getOriginTrimIn();
                            // trimIn advances by as much as the start moved. Example: original
                            // insert 2000 ms, original trimIn 500 ms and new start 2300 ms give
                            // trimIn 800 ms. The value is then clamped to [originTrimIn, trimOut].
                            long trimIn = originTrimIn + Math.abs((startTime - currentEditEntity.getOriginInsertTime()));
                            if (trimIn < currentEditEntity.getOriginTrimIn()) {
                                trimIn = currentEditEntity.getOriginTrimIn();
                                //进入到不能在拉长了的状态
                            }
                            if (trimIn > currentEditEntity.getTrimOut()) {
                                //不能冲过出点
                                trimIn = currentEditEntity.getTrimOut();
                            }
                            // Entity times change on every MOVE, but the listener hears about them
                            // only on UP.
                            currentEditEntity.setInsertTime(startTime);
                            currentEditEntity.setTrimIn(trimIn);
                            Log.d(TAG, "左滑块裁剪过后的插入时间：" + startTime + "裁剪的起点：" + currentEditEntity.getTrimIn() + "出点：" + currentEditEntity.getTrimOut());
                            trimChanged = true;
                            invalidate();

                            // Re-anchoring makes the next dr incremental.
                            touchDownX = x;
                        } else if (isRightHandleDrag) {
                            if (currentEditEntity != null) {
                                // Cancels any pending long-press timer before trimming.
                                disposeTimer();
                            }
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // Both edges of the right handle move by dr. It is then clamped in
                            // order to the view width, to segmentGap after the left handle, and to
                            // getMoveMaxRight; if these conflict, the last clamp wins.
                            rightHandleRect.left += dr;
                            rightHandleRect.right += dr;
                            if (rightHandleRect.right > totalWidth) {
                                rightHandleRect.right = totalWidth;
                                rightHandleRect.left = totalWidth - handleWidth;
                            }
                            if (rightHandleRect.left < leftHandleRect.right + segmentGap) {
                                rightHandleRect.right = leftHandleRect.right + handleWidth + segmentGap;
                                rightHandleRect.left = leftHandleRect.right + segmentGap;
                            }
                            int next = getMoveMaxRight();
                            if (rightHandleRect.left > next) {
                                rightHandleRect.right = next + handleWidth;
                                rightHandleRect.left = next;
                            }
                            currentEditEntity.getRectF().right = rightHandleRect.left;
                            // Same inversion as for the start, then clamped so the end never
                            // passes the original end time.
                            long endTime = (long) ((currentEditEntity.getRectF().right - horizontalPadding) / pxPerMs);
                            if (endTime > currentEditEntity.getOriginEndTime()) {
                                endTime = currentEditEntity.getOriginEndTime();
                            }
                            // trimOut shrinks by as much as the end moved back. Example: original
                            // end 5000 ms, original trimOut 4000 ms and new end 4600 ms give
                            // trimOut 3600 ms. The value is then clamped to [trimIn,
                            // originTrimOut].
                            long trimOut = currentEditEntity.getOriginTrimOut() - Math.abs((endTime - currentEditEntity.getOriginEndTime()));
                            if (trimOut > currentEditEntity.getOriginTrimOut()) {
                                trimOut = currentEditEntity.getOriginTrimOut();
                            }
                            if (trimOut < currentEditEntity.getTrimIn()) {
                                trimOut = currentEditEntity.getTrimIn();
                            }
                            currentEditEntity.setEndTime(endTime);
                            currentEditEntity.setTrimOut(trimOut);
                            Log.d(TAG, "右滑块裁剪过后的插入结束时间：" + endTime + "裁剪的起点：" + currentEditEntity.getTrimIn() + "出点：" + currentEditEntity.getTrimOut());
                            trimChanged = true;
                            invalidate();
                            // Re-anchoring makes the next dr incremental.
                            touchDownX = x;
                        } else {
                            //直接移动完成的逻辑，不是通过控制块拖动的逻辑，走两边的 正在长按之后的拖动
                            if (currentEditEntity != null && longPressed) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                if (dr < 0) {
                                    Log.d(TAG, "正在长按向左拖动-----------");
                                    dragRight = false;
                                    dragLeft = true;
                                    // A slide keeps the clip's trimmed width of cutDuration *
                                    // pxPerMs; for example, 2000 ms gives 162 px. A leftward step
                                    // clamps the new left edge at getCanDragMinX and derives the
                                    // right edge from that width.
                                    int cutWidth = (int) (currentEditEntity.getCutDuration() * pxPerMs);
                                    int newLeft = (int) ((currentEditEntity.getRectF().left - Math.abs(dr)));
                                    int minX = getCanDragMinX();
                                    if (newLeft < minX) {
                                        newLeft = minX;
                                    }
                                    int newRight = cutWidth + newLeft;
                                    currentEditEntity.getRectF().left = newLeft;
                                    currentEditEntity.getRectF().right = newRight;
                                    // The handles follow the clip so they stay flush with its
                                    // edges while it slides.
                                    leftHandleRect.right = newLeft;
                                    leftHandleRect.left = newLeft - handleWidth;
                                    rightHandleRect.left = newRight;
                                    rightHandleRect.right = newRight + handleWidth;
                                    invalidate();
                                } else {
                                    dragRight = true;
                                    dragLeft = false;
                                    Log.d(TAG, "正在长按向右拖动-----------");
                                    // dr == 0 lands here as a rightward step: it leaves the clip
                                    // in place but sets dragRight. The new right edge is clamped
                                    // at getCanDragMaxX and the left edge derived from the width.
                                    int cutWidth = (int) (currentEditEntity.getCutDuration() * pxPerMs);
                                    int newRight = (int) (Math.abs(dr) + currentEditEntity.getRectF().right);
                                    int maxX = getCanDragMaxX();
                                    if (newRight > maxX) {
                                        newRight = maxX;
                                    }
                                    int newLeft = newRight - cutWidth;
                                    currentEditEntity.getRectF().left = newLeft;
                                    currentEditEntity.getRectF().right = newRight;
                                    leftHandleRect.right = newLeft;
                                    leftHandleRect.left = newLeft - handleWidth;
                                    rightHandleRect.left = newRight;
                                    rightHandleRect.right = newRight + handleWidth;
                                    invalidate();
                                }
                                // Re-anchoring makes the next dr incremental.
                                touchDownX = x;
                            } else {
                                //点击，不是滑动的完整逻辑
                                if (Math.abs(dr) >= 8) {
                                    if (currentEditEntity != null) {
                                        disposeTimer();
                                    }
                                }
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            // Cleared so that an UP after a non-handle move never reports a trim.
                            trimChanged = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // UP always cancels the timer first, so releasing before 600 ms never
                        // starts a long-press drag.
                        disposeTimer();
                        // On UP the branches take priority in this order: a handle trim, then a
                        // finished long-press drag, then a tap.
                        if (trimChanged) {
                            if (isLeftHandleDrag) {//左块拖过之后的时刻
                                // Both handle branches report the same values. The cast requires
                                // listener to be a non-null AudioTrackListenerImpl.
                                Log.d(TAG, "裁剪音频参数：原始长度：" + currentEditEntity.getDuration() +
                                        "裁剪过后的长度：" + currentEditEntity.getCutDuration() + "音频裁剪的开始时间：" + currentEditEntity.getTrimIn()
                                        + "音频裁剪结束的时间：" + currentEditEntity.getTrimOut());
                                ((AudioTrackListenerImpl) listener).onTrimChanged(currentEditEntity, currentEditEntity.getTrimIn(), currentEditEntity.getTrimOut(),
                                        currentEditEntity.getInsertTime(), currentEditEntity.getEndTime());
                            } else if (isRightHandleDrag) {
                                Log.d(TAG, "裁剪音频参数：原始长度：" + currentEditEntity.getDuration() +
                                        "裁剪过后的长度：" + currentEditEntity.getCutDuration() + "音频裁剪的开始时间：" + currentEditEntity.getTrimIn()
                                        + "音频裁剪结束的时间：" + currentEditEntity.getTrimOut());
                                ((AudioTrackListenerImpl) listener).onTrimChanged(currentEditEntity, currentEditEntity.getTrimIn(), currentEditEntity.getTrimOut(),
                                        currentEditEntity.getInsertTime(), currentEditEntity.getEndTime());
                            }
                            // The handle flags are reset only on this path and on CANCEL.
                            isLeftHandleDrag = false;
                            isRightHandleDrag = false;
                            trimChanged = false;
                        } else if (longPressed) {
                            //长按后拖动过了之后的操作
                            longPressed = false;
                            // Direction comes from net displacement: if the stored insert time
                            // maps to an x left of the current left edge, the clip moved right
                            // overall. Example: 1000 ms maps to 540 + 81 = 621; a left edge now at
                            // 700 means right.
                            if ((long) (currentEditEntity.getInsertTime() * pxPerMs) + horizontalPadding < currentEditEntity.getRectF().left) {
                                dragRight = true;
                                dragLeft = false;
                            } else {
                                dragRight = false;
                                dragLeft = true;
                            }
                            long oriTrimIn;
                            // A left move rebases on the new start; for example, left 600 with
                            // padding 540 gives 740 ms. The original end becomes originTrimOut −
                            // trimIn + start. The start, raised to 0 if negative, becomes both the
                            // insert and original insert time, the end is start + cutDuration, and
                            // originTrimIn takes the current trimIn, so later handle trims measure
                            // from here.
                            if (dragLeft) {
                                //更新的是原始起始点
                                long start = (long) ((currentEditEntity.getRectF().left - horizontalPadding) / pxPerMs);
                                oriTrimIn = start;

                                long d = currentEditEntity.getOriginTrimOut() - currentEditEntity.getTrimIn() + oriTrimIn;
                                long startTime = oriTrimIn;

                                if (oriTrimIn < 0) {
                                    startTime = 0;
                                }

                                currentEditEntity.setOriginEndTime(d);
                                currentEditEntity.setOriginInsertTime(startTime);
                                currentEditEntity.setInsertTime(startTime);
                                currentEditEntity.setEndTime(startTime + currentEditEntity.getCutDuration());
                                currentEditEntity.setOriginTrimIn(currentEditEntity.getTrimIn());
                                Log.d(TAG, "长按向左拖动的参数：" + currentEditEntity.getTrimIn() + "---" + currentEditEntity.getTrimOut()
                                        + "原始裁剪：" + currentEditEntity.getOriginTrimIn() + "----" + currentEditEntity.getOriginTrimOut()
                                        + "插入时间：" + startTime);
                            } else if (dragRight) {
                                //更新的是出点
                                long end = (long) ((currentEditEntity.getRectF().right - horizontalPadding) / pxPerMs);
                                long endTime = end;
                                long inTime = end - currentEditEntity.getCutDuration();

                                long originInTime = end - (currentEditEntity.getTrimOut() - currentEditEntity.getOriginTrimIn());

                                if (end < 0) {
                                    endTime = 0;
                                }

                                currentEditEntity.setEndTime(endTime);
                                currentEditEntity.setOriginEndTime(endTime);
                                currentEditEntity.setInsertTime(inTime);
                                currentEditEntity.setOriginInsertTime(originInTime);
                                currentEditEntity.setOriginTrimOut(currentEditEntity.getTrimOut());
                                Log.d(TAG, "长按向右拖动的参数：" + currentEditEntity.getTrimIn() + "---" + currentEditEntity.getTrimOut()
                                        + "原始裁剪：" + currentEditEntity.getOriginTrimIn() + "----" + currentEditEntity.getOriginTrimOut()
                                        + "插入时间：" + inTime);
                            }
                            // Moves are reported to the BottomTrackView listener reached through
                            // the AudioTrackListenerImpl, whereas trims go to the impl itself.
                            if (currentEditEntity != null && listener != null) {
                                long insertTime = currentEditEntity.getInsertTime();
                                long endTime = currentEditEntity.getEndTime();
                                BottomTrackView.BottomTrackListener callback = ((AudioTrackListenerImpl) listener).bottomTrackView.listener;
                                if (callback != null) {
                                    callback.onInsertTimeChanged(currentEditEntity, insertTime, endTime);
                                }
                            }
                        } else {
                            //移动的距离小，点击，需要取消阴影的情况 + 收缩的逻辑
                            if (isTapWithinSlop((int) (event.getX() - touchDownX), (int) (event.getY() - touchDownY))) {
                                if (pendingCollapse) {
                                    pendingCollapse = false;
                                    exitEditMode();
                                }
                                if (addMusicPending) {
                                    addMusicPending = false;
                                    BottomTrackView.BottomTrackListener callback = ((AudioTrackListenerImpl) listener).bottomTrackView.listener;
                                    if (callback != null) {
                                        callback.clickAddMusic();
                                    }
                                }
                                if (entityTouched) {
                                    entityTouched = false;
                                    AudioInfoEntity entityAt = findEntityAt((int) touchDownX);
                                    if (entityAt != null) {
                                        selectEntity(entityAt);
                                    }
                                }
                            }
                            // After any tap or small move the parent may intercept again, and the
                            // listener is told the current mode.
                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (listener != null) {
                                ((AudioTrackListenerImpl) listener).onEditModeChanged(editMode);
                            }
                        }
                        // Cleared so a stray MOVE without a fresh DOWN measures from 0.
                        touchDownX = 0;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL clears only the timer and the handle-drag flags; longPressed and
                        // the pending tap flags keep their values.
                        disposeTimer();
                        isLeftHandleDrag = false;
                        trimChanged = false;
                        isRightHandleDrag = false;
                        break;
                }

            } else {
                //非编辑模式，可以滑动和点击
                Log.d(TAG, "当前的模式是否展开：" + expandedMode + "是否是编辑模式：" + editMode);
                // Non-edit mode: taps select a clip, request add music or collapse, and moves are
                // handed to the parent for scrolling.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        // Claims the gesture at DOWN; MOVE hands it back to the parent once it
                        // exceeds the slop.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Strict bounds, so an x exactly at time 0 or at the content end counts as
                        // outside the track.
                        if (touchDownX > horizontalPadding && touchDownX < horizontalPadding + contentWidth) {
                            //触摸到了音轨的内容区域
                            trackTouched = true;
                            // Called for its side effect on entityTouched, which UP reads to
                            // choose between selecting a clip and requesting add music.
                            boolean touchInEntity = isTouchInEntity((int) touchDownX);
                            if (touchInEntity) {
                                Log.d(TAG, "没有触摸音频中心-------");
                                expandedMode = true;
                            } else {
                                expandedMode = true;
                                Log.d(TAG, "点击选择音乐区域---------------------------未编辑时的模式");
                            }
                        } else {
                            //触摸到了音轨外的区域
                            trackTouched = false;
                            Log.d(TAG, "触摸了音轨外的区域-------------------------未编辑时的模式");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float il = event.getX() - touchDownX;
                        float dis = event.getY() - touchDownY;
                        if (isTapWithinSlop(il, dis)) {
                            //点击事件,不是移动事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {//move的距离大，切换到滑动的状态
                            // A scroll clears trackTouched, so UP takes the collapse path.
                            expandedMode = true;
                            trackTouched = false;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Set again on UP; the three callbacks below run on this same UP.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        int xDow = (int) (event.getX() - touchDownX);
                        int yDow = (int) (event.getY() - touchDownY);
                        // DOWN inside the content has already set expandedMode, so any tap on the
                        // track enters the expanded branch.
                        if (isTapWithinSlop(xDow, yDow)) {
                            //点击事件,不是移动事件
                            if (trackTouched) {
                                if (expandedMode) {
                                    //展开的模式，可以选中音乐，也可以选择添加音乐
                                    if (getHeight() == expandedHeight) {
                                        //去选择 点击到那个音频上了
                                        if (entityTouched) {
                                            //选中音频了
                                            entityTouched = false;
                                            AudioInfoEntity entityAt = findEntityAt((int) touchDownX);
                                            if (entityAt != null) {
                                                selectEntity(entityAt);
                                            }
                                        } else {
                                            //触摸到了主音轨，添加音频
                                            BottomTrackView.BottomTrackListener callback = ((AudioTrackListenerImpl) listener).bottomTrackView.listener;
                                            if (callback != null) {
                                                callback.clickAddMusic();
                                            }
                                        }
                                    }
                                    if (getHeight() != expandedHeight) {
                                        //切换到展开的模式
                                        if (getLayoutParams() instanceof LayoutParams) {
                                            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                                            layoutParams.height = expandedHeight;
                                            setLayoutParams(layoutParams);
                                        }
                                    }
                                }
                            } else {
                                //点击到了音轨的外面，直接收缩
                                resetCollapse();
                            }
                        } else {
                            //这是收缩的逻辑，没有点击到音轨区域
                            resetCollapse();
                        }
                        // The listener hears the mode after every non-edit UP, whether or not
                        // anything changed.
                        if (listener != null) {
                            ((AudioTrackListenerImpl) listener).onEditModeChanged(editMode);
                        }
                        touchDownX = 0;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL clears only the timer and the handle-drag flags.
                        disposeTimer();
                        isLeftHandleDrag = false;
                        trimChanged = false;
                        isRightHandleDrag = false;
                        break;
                }
            }
        }
        // Always consumes, including when touch is disabled or video is playing.
        return true;
    }

    /**
     * Leftmost x for the left handle's inner edge: the clip's original insert position, or the
     * previous clip's right edge if that lies further right. Index 0, or -1 for an entity missing
     * from the list, uses only the original position. Example: original insert 1000 ms gives 540 +
     * 81 = 621; a previous clip ending at 700 gives 700.
     */
    private int getMoveMinLeft() {
        int index = audioInfoList.indexOf(currentEditEntity);
        if (index <= 0) {
            return (int) (currentEditEntity.getOriginInsertTime() * pxPerMs) + horizontalPadding;
        }
        AudioInfoEntity preAudioEntity = audioInfoList.get(index - 1);
        int abs = (int) (currentEditEntity.getOriginInsertTime() * pxPerMs) + horizontalPadding;
        if (abs > (int) preAudioEntity.getRectF().right) {
            return abs;//返回的插入时刻在原始插入时刻往前走的距离
        } else {
            return (int) preAudioEntity.getRectF().right;
        }
    }

    /**
     * Rightmost x for the right handle's inner edge: the original end position, limited by the
     * next clip's left edge for a middle clip. Example: original end 5000 ms gives 540 + 405 =
     * 945; a next clip at 900 gives 900. Returns 0 when the entity is missing from a non-empty
     * list; with an empty list, -1 equals size − 1 and the last-clip branch runs.
     */
    private int getMoveMaxRight() {
        int index = audioInfoList.indexOf(currentEditEntity);
        if (index >= 0 && index < audioInfoList.size() - 1) {
            //中间的元素，边界线不超过下一个元素的开始位置
            AudioInfoEntity nextAudioEntity = audioInfoList.get(index + 1);
            int curMaxRight = (int) (currentEditEntity.getOriginEndTime() * pxPerMs) + horizontalPadding;
            if ((int) nextAudioEntity.getRectF().left > curMaxRight) {
                return curMaxRight;
            } else {
                return (int) nextAudioEntity.getRectF().left;
            }
        } else if (index == audioInfoList.size() - 1) {
            //最后一个元素，不超过视频长度
            int curMaxRight = (int) (currentEditEntity.getOriginEndTime() * pxPerMs) + horizontalPadding;
            // For the last clip the bound is the end of the content, with videoLength used
            // directly as a pixel width.
            if (curMaxRight > videoLength + horizontalPadding) {
                Log.d(TAG, "当前是最后一个，拖动过右边的最大范围超过了视频长度了------》限制为：" + (videoLength + horizontalPadding));
                curMaxRight = videoLength + horizontalPadding;
            }
            return curMaxRight;
        }
        return 0;
    }

    /**
     * Bound for sliding a clip: the previous clip's right edge, or horizontalPadding (time 0) when
     * there is none. Unlike getMoveMinLeft it ignores the clip's original insert time, so a
     * long-press drag moves freely within the gap.
     */
    public int getCanDragMinX() {
        //获取左边最多能走到什么时刻
        int index = audioInfoList.indexOf(currentEditEntity);
        if (index > 0) {
            return (int) (audioInfoList.get(index - 1).getRectF().right);
        } else {
            //没有前一位，边界线就是视频的开始位置
            return horizontalPadding;
        }
    }

    /**
     * The next clip's left edge, or the content end when there is none. An index of -1 in a
     * non-empty list reads the first clip's left edge.
     */
    public int getCanDragMaxX() {
        //获取右边最多能走到什么时刻
        int index = audioInfoList.indexOf(currentEditEntity);
        if (index + 1 < audioInfoList.size()) {
            //有下一个元素
            return (int) (audioInfoList.get(index + 1).getRectF().left);
        } else {
            //没有下一个元素，边界线就是视频的最大时长horizontalPadding+contentWidth
            return contentWidth + horizontalPadding;
        }
    }

    /**
     * Unlike findEntityAt, x here is measured from time 0, so horizontalPadding is subtracted from
     * each rect, and the edges are inclusive. Example: with padding 540, a clip at 621..783
     * matches x 81..243. The first match is selected, and the listener is told the mode even when
     * nothing matched.
     */
    public void selectEntityAt(int x) {
        //根据x的位置去选择具体的音轨
        for (AudioInfoEntity current : audioInfoList) {
            if (x >= current.getRectF().left - horizontalPadding && x <= current.getRectF().right - horizontalPadding) {
                selectEntity(current);
                break;
            }
        }
        if (listener != null) {
            ((AudioTrackListenerImpl) listener).onEditModeChanged(editMode);
        }
    }

    /**
     * Clears the selection, notifies the listener with false, collapses the height and lowers both
     * handle rects' bottoms to the collapsed height; selectEntity restores expandedHeight when a
     * clip is selected again.
     */
    public void exitEditMode() {
        editMode = false;
        expandedMode = true;
        currentEditEntity = null;
        if (listener != null) {
            ((AudioTrackListenerImpl) listener).onEditModeChanged(false);
        }
        if (getHeight() != collapsedHeight) {
            //切换到收缩模式
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.height = collapsedHeight;
            setLayoutParams(layoutParams);
        }
        if (leftHandleRect != null && rightHandleRect != null) {
            leftHandleRect.bottom = collapsedHeight;
            rightHandleRect.bottom = collapsedHeight;
        }
        invalidate();
    }

    /**
     * 观察者的回调
     *
     * @param videoLength 视频长度
     * @param currentTime 视频当前帧的时刻
     */
    @Override
    public void onDurationChanged(int videoLength, long currentTime) {
        // Stores the playhead time and the video length, uses the length directly as the content
        // width in pixels, then widens the layout params to contentWidth + screenWidth and
        // redraws. The cast requires RelativeLayout.LayoutParams.
        Log.d(TAG, "观察者模式回调：" + videoLength + "----" + currentTime);
        this.currentTime = currentTime;
        this.videoLength = videoLength;
        contentWidth = videoLength;
        // Sets the measured size at once; setLayoutParams then triggers a normal layout pass with
        // the new width.
        updateMeasuredSize();
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.width = contentWidth + screenWidth;
        setLayoutParams(layoutParams);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing order sets what covers what: background and label first, then clip fills,
        // waveforms, the dark overlay and titles, and the handles last so they sit on top.
        super.onDraw(canvas);
        if (currentTime != 0) {
            // The background covers only the content span, leaving the padding on both sides
            // transparent.
            Rect clipRect = new Rect();
            //绘制背景
            clipRect.left = horizontalPadding;
            clipRect.top = 0;
            clipRect.bottom = getHeight();
            clipRect.right = horizontalPadding + contentWidth;
            canvas.drawRect(clipRect, backgroundPaint);
            //没有隐藏添加音乐的按钮
            if (!hideMusicLabel) {
                // The label sits iconPadding after time 0 and is vertically centred. Example: a
                // view 108 px high with a 57 px icon gives top 25.
                int labelX = horizontalPadding + iconPadding;
                iconRect.left = labelX + Math.abs(scrollOffset);
                iconRect.right = iconRect.left + addIconWidth;
                int padding = (getHeight() - addIconHeight) / 2;
                iconRect.top = padding;
                iconRect.bottom = iconRect.top + addIconHeight;
                canvas.drawBitmap(addMusicBitmap, null, iconRect, labelPaint);
                labelPaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetrics metrics = labelPaint.getFontMetrics();
                // Offset from the vertical centre to the text baseline: half the font's
                // top-to-bottom span minus its descent, which centres the glyphs visually.
                float baseLine = (metrics.bottom - metrics.top) / 2.0F - metrics.bottom;
                float finalYPosition = clipRect.centerY() + baseLine;
                canvas.drawText("音乐", iconRect.right + 20, finalYPosition, labelPaint);
            }
        }

        //绘制音轨的框框
        for (AudioInfoEntity entity : audioInfoList) {
            // Each pass stretches the clip rects to the current height, so only left and right
            // come from the touch code.
            entity.getRectF().top = 0;
            entity.getRectF().bottom = getHeight();
            trackPaint.setColor(selectedColor);
            if (entity.getInsertTime() < currentTime) {
                canvas.drawRect(entity.getRectF(), trackPaint);
            }
        }
        //绘制音频的波形图
        int height = getHeight() >> 1;
        for (AudioInfoEntity each : audioInfoList) {
            if (each.getInsertTime() < currentTime) {
                if (each.getFftImgBitmap() != null) {
                    // The waveform width comes from cutDuration, not the rect; for example, 2000
                    // ms gives 162 px. The whole bitmap is scaled into a box of that width and
                    // collapsedHeight, centred vertically, over a centre line.
                    int clipping = (int) (each.getCutDuration() * pxPerMs);
                    trackPaint.setColor(Color.parseColor("#B2B2B2"));
                    // This lowers the shared stroke width; the handle pass sets it back to 5 dp.
                    trackPaint.setStrokeWidth(2);
                    int leftEnd = (int) each.getRectF().left;
                    int startX = (int) each.getRectF().left;
                    int startY = height;
                    int lastX = startX + clipping;
                    int lastY = height;
                    canvas.drawLine(leftEnd, startY, lastX, lastY, trackPaint);
                    Rect rectS = new Rect();
                    rectS.left = 0;
                    rectS.right = getWidth();
                    rectS.top = 0;
                    rectS.bottom = each.getFftImgBitmap().getHeight();
                    Rect entityRect = new Rect();
                    entityRect.left = (int) each.getRectF().left;
                    entityRect.right = entityRect.left + clipping;
                    int entityHeight = getHeight();
                    int entityTop = (entityHeight - collapsedHeight) >> 1;
                    entityRect.top = entityTop;
                    entityRect.bottom = entityRect.top + collapsedHeight;
                    canvas.drawBitmap(each.getFftImgBitmap(), null, entityRect, trackPaint);
                }
            }
        }

        for (AudioInfoEntity entity : audioInfoList) {
            entity.getRectF().top = 0;
            entity.getRectF().bottom = getHeight();
            // The translucent overlay is drawn over the fill and the waveform of every visible
            // clip.
            trackPaint.setColor(overlayColor);//覆盖在上面的阴影颜色，#60000000
            if (entity.getInsertTime() < currentTime) {
                canvas.drawRect(entity.getRectF(), trackPaint);
            }
        }
        //绘制音乐的title
        for (AudioInfoEntity entity : audioInfoList) {
            if (entity.getInsertTime() < currentTime) {
                if (!TextUtils.isEmpty(entity.getName())) {
                    // The icon and title are drawn only when the clip is wider than iconPadding +
                    // iconSize + 10 px.
                    if (entity.getRectF().right - entity.getRectF().left > iconPadding + iconSize + 10) {
                        trackPaint.setColor(Color.parseColor("#ffffff"));
                        //绘制音频的icon
                        entity.getIconRect().left = (int) (entity.getRectF().left + iconPadding);
                        entity.getIconRect().right = entity.getIconRect().left + iconSize;
                        entity.getIconRect().top = (getHeight() - iconInnerSize) / 2;
                        entity.getIconRect().bottom = entity.getIconRect().top + iconInnerSize;
                        canvas.drawBitmap(entityIconBitmap, null, entity.getIconRect(), trackPaint);
                        trackPaint.setTextAlign(Paint.Align.LEFT);
                        Paint.FontMetrics metrics = trackPaint.getFontMetrics();
                        // The text rect spans the full height, so its centerY is the view's
                        // vertical centre.
                        entity.getTextRect().left = 0;
                        entity.getTextRect().right = entity.getIconRect().right;
                        entity.getTextRect().top = 0;
                        entity.getTextRect().bottom = getHeight();
                        //绘制轨道上的title
                        float baseLine = (metrics.bottom - metrics.top) / 2.0F - metrics.bottom;
                        float finalYPosition = entity.getTextRect().centerY() + baseLine;
                        Rect textR = new Rect();
                        trackPaint.getTextBounds(entity.getName(), 0, entity.getName().length(), textR);//测量文字的宽度
                        // The space left after the icon and a 10 px gap. If the measured title is
                        // wider, it is cut in proportion: 100 px for a 10-character name measuring
                        // 250 px keeps 4 characters, with no ellipsis.
                        int totalLength = (int) (entity.getRectF().right - entity.getRectF().left - iconPadding - iconSize - 10);
                        int textLength = textR.right - textR.left;
                        if (totalLength > textLength) {
                            canvas.drawText(entity.getName(), entity.getIconRect().right + 10, finalYPosition, trackPaint);
                        } else {
                            int maxChars = (int) ((double) totalLength / (double) textLength * (double) entity.getName().length());
                            if (maxChars < 0) {
                                maxChars = 0;
                            }
                            if (maxChars > entity.getName().length()) {
                                maxChars = entity.getName().length();
                            }
                            canvas.drawText(entity.getName(), 0, maxChars, (float) (entity.getIconRect().right + 10), finalYPosition, trackPaint);//根据长度进行包含关系比较，绘制不同的内容
                        }
                    }
                }
            }
        }
        // Handles are drawn only while a clip is selected and expandedMode is true.
        if (currentEditEntity != null && expandedMode) {
            //绘制左右拖动的块
            trackPaint.setColor(Color.parseColor("#ffffff"));
            trackPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 5));
            Rect trRect = new Rect();
            trRect.left = (int) leftHandleRect.left;
            trRect.top = (int) leftHandleRect.top;
            trRect.right = (int) leftHandleRect.right;
            trRect.bottom = (int) leftHandleRect.bottom;
            canvas.drawBitmap(leftHandleBitmap, null, trRect, trackPaint);
            Rect lRect = new Rect();
            lRect.left = (int) rightHandleRect.left;
            lRect.top = (int) rightHandleRect.top;
            lRect.right = (int) rightHandleRect.right;
            lRect.bottom = (int) rightHandleRect.bottom;
            canvas.drawBitmap(rightHandleBitmap, null, lRect, trackPaint);
            //绘制左右滑块之间的直线
            canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, trackPaint);
            float lineLeft = leftHandleRect.left;
            float lineY = expandedHeight;
            canvas.drawLine(lineLeft, lineY, rightHandleRect.right, lineY, trackPaint);
        }
    }

    /**
     * Outer right edge of the selection frame, in view coordinates.
     */
    public float getRightInterval() {
        return rightHandleRect.right;
    }

    /**
     * Outer left edge of the selection frame, in view coordinates.
     */
    public float getLeftInterval() {
        return leftHandleRect.left;
    }

    /**
     * Latest end time among all clips, or 0 for an empty list. Example: ends of 3000 and 5200 give
     * 5200.
     */
    public long getMaxEndTime() {
        long maxEndTime = 0;
        if (audioInfoList != null) {
            for (AudioInfoEntity audioInfoEntity : audioInfoList) {
                if (audioInfoEntity.getEndTime() > maxEndTime) {
                    maxEndTime = audioInfoEntity.getEndTime();
                }
            }
            Log.d(TAG, "音乐轨道上最大的结束时间为：" + maxEndTime);
        }
        return maxEndTime;
    }

    /**
     * Scale shared with callers that convert between time and x.
     */
    public float getPxPerMs() {
        return pxPerMs;
    }

    /**
     * Laid-out width cached in onLayout; it is 0 before the first layout.
     */
    public float getTotalWidth() {
        return totalWidth;
    }

}
