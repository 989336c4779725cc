/*
 * Returns the display's size in pixels, as a new Point filled by Display.getSize.
 */
package com.selranor.bottomtrackviewlib;

import android.graphics.Point;
import android.view.Display;

public class ScreenUtils {
    public static Point getScreenSize(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size;
    }
}
