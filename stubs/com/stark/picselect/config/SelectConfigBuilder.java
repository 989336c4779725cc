/*
 * Stand-in for the maker's picker builder (com.stark.picselect, not served): opens the picker on
 * pictures (type 1) or videos (type 2).
 */
package com.stark.picselect.config;

import android.content.Intent;

import com.stark.picselect.PicSelector;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.interfaces.OnSelectResultListener;

public class SelectConfigBuilder {
    public final SelectConfig selectConfig = new SelectConfig();
    private final int type;
    private final PicSelector selector;

    public SelectConfigBuilder(int type, PicSelector selector) {
        this.type = type;
        this.selector = selector;
    }

    /** The listener gets what the user confirms; nothing when the picker is left. */
    public void forResult(OnSelectResultListener listener) {
        PictureSelectActivity.listener = listener;
        PictureSelectActivity.config = selectConfig;
        selector.activity.startActivity(new Intent(selector.activity, PictureSelectActivity.class).putExtra("type", type));
    }
}
