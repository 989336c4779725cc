/*
 * Stand-in for the maker's media picker (com.stark.picselect, not served).
 */
package com.stark.picselect;

import android.app.Activity;

public class PicSelector {
    public final Activity activity;

    public PicSelector(Activity activity) {
        this.activity = activity;
    }
}
