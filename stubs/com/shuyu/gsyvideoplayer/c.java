/*
 * Stand-in for GSYVideoManager (GSYVideoPlayer, not served; the app calls it by its R8 name):
 * which list player is playing, at which position and under which tag.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class c {
    private static final c INSTANCE = new c();
    /** The playing player's list position, -22 when none plays. */
    public int l = -22;
    /** The playing player's tag. */
    public String f = "";
    GSYVideoPlayer current;

    public static c c() {
        return INSTANCE;
    }

    /** The playing player, or null. */
    public GSYVideoPlayer listener() {
        return current;
    }

    public static void setCurrent(GSYVideoPlayer player, int position, String tag) {
        INSTANCE.current = player;
        INSTANCE.l = position;
        INSTANCE.f = tag;
    }

    /** Stops whatever plays. */
    public static void d() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
        }
        setCurrent(null, -22, "");
    }

    /** Leaves full screen; false when no player is full screen. */
    public static boolean b(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        View full = activity == null ? null : activity.findViewById(GSYVideoPlayer.fullId(activity));
        if (!(full instanceof GSYVideoPlayer)) {
            return false;
        }
        ((GSYVideoPlayer) full).exitFullscreen((ViewGroup) full.getParent());
        return true;
    }
}
