/*
 * Draws an effect track: each subtitle, sticker, dubbing, sound-effect or timeline-effect entry
 * becomes an icon and a coloured line at x = halfScreenWidth + time × TimelineConfig.pxPerMs, and
 * the selected entry gains a bar with trim handles and a duration label. The entity lists are
 * public and nothing here adds to them; after they change, groupEntities buckets allEntities by
 * insert time so onDraw can stack icons that share a start. drawEntity writes each entity's
 * rectangles while drawing, and onTouchEvent reads them back to select, trim or long-press move
 * the selection, reporting through TrackListener. onDurationChanged supplies the timeline length
 * and extra width.
 */
package com.selranor.bottomtrackviewlib.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.ScreenUtils;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.audio.TextBaseline;
import com.selranor.bottomtrackviewlib.entity.CombinationSubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.DubbingEffectEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.SoundEffectEntity;
import com.selranor.bottomtrackviewlib.entity.StickerEffectEntity;
import com.selranor.bottomtrackviewlib.entity.SubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.TimelineFxEffectEntity;
import com.selranor.bottomtrackviewlib.interfaces.TrackListener;
import com.selranor.bottomtrackviewlib.observer.DurationObserver;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.selranor.bottomtrackviewlib.utils.NumberUtil;
import com.selranor.bottomtrackviewlib.utils.TimelineConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lbkw.shengtang.bianji.R;

/**
 * Description : 特效轨，用于显示字幕术贴纸或者配音等特效
 */

public class EffectTrackView extends RelativeLayout implements DurationObserver {
    /**
     * Log tag for every Log.d call in this view; it holds the fully qualified class name.
     */
    public final String tag = EffectTrackView.class.getName();

    /**
     * True while an entry is selected for editing. Every assignment of true in this class also
     * sets selectedEntity, and onTouchEvent and drawEntity dereference selectedEntity whenever
     * this flag is set, so the two must change together.
     */
    public boolean isEditing = false;

    /**
     * Timeline length in milliseconds, set only by onDurationChanged; it caps end-handle drags for
     * non-audio entries and is the right-hand bound the getNext helpers return when there is no
     * following entry.
     */
    public long maxTimelineTime;

    /**
     * Context passed to the constructor, used for the dp and sp conversions.
     */
    public Context context;

    // 显示字幕均集合列表
    public List<EffectTrackInfoEntity> subtitleEntities;
    /**
     * The per-type lists give the index reported to TrackListener, found with indexOf on the
     * selected entity, so they must hold entries equal to those in allEntities. The neighbour
     * helpers also treat the dubbing and sound-effect lists as ordered by insert time.
     */
    public List<EffectTrackInfoEntity> stickerEntities;
    public List<EffectTrackInfoEntity> dubbingEntities;
    public List<EffectTrackInfoEntity> soundEffectEntities;
    public List<EffectTrackInfoEntity> combinationSubtitleEntities;
    public List<EffectTrackInfoEntity> timelineFxEntities;

    // 所有的集合列表
    public List<EffectTrackInfoEntity> allEntities;

    /**
     * Matched against getEffectType() to pick the per-type list in touch handling and callbacks;
     * onDraw instead chooses icons with instanceof checks on the entity class.
     */
    public enum  EffectType{
        SUBTITLE,
        DUBBING,
        STICKER,
        SOUND_EFFECT,
        COMBINATION_SUBTITLE,
        TIMELINE_FX
    }

    /**
     * One Paint shared by every drawing step; colour, text alignment and text size persist between
     * calls, so each step sets the colour it needs before drawing.
     */
    public Paint paint;

    /**
     * Screen width in pixels, read once at construction; onDurationChanged adds the timeline's
     * extra width to it to size this view.
     */
    public int screenWidth;
    /**
     * X coordinate of time 0: every time-to-pixel conversion adds this, so an entry at 0 ms starts
     * in the middle of the unscrolled screen.
     */
    public int halfScreenWidth;

    public static final int DEFAULT_INDEX = 0;
    // 每个特效图标的宽度
    public int entityWidth;
    /**
     * Icon height in pixels; it is also part of the vertical formulas in drawEntity that lift
     * icons above the line or the expand bar.
     */
    public int trackHeight;
    // 底部编辑区域的高度
    public int expandBarHeight;
    // 边距
    public int padding;
    // 下行的线高度
    public int lineHeight;
    // 右上角时长框高度
    public int editLabelHeight;
    // 右上角时长框长度
    public int editLabelWidth;

    /**
     * Semi-transparent black drawn behind the duration label on the selected entry's bar.
     */
    public int overlayColor;

    // 不同类型的特效对应不同的图标
    public Bitmap subtitleIcon;
    /**
     * Icons are decoded once in init and stretched into each entity's rectangle at draw time, so
     * their pixel size does not affect placement.
     */
    public Bitmap dubbingIcon;
    public Bitmap stickerIcon;
    public Bitmap soundEffectIcon;
    public Bitmap timelineFxIcon;
    /**
     * Handle images drawn into leftHandleRect and rightHandleRect on either side of the selected
     * entry's bar.
     */
    public Bitmap leftSlidingIcon;
    public Bitmap rightSlidingIcon;
    /**
     * Header image drawn at the left of the bar only when the selected entry is a dubbing entry,
     * cropped through headerSrcRect.
     */
    public Bitmap trackIcon;

    // 当前选中的特效实体
    public EffectTrackInfoEntity selectedEntity;

    /**
     * Bounds of the duration label, recomputed in place every frame so onDraw allocates no
     * rectangle.
     */
    public RectF editBoxRect;
    /**
     * Source crop of trackIcon, reused each frame; only its right edge varies with the bar width.
     */
    public Rect headerSrcRect = new Rect();

    /**
     * Handle rectangles are written by onDraw and read by the ACTION_DOWN hit tests, so a press is
     * matched against where the handles were last drawn.
     */
    public RectF leftHandleRect;
    public RectF rightHandleRect;
    /**
     * Handle width, 20 dp; half of it is also the extra hit margin around each handle and past the
     * bar's right edge.
     */
    public int handleWidth;

    /**
     * Cut duration captured when a long press starts; during the move it is the minimum length
     * kept when the entry runs into a neighbour or timeline bound.
     */
    public long initialCutDuration;

    /**
     * Pending 500 ms long-press timer, or null. It is disposed on a move of more than 8 px, on
     * ACTION_UP and on ACTION_CANCEL, and replaced on each new press inside the bar.
     */
    public Disposable longPressDisposable;


    /**
     * Set by ACTION_DOWN on the left handle; while true, ACTION_MOVE trims the start of the
     * selected entry.
     */
    public boolean draggingStart;
    /**
     * Set by ACTION_DOWN on the right handle; while true, ACTION_MOVE trims the end of the
     * selected entry.
     */
    public boolean draggingEnd;


    /**
     * X of the previous processed touch. Trim and shift steps reset it after each move, so their
     * deltaX is incremental; before the long-press timer fires it stays at the press point, so the
     * 8 px test measures total travel. ACTION_UP sets it to 0.
     */
    public float lastTouchX;
    /**
     * Y of the press, set only on ACTION_DOWN and used for every hit test of the gesture,
     * including the tap test in ACTION_UP.
     */
    public float lastTouchY;
    /**
     * Set when the long-press timer fires; while true, ACTION_MOVE shifts the whole selected entry
     * instead of trimming it.
     */
    public boolean isLongPressDragging = false;
    /**
     * Extra pixel width beyond the screen from the last onDurationChanged; each move step's deltaX
     * for start-handle trims and for non-audio end-handle trims is clamped to this magnitude.
     */
    public int observedWidthDelta;

    /**
     * Receiver of selection, trim and move callbacks; it may be null, and every call site checks
     * it.
     */
    public TrackListener effectChangeListener;

    // 开始插入时间
    public long dragStartInsertTime;
    // 结束时间
    public long dragStartEndTime;

    // 根据插入的时间进行分组，将当前时间节点的所有特效组合起来
    public LinkedHashMap<Long, List<EffectTrackInfoEntity>> groupedByInsertTime;

    // 是否允许触摸特效轨
    public boolean touchEnabled = true;

    // 各个特效轨的显示，默认都为true
    public boolean showSubtitle = true;
    /**
     * Visibility flags read only by onDraw; hidden entries are skipped when drawing, but the tap
     * hit test in onTouchEvent does not consult these flags.
     */
    public boolean showSticker = true;
    public boolean showDubbing = true;
    public boolean showSoundEffect = true;
    public boolean showTimelineFx = true;


    /**
     * Only a Context constructor exists, so the view is created in code; XML inflation needs a
     * (Context, AttributeSet) constructor.
     */
    public EffectTrackView(Context context) {
        super(context, null, 0);

        init(context);
    }

    /**
     * 初始化基础数据
     */
    private void init(Context context) {
        this.context = context;
        // A ViewGroup does not run onDraw by default; giving it a background, even a fully
        // transparent one, makes the framework draw it so the track is painted.
        setBackgroundColor(Color.parseColor("#00000000"));
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Screen size comes from the default display through ScreenUtils, not from this view's
        // measured size, so the track geometry is fixed at construction.
        Point size = ScreenUtils.getScreenSize(display);

        // Lists start empty so drawing, hit tests and getMaxEndTime work before any data arrives;
        // entries are filled through the public fields.
        allEntities = new ArrayList<>();
        subtitleEntities = new ArrayList<>();
        stickerEntities = new ArrayList<>();
        dubbingEntities = new ArrayList<>();
        soundEffectEntities = new ArrayList<>();
        combinationSubtitleEntities = new ArrayList<>();
        timelineFxEntities = new ArrayList<>();

        // LinkedHashMap keeps buckets in the order their insert times first appear in allEntities,
        // which is the order onDraw paints them and the tap test scans them.
        groupedByInsertTime = new LinkedHashMap<>();

        // 获取屏幕的宽度
        screenWidth = size.x;
        // 获取半个屏幕的宽度
        halfScreenWidth = screenWidth / 2;

        // Reused by onDraw for the duration label.
        editBoxRect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);

        // Icon width, 24 dp; drawEntity centres icons of this width on the insert time, and the
        // tap test uses it as the base height of a stacked group's hit band.
        entityWidth = DensityUtils.dp2px(this.context, 24f);
        // 编辑状态底部高度
        expandBarHeight = DensityUtils.dp2px(this.context, 24f);
        // 特效轨高度
        trackHeight = DensityUtils.dp2px(this.context, 30f);
        // Padding, line height and label size in pixels feed the vertical layout in drawEntity and
        // the label box in onDraw.
        padding = DensityUtils.dp2px(this.context, 5f);
        lineHeight = DensityUtils.dp2px(this.context, 3f);
        editLabelHeight = DensityUtils.dp2px(this.context, 12f);
        editLabelWidth = DensityUtils.dp2px(this.context, 32f);

        overlayColor = Color.parseColor("#80000000");

        // Icons come from mipmap resources once per view; the same bitmap is drawn for every entry
        // of a type.
        subtitleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_text_labels_01);
        dubbingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_recording_01);
        stickerIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_stickers_01);
        soundEffectIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_sound_01);
        timelineFxIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_special_01);
        leftSlidingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding_01);
        rightSlidingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding_02);
        trackIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_track);

        leftHandleRect = new RectF();
        rightHandleRect = new RectF();
        handleWidth = DensityUtils.dp2px(this.context, 20f);

    }

    /**
     * Observer callback from the timeline: stores the extra width and total duration, then widens
     * this view to screenWidth plus widthDelta. With a 1080 px screen and widthDelta 3000 the
     * width becomes 4080, and time 0 sits at x 540 with half a screen of room to its left.
     */
    @Override
    public void onDurationChanged(int widthDelta, long duration) {
        Log.d(tag, "观察者模式回调："+widthDelta+"----"+duration);
        // 每次收到通知后更新各种参数
        this.observedWidthDelta = widthDelta;
        // Later drags and the getNext helpers read this as the right-hand limit.
        this.maxTimelineTime = duration;

        // 设置特效轨的宽度为默认的宽度和新进来的时间轴时间差增加的宽度
        if (getWidth() != screenWidth + widthDelta) {
            // The cast requires RelativeLayout.LayoutParams, and getLayoutParams is null until the
            // view is added to a parent, so this callback must arrive after attachment.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.width = screenWidth + widthDelta;
            Log.d(tag, "设置特效轨的宽度："+params.width);
            // Reassigned only when the width actually differs, since setLayoutParams requests a
            // new layout pass.
            setLayoutParams(params);
        }
    }


    /**
     * 分组处理插入点相同的特效轨--完事儿后刷新重绘
     */
    public final void groupEntities(){
        // Rebuilt from scratch on each call; it must run whenever allEntities, an insert time or
        // the selection changes, or onDraw and the tap test work on stale buckets.
        groupedByInsertTime.clear();
        // Records whether the selected entry was held back so it can be appended last to its
        // bucket.
        boolean isSame = false;
        long theSameInsertTime = 0;
        // Entries keep allEntities order within their bucket.
        for (EffectTrackInfoEntity entity : allEntities) {
            if (groupedByInsertTime.containsKey(entity.getInsertTime())) {
                if (selectedEntity != null){
                    // equals decides which entry is the selection; a selected entry met in an
                    // existing bucket is skipped here and added after the loop.
                    if (entity.equals(selectedEntity)){
                        isSame = true;
                        theSameInsertTime = entity.getInsertTime();
                    }else {
                        groupedByInsertTime.get(entity.getInsertTime()).add(entity);
                    }
                }else {
                    groupedByInsertTime.get(entity.getInsertTime()).add(entity);
                }
            } else {
                // The first entry seen for an insert time opens its bucket, even when it is the
                // selected one, so the reorder below applies only to a selected entry that is not
                // first in allEntities for its time.
                List<EffectTrackInfoEntity> entityList = new ArrayList<>();
                entityList.add(entity);
                groupedByInsertTime.put(entity.getInsertTime(), entityList);
            }
        }

        // 如果当前有选择的特效项，将其放置末尾
        if (isSame){
            // Putting the selection last makes onDraw paint it after its neighbours, at the lowest
            // stack offset, and makes the tap test treat it as the top of the stack.
            groupedByInsertTime.get(theSameInsertTime).add(selectedEntity);
        }
        // Redraws with the new grouping.
        invalidate();
    }
    /**
     * Paints every bucket's icons and lines through drawEntity, then the selected entry's bar,
     * handles and duration label on top, reading the rectangles drawEntity has just written.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Buckets come in first-appearance order from groupEntities.
        for (Map.Entry<Long, List<EffectTrackInfoEntity>> entry : groupedByInsertTime.entrySet()) {
            List<EffectTrackInfoEntity> entities = entry.getValue();
            // Offset is a raw pixel lift subtracted from the icon's top, so a larger offset draws
            // higher; each visible entry in a bucket gets 15 px less than the one before.
            int offset = 0;
            // Buckets of more than four entries start at 60 and stop lowering at 0: visible
            // entries land at 45, 30, 15, then 0 for the fourth and every later one, which overlap
            // at the bottom.
            if (entities.size() > 4){
                offset = 60;
                for (int i = 0; i < entities.size(); i++) {
                    EffectTrackInfoEntity entity = entities.get(i);
                    // 根据实体类型和 y 轴偏移量绘制不同的位图
                    if (entity instanceof SubtitleEffectEntity || entity instanceof CombinationSubtitleEffectEntity) {
                        // Combination subtitles share this branch, icon and flag with subtitles.
                        // Hidden types skip the decrement, so visible entries close up the stack
                        // without gaps.
                        if (showSubtitle){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, subtitleIcon, canvas, entity);
                        }
                    } else if (entity instanceof StickerEffectEntity) {
                        if (showSticker){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, stickerIcon, canvas, entity);
                        }
                    } else if (entity instanceof DubbingEffectEntity) {
                        if (showDubbing){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, dubbingIcon, canvas, entity);
                        }
                    } else if (entity instanceof SoundEffectEntity) {
                        if (showSoundEffect){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, soundEffectIcon, canvas, entity);
                        }
                    } else if (entity instanceof TimelineFxEffectEntity) {
                        if (showTimelineFx){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, timelineFxIcon, canvas, entity);
                        }
                    }
                }
            }else {
                // Buckets of two to four entries start at size × 15 and drop by 15 per visible
                // entry: three entries give 45, so they draw at 30, 15 and 0. A single entry stays
                // at 0.
                if (entities.size() > 1) {
                    offset = entities.size() * 15;
                }
                for (int i = 0; i < entities.size(); i++) {
                    EffectTrackInfoEntity entity = entities.get(i);
                    // 根据实体类型和 y 轴偏移量绘制不同的位图
                    if (entity instanceof SubtitleEffectEntity) {
                        if (showSubtitle){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, subtitleIcon, canvas, entity);
                        }
                    } else if (entity instanceof StickerEffectEntity) {
                        if (showSticker){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, stickerIcon, canvas, entity);
                        }
                    }else if (entity instanceof CombinationSubtitleEffectEntity) {
                        // Combination subtitles use the subtitle icon and showSubtitle here too,
                        // as in the larger-bucket branch.
                        if (showSubtitle){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, subtitleIcon, canvas, entity);
                        }
                    }  else if (entity instanceof DubbingEffectEntity) {
                        if (showDubbing){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, dubbingIcon, canvas, entity);
                        }
                    } else if (entity instanceof SoundEffectEntity) {
                        if (showSoundEffect){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, soundEffectIcon, canvas, entity);
                        }
                    } else if (entity instanceof TimelineFxEffectEntity) {
                        if (showTimelineFx){
                            if (offset > 0) {
                                offset -= 15;
                            }
                            drawEntity(offset, timelineFxIcon, canvas, entity);
                        }
                    }
                }

            }

        }


        // 选中特效轨后底下编辑区域逻辑
        if (selectedEntity != null){
            // 绘制底部编辑区域
            paint.setColor(selectedEntity.getLineColor());
            // getExpRoundRect was filled by drawEntity earlier in this same pass when the selected
            // type is shown; a hidden selection keeps bounds from an earlier frame.
            canvas.drawRect(selectedEntity.getExpRoundRect(), paint);

            // Only dubbing entries get the header image at the bar's left.
            if (selectedEntity.getEffectType() == EffectType.DUBBING){
                // 如果是录音的左上角图标则绘制，需要构造区域
                headerSrcRect.left = 0;
                headerSrcRect.top = 0;
                headerSrcRect.bottom = trackIcon.getHeight();
                // Bar width in pixels, taken from the bar's integer rectangle.
                int rectWidth = selectedEntity.getExpRoundRect().right - selectedEntity.getExpRoundRect().left;
                // Crops the image to at most the bar width, so a short bar shows only its leftmost
                // part: a 40 px bar with a 100 px wide image uses columns 0 to 40.
                headerSrcRect.right = Math.min(rectWidth,trackIcon.getWidth());
                // The crop is then scaled into the whole bar rectangle, so its height stretches to
                // the bar height.
                canvas.drawBitmap(trackIcon,headerSrcRect,selectedEntity.getExpRoundRect(),paint);
            }

            // 绘制左右两边的滑动图标
            // 绘制左右两边的区域，拖动那种
            leftHandleRect.left = selectedEntity.getExpRoundRect().left - handleWidth;
            // The left handle sits directly left of the bar, handleWidth wide and as tall as the
            // bar.
            leftHandleRect.right = selectedEntity.getExpRoundRect().left;
            leftHandleRect.top = selectedEntity.getExpRoundRect().top;
            leftHandleRect.bottom = selectedEntity.getExpRoundRect().bottom;

            // The right handle mirrors it on the bar's right side.
            rightHandleRect.left = selectedEntity.getExpRoundRect().right;
            rightHandleRect.right = selectedEntity.getExpRoundRect().right + handleWidth;
            rightHandleRect.top = selectedEntity.getExpRoundRect().top;
            rightHandleRect.bottom = selectedEntity.getExpRoundRect().bottom;

            // Null source rectangles draw each whole handle image scaled into its rectangle.
            canvas.drawBitmap(leftSlidingIcon, null, leftHandleRect, paint);
            canvas.drawBitmap(rightSlidingIcon, null, rightHandleRect, paint);

            // 绘制一个黑色的，带透明的小的按钮框框展示当前时长
            editBoxRect.top = selectedEntity.getExpRoundRect().top + padding;
            // The label is editLabelWidth wide and inset by padding from the bar's top and right
            // edges: with the bar's right edge at 800, a 32 px width and 5 px padding, it spans x
            // 763 to 795.
            editBoxRect.bottom = editBoxRect.top + editLabelHeight;
            editBoxRect.left = selectedEntity.getExpRoundRect().right - editLabelWidth - padding;
            editBoxRect.right = selectedEntity.getExpRoundRect().right - padding;
            // 绘制默认的遮罩
            paint.setColor(overlayColor);
            // Corner radius of 5 px in each direction.
            canvas.drawRoundRect(editBoxRect, 5, 5, paint);
            // 右上方的添加时间控件
            paint.setColor(Color.WHITE);
            // 设置文本对齐方式为居中
            paint.setTextAlign(Paint.Align.CENTER);
            // Text size is recomputed from 8 sp every frame; it and the centre alignment stay on
            // the shared paint afterwards.
            paint.setTextSize(DensityUtils.sp2px(context,8));
            // 获取文本的度量信息
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // 计算文本基线相对中心的偏移
            float textY = TextBaseline.offset(fontMetrics.bottom, fontMetrics.top, 2.0F, fontMetrics.bottom);
            // 将 y 坐标移到按钮的中心
            textY = editLabelHeight / 2.0F + textY;
            // Text is centred horizontally on the label box, with its baseline at the box top plus
            // half its height plus the TextBaseline offset. The cut duration in milliseconds is
            // divided by 1000 as a double and passed to NumberUtil.roundDown before the seconds
            // suffix is added.
            canvas.drawText(NumberUtil.roundDown((double) (selectedEntity.getCutDuration())/1000)+"s", editBoxRect.centerX(), textY + editBoxRect.top, paint);
        }
    }

    // 实体位图轨道位图等信息绘制
    public final void drawEntity(int offset, Bitmap bitmap, Canvas canvas, EffectTrackInfoEntity entity) {
        // Horizontal placement shared by every shape on this track: time 0 sits at the middle of
        // the screen, and each millisecond adds TimelineConfig.pxPerMs pixels. If
        // pxPerMs were 0.1 and halfScreenWidth 540, an insert time of 2000 ms would centre
        // the icon at x = 740, so its left edge would be 740 - entityWidth / 2.
        entity.getRect().left = (int) (entity.getInsertTime() * TimelineConfig.pxPerMs + halfScreenWidth)  - entityWidth / 2;
        // The icon is exactly entityWidth wide, so with the numbers above it spans 740 −
        // entityWidth/2 to 740 + entityWidth/2.
        entity.getRect().right = entity.getRect().left + entityWidth;
        // 设置底部扩展栏颜色
        paint.setColor(entity.getLineColor());

        // 如果当前是编辑状态下需要重新测量保存的实体矩阵
        if (isEditing){
            // 重新计算
            entity.getRect().top = getHeight() - trackHeight - expandBarHeight - padding - offset;
            // Editing first lifts every icon above the expand bar: at 1 dp = 1 px and a view
            // height of 100, top = 100 − 30 − 24 − 5 − offset = 41 − offset. Entries not sharing
            // the selection's insert time are moved back down further on.
            entity.getRect().bottom = entity.getRect().top + trackHeight;

            // Only the selection gets an expand bar; the comparison uses equals, as groupEntities
            // does.
            if (entity.equals(selectedEntity)){
                // 当前选中项，绘制展开栏
                entity.getExpRoundRect().left = (int) (entity.getInsertTime() * TimelineConfig.pxPerMs + halfScreenWidth) ;
                // Bar length follows the cut duration, not endTime − insertTime: 3000 ms at a
                // pxPerMs of 0.1 gives 300 px.
                entity.getExpRoundRect().right = entity.getExpRoundRect().left + (int)(entity.getCutDuration() * TimelineConfig.pxPerMs);
                // The bar fills the bottom expandBarHeight pixels of the view.
                entity.getExpRoundRect().top = getHeight() - expandBarHeight;
                entity.getExpRoundRect().bottom = entity.getExpRoundRect().top + expandBarHeight;
            }else {
                // 没有被选中的时候下方绘制一根线
                // 如果与选中实体插入时间相同，线绘制在展开栏的顶部
                if (entity.getInsertTime() == selectedEntity.getInsertTime()){
                    // Entries sharing the selection's insert time keep the lifted icon and draw
                    // their line along the top of the expand bar, so they stay stacked above it.
                    entity.getLineExpRect().left = (int) (entity.getInsertTime() * TimelineConfig.pxPerMs + halfScreenWidth) ;
                    entity.getLineExpRect().right = entity.getLineExpRect().left + (int)(entity.getCutDuration() * TimelineConfig.pxPerMs);
                    entity.getLineExpRect().top = getHeight() - expandBarHeight;
                    entity.getLineExpRect().bottom = entity.getLineExpRect().top + lineHeight;
                    canvas.drawRect(entity.getLineExpRect(), paint);
                }else {
                    // Other entries draw their line at the very bottom of the view, as long as
                    // their cut duration.
                    entity.getLineExpRect().left = (int) (entity.getInsertTime() * TimelineConfig.pxPerMs + halfScreenWidth) ;
                    entity.getLineExpRect().right = entity.getLineExpRect().left + (int)(entity.getCutDuration() * TimelineConfig.pxPerMs);
                    entity.getLineExpRect().top = getHeight() - lineHeight;
                    entity.getLineExpRect().bottom = getHeight();
                    canvas.drawRect(entity.getLineExpRect(), paint);

                    // 重新计算
                    entity.getRect().top = getHeight() - trackHeight  - padding - lineHeight - offset;
                    // Icons of entries away from the selection drop back to the non-editing
                    // height, just above that bottom line.
                    entity.getRect().bottom = entity.getRect().top + trackHeight;
                }
            }
        }else {
            // 直接绘制一条直线
            // 绘制当前的特效轨区域颜色
            entity.getLineShrinkRect().left = (int) (entity.getInsertTime()  * TimelineConfig.pxPerMs + halfScreenWidth);
            entity.getLineShrinkRect().right = entity.getLineShrinkRect().left + ((int)(entity.getCutDuration() * TimelineConfig.pxPerMs));
            entity.getLineShrinkRect().top = getHeight() - lineHeight;
            entity.getLineShrinkRect().bottom = getHeight();
            canvas.drawRect(entity.getLineShrinkRect(), paint);

            // 重新计算
            entity.getRect().top = getHeight() - trackHeight  - padding - lineHeight - offset;
            // With 1 dp = 1 px and a height of 100, top = 100 − 30 − 5 − 3 − offset = 62 − offset.
            entity.getRect().bottom = entity.getRect().top + trackHeight;
        }
        // The icon is drawn last, over its own line, stretched to the rectangle just computed,
        // which is also what the tap test reads.
        canvas.drawBitmap(bitmap, null, entity.getRect(), paint);

    }

    /**
     * 点击触发
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled no state changes, but the method still returns true at the end.
        if (touchEnabled){
            // Masking strips the pointer index bits; secondary-pointer actions then match no case
            // and are ignored.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // A press records its point and, while editing, tests the bar first, then the left
                // handle, then the right handle; the first match returns.
                case MotionEvent.ACTION_DOWN:
                    // 记录当前的触摸点坐标
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();

                    // 判断如果当前为编辑状态且点击了左右滑动栏范围内，拖动边框进行裁剪操作
                    if (isEditing) {

                        // 点击在选中项的编辑区域内，长按五百毫秒后可拖动
                        if (lastTouchX >= selectedEntity.getExpRoundRect().left && lastTouchX <= selectedEntity.getExpRoundRect().right + handleWidth / 2 &&
                                lastTouchY >= selectedEntity.getExpRoundRect().top  && lastTouchY <= selectedEntity.getExpRoundRect().bottom){
                            // The bar's hit region runs from its left edge to handleWidth/2 past
                            // its right edge, and it is tested first, so a press on the inner half
                            // of the right handle starts the long-press timer rather than an end
                            // trim.
                            Log.d(tag, "当前触摸的是内容区域--------");
                            // Cancels any earlier timer so at most one long-press countdown is
                            // pending.
                            if (longPressDisposable != null) {
                                longPressDisposable.dispose();
                            }
                            // Observable.timer emits once after 500 ms on RxJava's computation
                            // scheduler; observeOn hands the emission to the main thread, so the
                            // state changes below happen on the UI thread alongside touch
                            // handling.
                            longPressDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        // Runs only if, within 500 ms, the press was not released,
                                        // cancelled or moved more than 8 px, since those paths
                                        // dispose the timer.
                                        @Override
                                        public void accept(Long value) throws Exception {
                                            // 长按计时结束，释放订阅
                                            longPressDisposable.dispose();

                                            // 初始化拖拽的裁剪时间
                                            initialCutDuration = selectedEntity.getCutDuration();

                                            // 长按事件处理
                                            longPressDisposable = null;
                                            // From here on ACTION_MOVE shifts the entry instead of
                                            // trimming it.
                                            isLongPressDragging = true;

                                            // 记录当前长按状态的 开始插入时候和结束时间，用于和拖拽结束后比较，如果有移动，需要进行回调出去
                                            dragStartInsertTime = selectedEntity.getInsertTime();
                                            // Start and end snapshot, reported with onEffectMoved
                                            // on release.
                                            dragStartEndTime = selectedEntity.getEndTime();

                                            //设置震动
                                            try {
                                                // Vibrates for 200 ms as long-press feedback; any
                                                // exception from a missing service or permission is
                                                // caught and only printed.
                                                Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                                                vib.vibrate(200);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                            // Returning true keeps this view the target of the rest of the
                            // gesture.
                            return true;
                        }

                        // 如果是点击选中了左边区域，则进行激活修改左边对应变长
                        if (lastTouchX > leftHandleRect.left - handleWidth/2 && lastTouchX < leftHandleRect.right + handleWidth/2
                                && lastTouchY >= leftHandleRect.top - handleWidth/2  && lastTouchY <= leftHandleRect.bottom +handleWidth/2) {
                            // 如果点击了拖到的区域，则进行激活状态
                            draggingStart = true;
                            // 拖动框的时候禁止上级容器拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // 默认做保存当前的开始时间，方便回撤操作
                            dragStartInsertTime = selectedEntity.getInsertTime();
                            dragStartEndTime = selectedEntity.getEndTime();
                            // The left-handle region is widened by handleWidth/2 on every side, so
                            // with 20 dp handles a press up to 10 dp outside still grabs it.
                            return true;
                        }

                        // 如果是点击选中了右边区域，则进行激活修改右边对应变长
                        if (lastTouchX > rightHandleRect.left - handleWidth / 2 && lastTouchX < rightHandleRect.right + handleWidth/2
                                && lastTouchY >= rightHandleRect.top - handleWidth/2  && lastTouchY <= rightHandleRect.bottom + handleWidth/2) {
                            // 如果点击了拖到的区域，则进行激活状态
                            draggingEnd = true;
                            // 默认做保存当前的结束时间，方便回撤操作
                            dragStartEndTime = selectedEntity.getEndTime();
                            // Same snapshot as for the left handle, so onEffectTrimmed gets the
                            // pre-trim span whichever side moved.
                            dragStartInsertTime = selectedEntity.getInsertTime();
                            // 拖动框的时候禁止上级容器拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // The right handle's region is widened the same way, but its inner
                            // half is already claimed by the bar test above.
                            return true;
                        }
                    }else {
                        // Outside editing, a press clears trim flags left from an earlier gesture,
                        // and the gesture is handled as a tap on ACTION_UP.
                        draggingStart = false;
                        draggingEnd = false;
                    }
                    break;
                // Moves are handled by priority: start trim, end trim, long-press shift; with none
                // active, the parent may intercept again.
                case MotionEvent.ACTION_MOVE:
                    // 移动的距离
                    float touchX = event.getX();

                    // Horizontal distance since lastTouchX; vertical motion is ignored.
                    float deltaX = touchX - lastTouchX;

                    // 扩展的超过固定宽度，则认为不是点击
                    if (Math.abs(deltaX)> 8f){
                        // Past 8 px of travel the press no longer counts as a long press, so a
                        // pending timer is cancelled; once the timer has fired the reference is
                        // null and this does nothing.
                        if (longPressDisposable != null) {
                            longPressDisposable.dispose();
                        }
                    }
                    // Trimming and shifting happen only in editing; outside it, a move only
                    // cancels the long-press timer.
                    if (isEditing) {
                        // 处理左边裁剪框的滑动
                        if (draggingStart){
                            // Re-requested on each step so a parent cannot take over mid-trim.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // 目前最多向右滑动时间轴宽度距离
                            if (Math.abs(deltaX) >= observedWidthDelta){
                                // Clamps each step to ±observedWidthDelta pixels; when
                                // observedWidthDelta is 0, every step becomes 0 and the start does
                                // not move.
                                deltaX = Math.signum(deltaX) * observedWidthDelta;
                            }

                            if (selectedEntity != null){
                                // Audio entries trim their source: the start handle moves
                                // cutStartTime, and insertTime follows so the entry's end on the
                                // timeline stays fixed.
                                if (selectedEntity.getEffectType().equals(EffectType.DUBBING)){
                                    // 录音的开始时间，默认没有裁剪区域裁剪时间间隔是绑定的
                                    int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                    // 裁剪的开始时间点
                                    long newCutStartTime = selectedEntity.getCutStartTime()+offsetX;

                                    // 限制最小值和最大值
                                    if (newCutStartTime > selectedEntity.getCutEndTime()) {
                                        // The cut start is held within 0 and cutEndTime, so the
                                        // cut span never goes negative.
                                        newCutStartTime = selectedEntity.getCutEndTime(); // 最大值为裁剪的结束时间
                                    }

                                    if (newCutStartTime < 0) {
                                        newCutStartTime = 0;
                                    }

                                    // 获取当前配音在集合的下标
                                    int index = dubbingEntities.indexOf(selectedEntity);
                                    // 获取前一个配音的结束时间（若有）
                                    long previousEndTime = getPreviousDubbingEndTime(index);
                                    // 根据偏移量调整裁剪的开始时间点
                                    long newInsertTime = selectedEntity.getEndTime() - (selectedEntity.getCutEndTime() - newCutStartTime);
                                    // 以此限制当前偏移后的插入点不能小于前一个配音的结束时间
                                    if (newInsertTime < previousEndTime) {
                                        // Trace: endTime 8000, cutEnd 5000, cutStart 1000,
                                        // previous end 4500 and a step of −2000 ms. cutStart
                                        // becomes −1000, clamped to 0; newInsert = 8000 − 5000 =
                                        // 3000, below 4500, so cutStart = 5000 − (8000 − 4500) =
                                        // 1500 and insert = 4500.
                                        newCutStartTime = selectedEntity.getCutEndTime() - (selectedEntity.getEndTime() - previousEndTime);
                                        newInsertTime = previousEndTime;
                                    }

                                    // endTime is left unchanged; only the cut start and insert
                                    // time move.
                                    selectedEntity.setCutStartTime(newCutStartTime);
                                    selectedEntity.setInsertTime(newInsertTime);

                                    Log.d(tag,"当前裁剪开始时间："+newCutStartTime+"结束时间："+selectedEntity.getCutEndTime());
                                } else if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)) {
                                    // 音效的开始时间，默认没有裁剪区域裁剪时间间隔是绑定的
                                    int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                    // 裁剪的开始时间点
                                    long newCutStartTime = selectedEntity.getCutStartTime()+offsetX;

                                    // 限制最小值和最大值
                                    if (newCutStartTime > selectedEntity.getCutEndTime()) {
                                        // Same clamps and neighbour rule as dubbing, using the
                                        // sound-effect list and its helper.
                                        newCutStartTime = selectedEntity.getCutEndTime(); // 最大值为裁剪的结束时间
                                    }

                                    if (newCutStartTime < 0) {
                                        newCutStartTime = 0;
                                    }

                                    // 获取当前音效在集合的下标
                                    int index = soundEffectEntities.indexOf(selectedEntity);
                                    // 获取前一个音效的结束时间（若有）
                                    long previousEndTime = getPreviousSoundEffectEndTime(index);
                                    // 根据偏移量调整裁剪的开始时间点
                                    long newInsertTime = selectedEntity.getEndTime() - (selectedEntity.getCutEndTime() - newCutStartTime);
                                    // 以此限制当前偏移后的插入点不能小于前一个音效的结束时间
                                    if (newInsertTime < previousEndTime) {
                                        newCutStartTime = selectedEntity.getCutEndTime() - (selectedEntity.getEndTime() - previousEndTime);
                                        newInsertTime = previousEndTime;
                                    }

                                    selectedEntity.setCutStartTime(newCutStartTime);
                                    selectedEntity.setInsertTime(newInsertTime);

                                    Log.d(tag,"当前裁剪开始时间："+newCutStartTime+"结束时间："+selectedEntity.getCutEndTime());
                                }else {
                                    // Other types have no source cut: the start handle moves
                                    // insertTime directly, between 0 and endTime.
                                    if (deltaX > 0){
                                        // Pixels become milliseconds by dividing by pxPerMs and
                                        // truncating toward zero: at pxPerMs 0.5 a 7 px step moves
                                        // 14 ms and a 0.4 px step moves 0 ms. lastTouchX is still
                                        // updated, so such fractions are dropped, not accumulated.
                                        int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                        // 插入点的开始时间点
                                        long newInsertTime = selectedEntity.getInsertTime()+ offsetX;

                                        // 限制最小值和最大值
                                        if (newInsertTime > selectedEntity.getEndTime()) {
                                            // Never past endTime, so the length can shrink to zero
                                            // but not below it.
                                            newInsertTime = selectedEntity.getEndTime(); // 最大值为插入点的结束时间
                                        }

                                        selectedEntity.setInsertTime(newInsertTime);
                                    }else {
                                        // Leftward steps use the absolute distance and subtract,
                                        // so truncation is toward zero in both directions.
                                        int offsetX = (int) (Math.abs(deltaX) / TimelineConfig.pxPerMs);

                                        // 插入点的开始时间点
                                        long newInsertTime = selectedEntity.getInsertTime()- offsetX;

                                        // 限制最小值和最大值
                                        if (newInsertTime <= 0 ) {
                                            // Floors the start at time 0.
                                            newInsertTime = 0;
                                        }

                                        selectedEntity.setInsertTime(newInsertTime);
                                    }

                                }
                            }
                            // 重绘
                            invalidate();
                            // 更新上次触摸的 X 坐标
                            lastTouchX = touchX;
                        }else if (draggingEnd){
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if (selectedEntity != null){
                                // For audio, the end handle moves the cut end, and endTime is
                                // recomputed as insertTime plus the cut span.
                                if (selectedEntity.getEffectType().equals(EffectType.DUBBING)){
                                    // 配音的结束时间与裁剪区域是绑定的
                                    int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                    // 裁剪的结束时间点
                                    long newCutEndTime = selectedEntity.getCutEndTime() + offsetX;

                                    // 限制结束时间不能大于音频原始总时长
                                    if (newCutEndTime > selectedEntity.getDuration()) {
                                        // Cannot exceed the source's full duration.
                                        newCutEndTime = selectedEntity.getDuration();
                                    }

                                    // 限制结束时间不能小于开始时间
                                    if (newCutEndTime < selectedEntity.getCutStartTime()) {
                                        // Cannot pass the cut start.
                                        newCutEndTime = selectedEntity.getCutStartTime();
                                    }

                                    // 更新音频的结束时间
                                    selectedEntity.setCutEndTime(newCutEndTime);

                                    // 获取当前配音的插入时间
                                    long insertTime = selectedEntity.getInsertTime();
                                    // 获取当前配音在集合的下标
                                    int index = dubbingEntities.indexOf(selectedEntity);
                                    // 计算新的结束时间
                                    long newEndTime = insertTime + newCutEndTime - selectedEntity.getCutStartTime();
                                    // 获取下一个配音的插入时间（若有）
                                    long nextInsertTime = getNextDubbingInsertTime(index);
                                    // 限制当前配音的结束时间不能大于下一个配音的插入时间
                                    if (newEndTime > nextInsertTime) {
                                        // Trace: insert 2000, cutStart 0, cutEnd 3000, duration
                                        // 6000, next insert 6000 and a +4000 ms step. cutEnd 7000
                                        // is clamped to 6000; newEnd = 2000 + 6000 = 8000, past
                                        // 6000, so cutEnd = 0 + (6000 − 2000) = 4000 and endTime =
                                        // 6000.
                                        newCutEndTime = selectedEntity.getCutStartTime() + (nextInsertTime - selectedEntity.getInsertTime());
                                        newEndTime = nextInsertTime;
                                    }
                                    // 更新当前配音的结束时间
                                    selectedEntity.setCutEndTime(newCutEndTime);
                                    selectedEntity.setEndTime(newEndTime);
                                    Log.d(tag,"当前裁剪开始时间："+selectedEntity.getCutStartTime()+"结束时间："+selectedEntity.getCutEndTime());
                                }else if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)){
                                    // 音效的结束时间与裁剪区域是绑定的
                                    int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                    // 裁剪的结束时间点
                                    long newCutEndTime = selectedEntity.getCutEndTime() + offsetX;

                                    // 限制结束时间不能大于音频原始总时长
                                    if (newCutEndTime > selectedEntity.getDuration()) {
                                        newCutEndTime = selectedEntity.getDuration();
                                    }

                                    // 限制结束时间不能小于开始时间
                                    if (newCutEndTime < selectedEntity.getCutStartTime()) {
                                        newCutEndTime = selectedEntity.getCutStartTime();
                                    }

                                    // 更新音频的结束时间
                                    selectedEntity.setCutEndTime(newCutEndTime);

                                    // 左右裁剪点最大的在其他音效的插入时间,如果大于其他音效的末尾插入时间，设置插入时间为音效边界时间
                                    // 获取当前音效的插入时间
                                    long insertTime = selectedEntity.getInsertTime();
                                    // 获取当前音效在集合的下标
                                    int index = soundEffectEntities.indexOf(selectedEntity);
                                    // 计算新的结束时间
                                    long newEndTime = insertTime + newCutEndTime - selectedEntity.getCutStartTime();
                                    // 获取下一个音效的插入时间（若有）
                                    long nextInsertTime = getNextSoundEffectInsertTime(index);
                                    // 限制当前音效的结束时间不能大于下一个音效的插入时间
                                    if (newEndTime > nextInsertTime) {
                                        // Same neighbour limit as dubbing, using the next sound
                                        // effect's insert time or maxTimelineTime.
                                        newCutEndTime = selectedEntity.getCutStartTime() + (nextInsertTime - selectedEntity.getInsertTime());
                                        newEndTime = nextInsertTime;
                                    }
                                    // 更新当前音效的结束时间
                                    selectedEntity.setCutEndTime(newCutEndTime);
                                    selectedEntity.setEndTime(newEndTime);
                                    Log.d(tag,"当前裁剪开始时间："+selectedEntity.getCutStartTime()+"结束时间："+newCutEndTime);
                                } else {
                                    // 目前最多滑动时间轴宽度距离
                                    if (Math.abs(deltaX) >= observedWidthDelta){
                                        // Non-audio end trims clamp each step to
                                        // ±observedWidthDelta, like start trims.
                                        deltaX = Math.signum(deltaX) * observedWidthDelta;
                                    }
                                    if (deltaX > 0){
                                        int offsetX = (int) (deltaX / TimelineConfig.pxPerMs);

                                        // 新的结束时间点
                                        long newEndTime = selectedEntity.getEndTime() + offsetX;

                                        // 限制最大值为时间轴总时长
                                        if (newEndTime > maxTimelineTime) {
                                            // Extending stops at the timeline length.
                                            newEndTime = maxTimelineTime;
                                        }

                                        selectedEntity.setEndTime(newEndTime);
                                    }else {
                                        int offsetX = (int) (Math.abs(deltaX) / TimelineConfig.pxPerMs);

                                        // 新的结束时间点
                                        long newEndTime = selectedEntity.getEndTime() - offsetX;

                                        // 限制最小值为插入时间
                                        if (newEndTime <= selectedEntity.getInsertTime()) {
                                            // Shortening stops at insertTime, allowing zero
                                            // length.
                                            newEndTime = selectedEntity.getInsertTime();
                                        }

                                        selectedEntity.setEndTime(newEndTime);
                                    }
                                }
                            }

                            // 重绘
                            invalidate();
                            // 更新上次触摸的 X 坐标
                            lastTouchX = touchX;
                        }else if (isLongPressDragging){
                            // 拖动框的时候禁止上级容器拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // 长按拖动逻辑需要处理：向右拖动移动时间不能大于下一个配音的插入时间，向左不能小于前一个配音的结束时间
                            if (deltaX > 0){
                                // 向右可拖动的最大时间，默认为时间轴总时长
                                long insertTime = maxTimelineTime;

                                // 获取当前元素在集合的下标
                                if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT) {
                                    // 按音效类型去查找对应的实体索引
                                    insertTime = getNextSoundEffectInsertTime(soundEffectEntities.indexOf(selectedEntity));
                                }else if(selectedEntity.getEffectType() == EffectType.DUBBING){
                                    // 按配音类型去查找对应的实体索引
                                    insertTime = getNextDubbingInsertTime(dubbingEntities.indexOf(selectedEntity));
                                    Log.d(tag,"向右可拖动的最大范围："+insertTime);
                                }

                                // Right shifts happen only while the end is still before the
                                // limit: the next same-type neighbour's insert time for audio
                                // entries, maxTimelineTime for all others.
                                if (selectedEntity.getEndTime() < insertTime){
                                    // 向右滑动根据距离设置插入时间
                                    long moveX = (long) (Math.abs(deltaX) / TimelineConfig.pxPerMs);
                                    Log.d(tag,"当前拖动向右滑动："+moveX+"移动的x："+deltaX);
                                    // 移动实体点的开始时间和结束时间
                                    selectedEntity.setInsertTime(selectedEntity.getInsertTime()+moveX);
                                    selectedEntity.setEndTime(selectedEntity.getEndTime()+moveX);

                                    if (selectedEntity.getEndTime() > insertTime){
                                        // The end is pinned at the limit,
                                        selectedEntity.setEndTime(insertTime);
                                    }

                                    if (selectedEntity.getEndTime() - selectedEntity.getInsertTime() < initialCutDuration){
                                        // and the start is pulled back to keep the original
                                        // length. Trace: insert 1000, end 3000, initialCutDuration
                                        // 2000, limit 3500, step 1000 ms: 2000 and 4000, end
                                        // pinned to 3500, length 1500 < 2000, so insert becomes
                                        // 1500.
                                        selectedEntity.setInsertTime(selectedEntity.getEndTime()-initialCutDuration);
                                    }

                                    invalidate();
                                }

                                // Updated even when the shift is blocked, so movement made against
                                // the limit is not applied later.
                                lastTouchX = touchX;
                            }else {
                                // 在移动的时候都要更新当前配音的插入时间和结束时间，否则后续其他时间拿的结束时间都是初始未移动的时间
                                long insertTime = 0;
                                // 获取当前元素在集合的下标
                                if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT) {
                                    // 按音效类型去查找对应的实体索引
                                    insertTime = getPreviousSoundEffectEndTime(soundEffectEntities.indexOf(selectedEntity));
                                    Log.d(tag,"向左可拖动的最小范围："+insertTime);

                                }else if(selectedEntity.getEffectType() == EffectType.DUBBING){
                                    // 按配音类型去查找对应的实体索引
                                    insertTime = getPreviousDubbingEndTime(dubbingEntities.indexOf(selectedEntity));
                                    Log.d(tag,"向左可拖动的最小范围："+insertTime);
                                }
                                // Left shifts happen only while the start is after the limit: the
                                // previous same-type neighbour's end for audio entries, 0 for all
                                // others.
                                if (selectedEntity.getInsertTime() > insertTime){
                                    // 向左滑动根据距离设置插入时间
                                    long moveX = (long) (Math.abs(deltaX) / TimelineConfig.pxPerMs);
                                    Log.d(tag,"当前拖动向左滑动："+moveX+"移动的x："+deltaX);

                                    // 移动实体点的开始时间和结束时间
                                    selectedEntity.setInsertTime(selectedEntity.getInsertTime()-moveX);
                                    selectedEntity.setEndTime(selectedEntity.getEndTime()-moveX);

                                    if (selectedEntity.getInsertTime() < insertTime){
                                        // The start is pinned at the limit,
                                        selectedEntity.setInsertTime(insertTime);
                                    }

                                    if (selectedEntity.getEndTime() - selectedEntity.getInsertTime() < initialCutDuration){
                                        // and the end is pushed out to restore the original
                                        // length, mirroring the right-shift case.
                                        selectedEntity.setEndTime(selectedEntity.getInsertTime()+initialCutDuration);
                                    }

                                    invalidate();
                                }
                                // Same incremental update as the right shift.
                                lastTouchX = touchX;
                            }
                        }else {
                            // With no drag under way, the parent is allowed to intercept again.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                // Release ends a trim with onEffectTrimmed, a long-press shift with onEffectMoved,
                // or otherwise treats the press point as a tap; onEditStateChanged follows in
                // every case when a listener is set.
                case MotionEvent.ACTION_UP:
                    // 结束长按计时
                    if (longPressDisposable != null) {
                        // The timer may still be pending if the press is released within 500 ms;
                        // disposing it keeps a late shift from starting.
                        longPressDisposable.dispose();
                    }

                    // Trim callbacks report the index within the entity's own type list, together
                    // with the times before and after the trim, both saved when the handle was
                    // grabbed.
                    if (draggingEnd || draggingStart){
                        // Flags are cleared before the callbacks, so they are cleared even with no
                        // listener.
                        draggingStart = false;
                        draggingEnd = false;
                        if (effectChangeListener != null){
                            if (selectedEntity.getEffectType() == EffectType.STICKER){
                                // Each type reports its index in its own list, the entity, the
                                // pre-drag start and end, the new start and end, and the cut
                                // duration.
                                effectChangeListener.onEffectTrimmed(stickerEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            }else if (selectedEntity.getEffectType() == EffectType.SUBTITLE){
                                effectChangeListener.onEffectTrimmed(subtitleEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            }else if (selectedEntity.getEffectType() == EffectType.COMBINATION_SUBTITLE){
                                effectChangeListener.onEffectTrimmed(combinationSubtitleEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            }else if (selectedEntity.getEffectType() == EffectType.DUBBING){
                                effectChangeListener.onEffectTrimmed(dubbingEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            } else if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT){
                                effectChangeListener.onEffectTrimmed(soundEffectEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            } else if (selectedEntity.getEffectType() == EffectType.TIMELINE_FX){
                                effectChangeListener.onEffectTrimmed(timelineFxEntities.indexOf(selectedEntity), selectedEntity,dragStartInsertTime,dragStartEndTime,selectedEntity.getInsertTime(),selectedEntity.getEndTime(),selectedEntity.getCutDuration());
                            }
                            Log.d(tag,"当前插入点时间："+selectedEntity.getInsertTime()+"结束时间："+selectedEntity.getEndTime());
                        }
                        // 重新分组排序
                        groupEntities();
                    } else if (isLongPressDragging) {
                        // 处理长按拖拽后的逻辑或重置状态
                        isLongPressDragging = false;
                        // 重新分组排序
                        groupEntities();
                        // 回调
                        if (effectChangeListener != null && selectedEntity != null){
                            // 根据类型去回调更新实体类型的时间集合列表插入结束时间
                            if (selectedEntity.getEffectType() == EffectType.STICKER){
                                // groupEntities has already run, so the bucket order reflects the
                                // new insert time before listeners are told.
                                effectChangeListener.onEffectMoved(stickerEntities.indexOf(selectedEntity),dragStartInsertTime,dragStartEndTime,selectedEntity);
                            }else if (selectedEntity.getEffectType() == EffectType.SUBTITLE){
                                effectChangeListener.onEffectMoved(subtitleEntities.indexOf(selectedEntity),dragStartInsertTime,dragStartEndTime,selectedEntity);
                            }else if (selectedEntity.getEffectType() == EffectType.COMBINATION_SUBTITLE){
                                effectChangeListener.onEffectMoved(combinationSubtitleEntities.indexOf(selectedEntity),dragStartInsertTime,dragStartEndTime,selectedEntity);
                            }else if (selectedEntity.getEffectType() == EffectType.DUBBING){
                                // 配音按插入时间重新排序，保证前后相邻项的边界计算正确
                                Collections.sort(dubbingEntities, (first, second) -> Long.compare(first.getInsertTime(), second.getInsertTime()));
                                // Sorting before indexOf makes the reported index the entity's new
                                // position in insert-time order.
                                effectChangeListener.onEffectMoved(dubbingEntities.indexOf(selectedEntity),dragStartInsertTime,dragStartEndTime,selectedEntity);
                            } else if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT){
                                // 音效按插入时间重新排序，保证前后相邻项的边界计算正确
                                Collections.sort(soundEffectEntities, (first, second) -> Long.compare(first.getInsertTime(), second.getInsertTime()));
                                effectChangeListener.onEffectMoved(soundEffectEntities.indexOf(selectedEntity),dragStartInsertTime,dragStartEndTime,selectedEntity);
                            }else if (selectedEntity.getEffectType() == EffectType.TIMELINE_FX) {
                                effectChangeListener.onEffectMoved(timelineFxEntities.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            }

                        }
                    }else {
                        // The tap position is the press point, not the release point, because
                        // lastTouchX changes only during drags and lastTouchY only on press.
                        float clickX = lastTouchX;
                        float clickY = lastTouchY;

                        // Result of the scan; null means the tap missed every icon.
                        EffectTrackInfoEntity entit = null;
                        // 遍历结果以查找被点击的实体
                        for (Map.Entry<Long, List<EffectTrackInfoEntity>> entry : groupedByInsertTime.entrySet()) {
                            List<EffectTrackInfoEntity> entities = entry.getValue();
                            // Single-entry buckets test the icon rectangle directly; a hit does
                            // not stop the outer scan, so a later bucket that also contains the
                            // point replaces it.
                            if (entities.size() <= 1){
                                for (EffectTrackInfoEntity entity : entities) {
                                    // 检查点击点是否在实体的矩形内
                                    if (clickX >= entity.getRect().left &&
                                            clickX <= entity.getRect().right &&
                                            clickY >= entity.getRect().top &&
                                            clickY <= entity.getRect().bottom) {
                                        // 找到了被点击的实体
                                        entit = entity;
                                        break;
                                    }
                                }
                                continue;
                            }

                            // 多个特效叠在一起时，只判断最上层的一项，区域覆盖整个叠放高度
                            int i = entities.size() - 1;
                            // For stacks only the last entry in the bucket, which onDraw paints
                            // last, is tested, with a band that reaches up over the whole stack.
                            EffectTrackInfoEntity entity = entities.get(i);
                            // The band runs from that entry's bottom up by entityWidth + i × 15
                            // px; for a three-entry stack (i = 2) that is entityWidth + 30 px,
                            // covering the raised icons above it.
                            if (!(clickX >= entity.getRect().left &&
                                    clickX <= entity.getRect().right &&
                                    clickY >= (entity.getRect().bottom - entityWidth - (i*15)) &&
                                    clickY <= entity.getRect().bottom)) {
                                continue;
                            }
                            // 找到了被点击的实体
                            if (selectedEntity == null){
                                // With nothing selected, a tap on a stack selects its top entry.
                                entit = entity;
                            }else {
                                if (i < 0){
                                    // 往前交换
                                    for (int j = i; j < 0 ; j++){
                                        Collections.swap(entities, j, j+1);
                                    }
                                }
                                // 将当前点击的项往前移，由底部顶置 交换
                                if (i > 0){
                                    // 往后交换
                                    for (int j = i; j > 0; j--){
                                        // With a selection, the top entry is rotated to the front
                                        // and the one beneath it becomes the selection, so
                                        // repeated taps cycle through the stack: [A, B, C] becomes
                                        // [A, C, B] then [C, A, B], and index 2 is now B.
                                        Collections.swap(entities, j - 1, j);
                                    }
                                }

                                entit = entities.get(i);
                            }
                            // A stack hit ends the scan.
                            break;
                        }

                        // 如果找到了被点击的实体，则处理点击逻辑
                        if (entit != null) {
                            // 执行找到实体后的操作
                            isEditing = true;
                            // The next draw lays out the bar from this entry.
                            selectedEntity = entit;
                            if (effectChangeListener != null){
                                effectChangeListener.onEditStateChanged(true);
                                effectChangeListener.onEffectClicked(selectedEntity);
                            }
                            invalidate();
                        } else {
                            // 如果未找到实体，则处理点击逻辑
                            if (isEditing){
                                // 检查是否点击在编辑区域
                                if (lastTouchX >= selectedEntity.getExpRoundRect().left && lastTouchX <= selectedEntity.getExpRoundRect().right + handleWidth / 2 &&
                                        lastTouchY >= selectedEntity.getExpRoundRect().top  && lastTouchY <= selectedEntity.getExpRoundRect().bottom){
                                    // A tap on the selected bar re-reports the click without
                                    // changing the selection.
                                    if (effectChangeListener != null){
                                        effectChangeListener.onEffectClicked(selectedEntity);
                                    }
                                }else {
                                    // A tap elsewhere leaves editing; onEditStateChanged(false)
                                    // follows below.
                                    isEditing = false;
                                    selectedEntity = null;
                                    // 重绘
                                    invalidate();
                                }
                            }
                        }
                    }
                    // Sent on every release, so a tap that selects an entry reports true twice.
                    if (effectChangeListener!= null)
                        effectChangeListener.onEditStateChanged(isEditing);
                    // Cleared so no stale x carries into the next gesture; ACTION_DOWN sets it
                    // again.
                    lastTouchX = 0;
                    break;
                // Cancel clears the timer and drag flags without callbacks or regrouping; times
                // already changed by the cancelled drag stay on the entity.
                case MotionEvent.ACTION_CANCEL:
                    // 结束长按计时
                    if (longPressDisposable != null) {
                        longPressDisposable.dispose();
                    }
                    // 重置拖动状态
                    isLongPressDragging = false;
                    draggingStart = false;
                    draggingEnd = false;
                    break;
            }
        }

        // Always consumes the event, even with touch disabled.
        return true;
    }


    /**
     * 获取前一个配音的结束时间-必须获取前一个的下标，否则会获取当前的或者下一个的
     *
     * @param currentIndex 当前配音的索引
     * @return 前一个配音的结束时间，如果没有前一个配音返回默认值
     */
    public final long getPreviousDubbingEndTime(int currentIndex) {
        // Expects dubbingEntities ordered by insert time. Index 0, and −1, which indexOf returns
        // for an absent entity, both give 0.
        if (currentIndex > 0) {
            EffectTrackInfoEntity previousDubbing = dubbingEntities.get(currentIndex - 1);
            return previousDubbing.getEndTime();
        } else {
            return 0;
        }
    }

    /**
     * 获取下一个配音的插入时间
     *
     * @param currentIndex 当前配音的索引
     * @return 下一个配音的插入时间，如果没有下一个配音返回默认值
     */
    public final long getNextDubbingInsertTime(int currentIndex) {
        // The last index gives maxTimelineTime. An index of −1 passes the check whenever the list
        // is non-empty and reads the first entry.
        if (currentIndex < dubbingEntities.size() - 1) {
            EffectTrackInfoEntity nextDubbing = dubbingEntities.get(currentIndex + 1);
            return nextDubbing.getInsertTime();
        } else {
            return maxTimelineTime;
        }
    }

    /**
     * 获取前一个音效的结束时间
     *
     * @param currentIndex 当前音效的索引
     * @return 前一个音效的结束时间，如果没有前一个音效返回默认值
     */
    public final long getPreviousSoundEffectEndTime(int currentIndex) {
        // Same rule as the dubbing version, over soundEffectEntities.
        if (currentIndex > 0) {
            EffectTrackInfoEntity previousSoundEffect = soundEffectEntities.get(currentIndex - 1);
            return previousSoundEffect.getEndTime();
        } else {
            return 0;
        }
    }


    /**
     * 获取下一个音效的插入时间
     *
     * @param currentIndex 当前音效的索引
     * @return 下一个音效的插入时间，如果没有下一个音效返回默认值
     */
    public final long getNextSoundEffectInsertTime(int currentIndex) {
        // Same rule as the dubbing version: maxTimelineTime after the last entry.
        if (currentIndex < soundEffectEntities.size() - 1) {
            EffectTrackInfoEntity nextSoundEffect = soundEffectEntities.get(currentIndex + 1);
            return nextSoundEffect.getInsertTime();
        } else {
            return maxTimelineTime;
        }
    }

    /**
     * 设置特效监听器
     */
    public void setEffectChangeListener(TrackListener listener) {
        // Replaces any earlier listener; passing null turns callbacks off.
        this.effectChangeListener = listener;
    }

    /**
     * 清除当前选中项
     */
    public void clearSelection() {
        // Drops the selection and editing state together and notifies the listener; there is no
        // regrouping, so the former selection keeps its bucket position.
        selectedEntity = null;
        isEditing = false;
        if (effectChangeListener != null){
            effectChangeListener.onEditStateChanged(false);
        }
        invalidate(); // 重绘视图
    }

    /**
     * 获取当前的编辑实体
     */
    public EffectTrackInfoEntity getCurrentEffectTrackInfoEntity() {
        // Null when nothing is selected.
        return selectedEntity;
    }

    /**
     * 外部组装数据将配音实体重新赋值刷新
     *
     */
    public void setRecordEdit(long id) {
        // 根据插入时间查找对应的实体
        if (dubbingEntities.size() == 0){
            // Selects the first dubbing entry whose insert time equals the argument; with no match
            // or an empty list nothing changes and no callback runs.
            return;
        }
        for (EffectTrackInfoEntity entity : dubbingEntities) {
            if (entity.getInsertTime() == id){
                // 编辑当前的
                selectedEntity = entity;
                // Entering editing this way fires the same two callbacks as a tap selection,
                // without regrouping.
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }
    /**
     * 外部组装数据将音效实体重新赋值刷新
     *
     */
    public void setSoundEffectEdit(long id) {
        // 根据插入时间查找对应的实体
        if (soundEffectEntities.size() == 0){
            // Same lookup by insert time, over soundEffectEntities.
            return;
        }
        for (EffectTrackInfoEntity entity : soundEffectEntities) {
            if (entity.getInsertTime() == id){
                // 编辑当前的
                selectedEntity = entity;
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }
    /**
     * 外部组装数据将字幕实体重新赋值刷新
     *
     */
    public void setSubtitleEdit(float zValue) {
        // 根据z值查找对应的实体
        if (subtitleEntities.size() == 0){
            return;
        }
        for (EffectTrackInfoEntity entity : subtitleEntities) {
            // Each entry is cast to SubtitleEffectEntity, so the list must hold only that class; z
            // values are compared with exact float equality.
            if (((SubtitleEffectEntity)entity).getzValue() == (zValue)){
                // 编辑当前的
                selectedEntity = entity;
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * 外部组装数据将组合字幕实体重新赋值刷新
     *
     */
    public void setCombinationSubtitleEdit(float zValue) {
        // 根据z值查找对应的实体
        if (combinationSubtitleEntities.size() == 0){
            return;
        }
        for (EffectTrackInfoEntity entity : combinationSubtitleEntities) {
            // Same lookup by exact z value, casting each entry to CombinationSubtitleEffectEntity.
            if (((CombinationSubtitleEffectEntity)entity).getzValue() == (zValue)){
                // 编辑当前的
                selectedEntity = entity;
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * 外部组装数据将贴纸实体重新赋值刷新
     *
     */
    public void setStickerEdit(float zValue) {
        // 根据z值查找对应的实体
        if (stickerEntities.size() == 0){
            return;
        }
        for (EffectTrackInfoEntity entity : stickerEntities) {
            // Same lookup, casting each entry to StickerEffectEntity.
            if (((StickerEffectEntity)entity).getzValue() == (zValue)){
                // 编辑当前的
                selectedEntity = entity;
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * 外部组装数据将时间线特效实体重新赋值刷新
     *
     */
    public void setTimelineFxEdit(float zValue) {
        // 根据z值查找对应的实体
        if (timelineFxEntities.size() == 0){
            return;
        }
        for (EffectTrackInfoEntity entity : timelineFxEntities) {
            // Same lookup, casting each entry to TimelineFxEffectEntity.
            if (((TimelineFxEffectEntity)entity).getzValue() == (zValue)){
                // 编辑当前的
                selectedEntity = entity;
                isEditing = true;
                // 重绘
                invalidate();

                // 回调给界面展示
                if (effectChangeListener != null){
                    effectChangeListener.onEditStateChanged(true);
                    effectChangeListener.onEffectClicked(selectedEntity);
                }
                break;
            }
        }
    }


    /**
     * 返回当前正在编辑的字幕实体
     */
    public SubtitleEffectEntity getEditSubtitleEntity() {
        // Returns the selection only while editing and only when its type is SUBTITLE; otherwise
        // null.
        if (isEditing){
            if (selectedEntity.getEffectType().equals(EffectType.SUBTITLE)){
                return (SubtitleEffectEntity)selectedEntity;
            }
        }
        return null;
    }

    /**
     * 返回当前正在编辑的组合字幕实体
     */
    public CombinationSubtitleEffectEntity getEditCombinationSubtitleEntity() {
        // Same check for COMBINATION_SUBTITLE.
        if (isEditing){
            if (selectedEntity.getEffectType().equals(EffectType.COMBINATION_SUBTITLE)){
                return (CombinationSubtitleEffectEntity) selectedEntity;
            }
        }
        return null;
    }

    /**
     * 获取最大的结束时间
     */
    public long getMaxEndTime() {
        // Largest endTime in allEntities, or 0 when it is empty.
        long maxTime = 0;
        if (allEntities != null){
            // allEntities 保存了所有的实体轨迹信息
            for (EffectTrackInfoEntity entity : allEntities) {
                long endTime = entity.getEndTime();
                if (endTime > maxTime){
                    maxTime = endTime;
                }

            }
            Log.d(tag,"特效轨上最大的结束时间为："+maxTime);
        }
        return maxTime;
    }

    /**
     * 设置是否允许点击，禁用后特效轨不能点击编辑
     */
    public void setEnableTouch(boolean enabled){
        // Applies from the next touch event; state from a gesture under way is left as it is.
        this.touchEnabled = enabled;
    }

    /**
     * 返回当前编辑的时间线特效在列表中的下标，没有则返回-1
     */
    public int getTimelineFxEditPosition() {
        // Index in timelineFxEntities, or −1 when nothing is selected, the type differs or indexOf
        // finds no match.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.TIMELINE_FX)){
                return timelineFxEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 返回当前编辑的组合字幕在列表中的下标，没有则返回-1
     */
    public int getcombinationSubtitleListEditPosition() {
        // Same pattern over combinationSubtitleEntities.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.COMBINATION_SUBTITLE)){
                return combinationSubtitleEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 返回当前编辑的字幕在列表中的下标，没有则返回-1
     */
    public int getSubtitleEditPosition() {
        // Same pattern over subtitleEntities.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.SUBTITLE)){
                return subtitleEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 返回当前编辑的贴纸在列表中的下标，没有则返回-1
     */
    public int getStickerEditPosition() {
        // Same pattern over stickerEntities.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.STICKER)){
                return stickerEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 返回当前编辑的配音在列表中的下标，没有则返回-1
     */
    public int getDubbingEditPosition() {
        // Same pattern over dubbingEntities.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.DUBBING)){
                return dubbingEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 返回当前编辑的音效在列表中的下标，没有则返回-1
     */
    public int getSoundEffectEditPosition() {
        // Same pattern over soundEffectEntities.
        if (selectedEntity == null){
            return -1;
        }else {
            if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)){
                return soundEffectEntities.indexOf(selectedEntity);
            }else {
                return -1;
            }

        }
    }

    /**
     * 获取正在编辑的音效实体
     */
    public SoundEffectEntity getSoundEffectEntity() {
        // Only while editing and only for SOUND_EFFECT; null otherwise.
        if (isEditing){
            if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)){
                return (SoundEffectEntity) selectedEntity;
            }else {
                return null;
            }

        }
        return null;
    }

    /**
     * 根据视频轨模式设置各个特效的显示
     * @param model 视频轨模式
     */
    public void setVideoTrackModel(TrackModel.VideoTrackModel model) {
        // Each simplified mode shows one type; any other model value shows every type. The flags
        // take effect on the next draw.
        if (model.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE)){
            // 显示字幕 --停止配音显示
            showDubbing = false;
            showSticker = false;
            showSubtitle = true;
            showSoundEffect = false;
            showTimelineFx = false;
        }else if (model.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_RECORD)){
            // 显示配音 --默认字幕消失
            showDubbing = true;
            showSticker = false;
            showSubtitle = false;
            showSoundEffect = false;
            showTimelineFx = false;
        }else if (model.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_STICKER)){
            // 显示贴纸 --默认配音消失
            showDubbing = false;
            showSticker = true;
            showSubtitle = false;
            showSoundEffect = false;
            showTimelineFx = false;
        }else if (model.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT)){
            // 显示音效 --默认配音消失
            showDubbing = false;
            showSticker = false;
            showSubtitle = false;
            showSoundEffect = true;
            showTimelineFx = false;
        } else if (model.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            // 显示音乐 --默认配音消失
            showDubbing = false;
            showSticker = false;
            showSubtitle = false;
            // The music mode shows the sound-effect markers.
            showSoundEffect = true;
            showTimelineFx = false;
        } else {
            // 一起显示
            showDubbing = true;
            showSticker = true;
            showSubtitle = true;
            showSoundEffect = true;
            showTimelineFx = true;
        }
        // Redraws with the new flags; selection and grouping are unchanged.
        invalidate();
    }
}
