/*
 * Stand-in for the maker's sticker item (com.stark.imgedit, not served): a bitmap with its bounds
 * in the sticker view and its rotation in degrees.
 */
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class StickerItem {
    public final Bitmap bitmap;
    /** Unrotated bounds in StickerView coordinates. */
    public RectF dstRect;
    public float rotateAngle;

    StickerItem(Bitmap bitmap, RectF dstRect) {
        this.bitmap = bitmap;
        this.dstRect = dstRect;
    }
}
