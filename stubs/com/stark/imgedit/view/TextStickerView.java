/*
 * Stand-in for the maker's text layer (com.stark.imgedit, not served): draws the linked edit text's
 * words in the chosen colour inside a help box; drag moves them.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint();
    private final Rect bounds = new Rect();
    private EditText editText;
    private String text = "";
    private boolean showHelpBox = true;
    private float dx, dy, lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(64);
        textPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        float lineHeight = textPaint.getFontSpacing();
        float cx = getWidth() / 2f + dx, top = getHeight() / 2f + dy - lineHeight * lines.length / 2;
        float maxWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            float w = textPaint.measureText(lines[i]);
            maxWidth = Math.max(maxWidth, w);
            canvas.drawText(lines[i], cx - w / 2, top + lineHeight * (i + 1) - textPaint.descent(), textPaint);
        }
        bounds.set((int) (cx - maxWidth / 2) - 10, (int) top - 10, (int) (cx + maxWidth / 2) + 10, (int) (top + lineHeight * lines.length) + 10);
        if (showHelpBox) {
            canvas.drawRect(bounds, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (text.isEmpty() || !bounds.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dx += event.getX() - lastX;
            dy += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
