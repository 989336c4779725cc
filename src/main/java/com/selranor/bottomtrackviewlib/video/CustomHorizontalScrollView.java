/*
 * Horizontal scroller, with over-scroll glow disabled, that turns every scroll change into
 * timeline state on the BottomTrackView registered as its TrackCallback. onScrollChanged sets the
 * cursor from the scroll x and clamps it at 0. It converts the cursor to a play time in
 * milliseconds and reports that time to the track view's listener. Then, but only while no video
 * or effect edit is active and the video is not playing, it moves the audio track's offset,
 * toggles its music label and re-picks its selected segment. The forward and backward branches use
 * different clamping and label rules. Last, the plain OnScrollChangedListener, if set, gets the
 * raw scroll values.
 */
package com.selranor.bottomtrackviewlib.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.interfaces.TrackCallback;
import com.selranor.bottomtrackviewlib.utils.TimelineConfig;
import com.blankj.utilcode.util.LogUtils;

/**
 * 自定义水平滚动View
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Must be a BottomTrackView: onScrollChanged casts it, so any other TrackCallback fails with
     * ClassCastException on the first scroll.
     */
    public TrackCallback customScrollListener;

    /**
     * Called last in onScrollChanged, after cursorPosition and playTime are already updated, with
     * the unmodified scroll arguments.
     */
    public OnScrollChangedListener scrollListener;

    public CustomHorizontalScrollView(Context context) {
        // No attribute set and style 0 are passed, so only default HorizontalScrollView styling
        // applies.
        super(context, null, 0);

        // 缩放监听器只被创建，没有挂到任何检测器上
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return super.onScale(detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                LogUtils.d("开始缩放了--------------------》" + detector.getScaleFactor());
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
            }
        };
        //禁用越界滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Equal positions also land here, so a scroll change that leaves x unchanged still
        // recomputes playTime and notifies the listener.
        if (l >= oldl) {    //向左滑动
            if (customScrollListener != null) {
                BottomTrackView bottomTrackView = (BottomTrackView) customScrollListener;
                bottomTrackView.cursorPosition = l;
                if (bottomTrackView.cursorPosition < 0) {
                    bottomTrackView.cursorPosition = 0;
                }
                // At or past trackWidth the time is pinned to the video duration instead of
                // computed, so forward scrolling never reports a time beyond the end.
                if (bottomTrackView.cursorPosition >= bottomTrackView.trackWidth) {
                    bottomTrackView.playTime = bottomTrackView.videoTrackView.getVideoDuration();
                } else {
                    // Pixels become time by dividing by pxPerMs; for example, a cursor at
                    // 300 with a threshold of 0.1 gives playTime 3000.
                    bottomTrackView.playTime = (long) ((double) bottomTrackView.cursorPosition / TimelineConfig.pxPerMs);
                }
                // The listener is told the new time before the editing and playing checks, so it
                // hears every scroll even during edits or playback.
                if (bottomTrackView.listener != null) {
                    bottomTrackView.listener.onCurrentCenterTimePosition(bottomTrackView.playTime);
                }
                //如果是处于编辑状态，则不调用
                if (!bottomTrackView.videoTrackView.editing && !bottomTrackView.effectTrackView.isEditing && !bottomTrackView.videoPlaying) {
                    if (bottomTrackView.audioTrackView != null) {
                        // Unlike the backward branch, this offset is not clamped to 0.
                        bottomTrackView.audioTrackView.scrollOffset = l;
                        // The music label hides once the scroll reaches the end of the audio
                        // content.
                        if (l >= bottomTrackView.audioTrackView.contentWidth) {
                            bottomTrackView.audioTrackView.hideMusicLabel = true;
                        } else {
                            bottomTrackView.audioTrackView.hideMusicLabel = false;
                        }
                        //多段音频处理，如果正在处于音频编辑模式则，需要判断一下，位置判断一下
                        if (bottomTrackView.audioTrackView.expandedMode) {
                            // Only this direction also checks the audio track's own videoPlaying
                            // flag before re-selecting.
                            if (!bottomTrackView.audioTrackView.videoPlaying) {
                                if (bottomTrackView.audioTrackView.currentEditEntity != null) {
                                    // The current segment stays selected while l lies between its
                                    // left and right edges, both shifted left by
                                    // horizontalPadding. For example, left 200, right 500 and
                                    // padding 50 keep it for l from 150 to 450; at l 460 it is
                                    // dropped, edit mode ends and whatever segment sits at 460 is
                                    // selected.
                                    if (l >= bottomTrackView.audioTrackView.currentEditEntity.getRectF().left - bottomTrackView.audioTrackView.horizontalPadding
                                            && l <= (bottomTrackView.audioTrackView.currentEditEntity.getRectF().right - bottomTrackView.audioTrackView.horizontalPadding)) {

                                    } else {
                                        bottomTrackView.audioTrackView.currentEditEntity = null;
                                        bottomTrackView.audioTrackView.editMode = false;
                                        bottomTrackView.audioTrackView.selectEntityAt(l);
                                    }
                                } else {
                                    // With no segment selected, each scroll tries to select the
                                    // segment under l.
                                    bottomTrackView.audioTrackView.selectEntityAt(l);
                                }
                            }
                        }
                        // Redraw so the new offset, label visibility and selection show.
                        bottomTrackView.audioTrackView.invalidate();
                    }

                }
            }
        } else {
            if (customScrollListener != null) {
                BottomTrackView bottomTrackView = (BottomTrackView) customScrollListener;
                bottomTrackView.cursorPosition = l;
                if (bottomTrackView.cursorPosition < 0) {
                    bottomTrackView.cursorPosition = 0;
                }
                // True exactly when the cursor is above 0, so a cursor clamped to 0 gives playTime
                // 0; this branch has no upper cap at the video duration.
                if (bottomTrackView.trackWidth - bottomTrackView.cursorPosition < bottomTrackView.trackWidth) {
                    bottomTrackView.playTime = (long) ((double) bottomTrackView.cursorPosition / TimelineConfig.pxPerMs);
                } else {
                    bottomTrackView.playTime = 0L;
                }
                if (bottomTrackView.listener != null) {
                    bottomTrackView.listener.onCurrentCenterTimePosition(bottomTrackView.playTime);
                }
                //如果是处于编辑状态，则不调用
                if (!bottomTrackView.videoTrackView.editing && !bottomTrackView.effectTrackView.isEditing && !bottomTrackView.videoPlaying) {
                    if (bottomTrackView.audioTrackView != null) {
                        bottomTrackView.audioTrackView.scrollOffset = l;
                        if (bottomTrackView.audioTrackView.scrollOffset < 0) {
                            bottomTrackView.audioTrackView.scrollOffset = 0;
                        }
                        //判断添加按钮是否显示不出来
                        int buttonGroupWidth = bottomTrackView.audioTrackView.addIconWidth * 3 + bottomTrackView.audioTrackView.iconPadding;
                        if (bottomTrackView.audioTrackView.contentWidth - l >= buttonGroupWidth) {
                            bottomTrackView.audioTrackView.hideMusicLabel = false;
                        } else {
                            bottomTrackView.audioTrackView.hideMusicLabel = true;
                        }

                        //多段音频处理，如果正在处于音频编辑模式则，需要判断一下，位置判断一下
                        if (bottomTrackView.audioTrackView.expandedMode) {
                            if (bottomTrackView.audioTrackView.currentEditEntity != null) {
                                if (l >= bottomTrackView.audioTrackView.currentEditEntity.getRectF().left - bottomTrackView.audioTrackView.horizontalPadding
                                        && l <= (bottomTrackView.audioTrackView.currentEditEntity.getRectF().right - bottomTrackView.audioTrackView.horizontalPadding)) {

                                } else {
                                    bottomTrackView.audioTrackView.currentEditEntity = null;
                                    bottomTrackView.audioTrackView.editMode = false;
                                    bottomTrackView.audioTrackView.selectEntityAt(l);
                                }
                            } else {
                                bottomTrackView.audioTrackView.selectEntityAt(l);
                            }
                        }
                        bottomTrackView.audioTrackView.invalidate();
                    }

                }
            }
        }
        // Runs after both branches, whether or not a BottomTrackView is attached.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 设置监听器
     */
    public void setOnCustomScrollChangeListener(TrackCallback listener) {
        this.customScrollListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
