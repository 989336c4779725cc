/*
 * Stand-in for TitleBar's listener (com.hjq.bar 8.x, not served).
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
