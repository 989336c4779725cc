/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): a player callback that does nothing
 * unless overridden. The player passes its title first.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
