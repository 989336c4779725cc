/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served; the app calls it by its R8 name):
 * a player callback that does nothing unless overridden. The player passes its title first.
 */
package com.shuyu.gsyvideoplayer.listener;

public class b {
    public b(int unused) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
