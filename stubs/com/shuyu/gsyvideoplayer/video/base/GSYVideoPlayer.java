/*
 * Stand-in for GSYVideoPlayer's player view (a video renderer, not served): a cover with the
 * title, back, start and full-screen controls. It renders no video; start makes it the list's
 * playing player, and full screen shows a copy of it over the whole window.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class GSYVideoPlayer extends FrameLayout {
    protected final ImageView coverImage;
    private final TextView titleView, backButton, startButton, fullscreenButton;
    private String url, title, playTag;
    private int playPosition;
    private GSYSampleCallBack callBack;
    private boolean fullscreen;
    private GSYVideoPlayer fullPlayer, origin;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = control("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        backButton = control("返回", Gravity.TOP | Gravity.START);
        startButton = control("播放", Gravity.CENTER);
        fullscreenButton = control("全屏", Gravity.BOTTOM | Gravity.END);
        startButton.setOnClickListener(v -> startPlay());
    }

    private TextView control(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** The id of the full-screen player, the app's R.id.full_id. */
    public static int fullId(Context context) {
        return context.getResources().getIdentifier("full_id", "id", context.getPackageName());
    }

    public void setUp(String url, String title, String playTag, int playPosition, GSYSampleCallBack callBack) {
        this.url = url;
        this.title = title;
        this.playTag = playTag;
        this.playPosition = playPosition;
        this.callBack = callBack;
        titleView.setText(title);
    }

    private void startPlay() {
        GSYVideoManager.setCurrent(this, playPosition, playTag);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    /**
     * An empty body in this stub; in GSYVideoPlayer, release frees the player and its media.
     */
    public void release() {
    }

    /**
     * An empty body in this stub; in the library, this pauses the playing video.
     */
    public void onVideoPause() {
    }

    /**
     * An empty body in this stub; in the library, this resumes playback, seeking back to the
     * paused position when seek is true.
     */
    public void onVideoResume(boolean seek) {
    }

    /** The full-screen player while one shows, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    protected GSYVideoPlayer newFullscreenPlayer(Context context) {
        return new GSYVideoPlayer(context);
    }

    /** Shows a copy of this player over the activity's content. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYVideoPlayer player = newFullscreenPlayer(activity);
        player.setId(fullId(activity));
        player.setUp(url, title, playTag, playPosition, callBack);
        player.fullscreen = true;
        player.backButton.setOnClickListener(v -> player.exitFullscreen(content));
        player.fullscreenButton.setOnClickListener(v -> player.exitFullscreen(content));
        content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = player;
        player.origin = this;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, player);
        }
        return player;
    }

    /** Removes this full-screen player from its parent. */
    public void exitFullscreen(ViewGroup parent) {
        parent.removeView(this);
        if (origin != null) {
            origin.fullPlayer = null;
        }
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }
}
