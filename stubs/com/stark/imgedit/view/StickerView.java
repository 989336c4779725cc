/*
 * Stand-in for the maker's sticker layer (com.stark.imgedit, not served). Drag moves the chosen
 * sticker, its lower right handle rotates and scales it, its upper left handle deletes it.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    private static final float HANDLE = 24;
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastKey;
    private StickerItem current;
    private boolean showHelpTool = true;
    private boolean rotating;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    /** Adds the bitmap as a new sticker in the middle of the view and makes it the chosen one. */
    public void addBitmap(Bitmap bitmap) {
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        current = new StickerItem(bitmap, new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2));
        bank.put(++lastKey, current);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            RectF r = item.dstRect;
            canvas.save();
            canvas.rotate(item.rotateAngle, r.centerX(), r.centerY());
            canvas.drawBitmap(item.bitmap, null, r, null);
            if (showHelpTool && item == current) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                canvas.drawRect(r, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(r.left, r.top, HANDLE, paint);
                paint.setColor(Color.BLUE);
                canvas.drawCircle(r.right, r.bottom, HANDLE, paint);
            }
            canvas.restore();
        }
    }

    /** The point turned back by the item's rotation, so it can be tested against dstRect. */
    private float[] unrotated(StickerItem item, float x, float y) {
        double a = Math.toRadians(-item.rotateAngle);
        float cx = item.dstRect.centerX(), cy = item.dstRect.centerY();
        return new float[]{(float) (cx + (x - cx) * Math.cos(a) - (y - cy) * Math.sin(a)),
                (float) (cy + (x - cx) * Math.sin(a) + (y - cy) * Math.cos(a))};
    }

    private static boolean near(float[] p, float x, float y) {
        return Math.hypot(p[0] - x, p[1] - y) <= HANDLE * 1.5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                rotating = false;
                if (current != null && showHelpTool) {
                    float[] p = unrotated(current, x, y);
                    if (near(p, current.dstRect.left, current.dstRect.top)) {
                        bank.values().remove(current);
                        current = null;
                        invalidate();
                        return true;
                    }
                    rotating = near(p, current.dstRect.right, current.dstRect.bottom);
                }
                if (!rotating) {
                    current = null;
                    List<StickerItem> items = new ArrayList<>(bank.values());
                    for (int i = items.size() - 1; i >= 0 && current == null; i--) {
                        float[] p = unrotated(items.get(i), x, y);
                        if (items.get(i).dstRect.contains(p[0], p[1])) {
                            current = items.get(i);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    break;
                }
                RectF r = current.dstRect;
                if (rotating) {
                    float cx = r.centerX(), cy = r.centerY();
                    double before = Math.hypot(lastX - cx, lastY - cy), after = Math.hypot(x - cx, y - cy);
                    float scale = before == 0 ? 1 : (float) (after / before);
                    current.rotateAngle += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    float hw = r.width() * scale / 2, hh = r.height() * scale / 2;
                    r.set(cx - hw, cy - hh, cx + hw, cy + hh);
                } else {
                    r.offset(x - lastX, y - lastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
