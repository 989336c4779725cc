/*
 * Stand-in for the maker's native photo filters (com.stark.imgedit, not served): four colour
 * filters written into the bitmap's own pixels, row by row.
 */
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {
    /** type 1 grey, 2 sepia, 3 negative, 4 warm; any other type leaves the pixels as they are. */
    public static Bitmap filterPhoto(Bitmap bitmap, int type) {
        int w = bitmap.getWidth();
        int[] row = new int[w];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                row[x] = filter(row[x], type);
            }
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
        return bitmap;
    }

    private static int filter(int c, int type) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        int grey = (r * 30 + g * 59 + b * 11) / 100;
        switch (type) {
            case 1:
                r = g = b = grey;
                break;
            case 2:
                r = Math.min(255, grey + 40);
                g = Math.min(255, grey + 20);
                b = Math.max(0, grey - 20);
                break;
            case 3:
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
                break;
            case 4:
                r = Math.min(255, r + 40);
                b = Math.max(0, b - 40);
                break;
            default:
                return c;
        }
        return Color.argb(Color.alpha(c), r, g, b);
    }
}
