/*
 * Stand-in for GSYVideoManager (GSYVideoPlayer, not served): which list player is playing, at which
 * position and under which tag.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    /** The playing player's list position, -22 when none plays. */
    private int playPosition = -22;
    /** The playing player's tag. */
    private String playTag = "";
    GSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    /** The playing player, or null. */
    public GSYVideoPlayer listener() {
        return current;
    }

    public static void setCurrent(GSYVideoPlayer player, int position, String tag) {
        INSTANCE.current = player;
        INSTANCE.playPosition = position;
        INSTANCE.playTag = tag;
    }

    /** Stops whatever plays. */
    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
        }
        setCurrent(null, -22, "");
    }

    /** Leaves full screen; false when no player is full screen. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        View full = activity == null ? null : activity.findViewById(GSYVideoPlayer.fullId(activity));
        if (!(full instanceof GSYVideoPlayer)) {
            return false;
        }
        ((GSYVideoPlayer) full).exitFullscreen((ViewGroup) full.getParent());
        return true;
    }
}
