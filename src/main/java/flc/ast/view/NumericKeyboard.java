/*
 * Draws a numeric keypad whose geometry comes from the screen size, turns a touch-down position
 * into a key code, and on touch-up hands that code to the listener. The constructor fixes the
 * spacing once; onDraw places labels and onTouchEvent hit-tests against centres derived from the
 * same values, so a change to one must be matched in the other. pressedKey carries the code from
 * ACTION_DOWN to ACTION_UP: 0 to 9 are digits, 10 means delete and -1 means no key.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import flc.ast.activity.InputPasswordActivity;

import lbkw.shengtang.bianji.R;

public class NumericKeyboard extends View {

    public float keyWidth = 0;
    public float rowSpacing = 0;
    public float[] columnX = new float[3];
    public float[] rowY = new float[4];
    public int pressedKey = -1;

    public NumberClickListener listener;

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Integer quarter of the full screen width, not the view's width; a 1080 px wide screen
        // gives 270, so the column centres are 280, 550 and 820.
        keyWidth = NumericKeyboard.getScreenSize(context)[0] / 4;

        //计算键盘各行之间的间距
        int vSpace = NumericKeyboard.getScreenSize(context)[1];
        // Computed in integer arithmetic before widening: a 1920 px tall screen gives (1920 - 640)
        // / 9 = 142.
        rowSpacing = (vSpace - vSpace / 3) / 9;

        //计算键盘各列和各行的坐标值
        columnX[0] = keyWidth + 10;
        columnX[1] = keyWidth * 2 + 10;
        columnX[2] = keyWidth * 3 + 10;
        // Row centres sit 5 px below the drawn baselines; with spacing 142 and key width 270 they
        // are 167, 437, 707 and 977.
        rowY[0] = rowSpacing + 40 - 15;
        rowY[1] = rowSpacing + 40 + keyWidth - 15;
        rowY[2] = rowSpacing + 40 + keyWidth * 2 - 15;
        rowY[3] = rowSpacing + 40 + keyWidth * 3 - 15;
    }

    /**
     * 点击监听者，点击次数字提供给调用者
     */
    public void setOnNumberClick(NumberClickListener listener) {
        this.listener = listener;
    }

    //获取屏幕宽高
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Sets the string resource as the content description just long enough for the
     * TYPE_VIEW_SELECTED event to carry it to accessibility services, then clears it again.
     */
    public final void announceResource(int id) {
        this.setContentDescription(this.getContext().getString(id));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        this.setContentDescription(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 创建画笔
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        //按钮字体大小
        paint.setTextSize(56);
        paint.setStrokeWidth(2);

        // 绘制第一行
        canvas.drawText("1", keyWidth, rowSpacing + 20, paint);
        canvas.drawText("2", keyWidth * 2, rowSpacing + 20, paint);
        canvas.drawText("3", keyWidth * 3, rowSpacing + 20, paint);
        // 绘制第二行
        canvas.drawText("4", keyWidth, rowSpacing + 20 + keyWidth, paint);
        canvas.drawText("5", keyWidth * 2, rowSpacing + 20 + keyWidth, paint);
        canvas.drawText("6", keyWidth * 3, rowSpacing + 20 + keyWidth, paint);
        // 绘制第三行
        canvas.drawText("7", keyWidth, keyWidth * 2 + (rowSpacing + 20), paint);
        canvas.drawText("8", keyWidth * 2, keyWidth * 2 + (rowSpacing + 20), paint);
        canvas.drawText("9", keyWidth * 3, keyWidth * 2 + (rowSpacing + 20), paint);
        //绘制最后一行
        canvas.drawText("0", keyWidth * 2, keyWidth * 3 + (rowSpacing + 20), paint);
        // Drawn in the third column of the last row, where touch handling produces code 10 and so
        // deleteNumber.
        canvas.drawText("\u53d6\u6d88", keyWidth * 3, keyWidth * 3 + (rowSpacing + 20), paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 判断触屏消息的类型，我们只处理手指按下、弹起、取消的消息。
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                //按的是哪个区域？左、中、右
                if (columnX[0] - 70 <= x && x <= columnX[0] + 70) {
                    x = columnX[0];
                    //第几行？
                    if (rowY[0] - 70 <= y && rowY[0] + 70 >= y) {
                        y = rowY[0];
                        pressedKey = 1;
                    } else if (rowY[1] - 70 <= y && rowY[1] + 70 >= y) {
                        y = rowY[1];
                        pressedKey = 4;
                    } else if (rowY[2] - 70 <= y && rowY[2] + 70 >= y) {
                        y = rowY[2];
                        pressedKey = 7;
                    }
                } else if (columnX[1] - 70 <= x && x <= columnX[1] + 70) {
                    x = columnX[1];
                    //第几行？
                    if (rowY[0] - 70 <= y && rowY[0] + 70 >= y) {
                        y = rowY[0];
                        pressedKey = 2;
                    } else if (rowY[1] - 70 <= y && rowY[1] + 70 >= y) {
                        y = rowY[1];
                        pressedKey = 5;
                    } else if (rowY[2] - 70 <= y && rowY[2] + 70 >= y) {
                        y = rowY[2];
                        pressedKey = 8;
                    } else if (rowY[3] - 70 <= y && rowY[3] + 70 >= y) {
                        y = rowY[3];
                        pressedKey = 0;
                    }
                } else if (columnX[2] - 70 <= x && x <= columnX[2] + 70) {
                    x = columnX[2];
                    //第几行？
                    if (rowY[0] - 70 <= y && rowY[0] + 70 >= y) {
                        y = rowY[0];
                        pressedKey = 3;
                    } else if (rowY[1] - 70 <= y && rowY[1] + 70 >= y) {
                        y = rowY[1];
                        pressedKey = 6;
                    } else if (rowY[2] - 70 <= y && rowY[2] + 70 >= y) {
                        y = rowY[2];
                        pressedKey = 9;
                    } else if (rowY[3] - 70 <= y && rowY[3] + 70 >= y) {
                        y = rowY[2];
                        pressedKey = 10;
                    }
                }
                announceResource(R.string.numeric_keyboard_down);
                // Returning true claims the gesture so the matching ACTION_UP or ACTION_CANCEL is
                // delivered to this view.
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Drops the pending key so a cancelled gesture never reaches the listener.
                pressedKey = -1;
                //通过内容描述播报取消
                announceResource(R.string.numeric_keyboard_cancel);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                invalidate();
                // 手指弹起来之后，通知监听者
                if (listener != null && pressedKey != -1) {
                    //按下是删除键
                    if (pressedKey == 10) {
                        listener.deleteNumber();
                    } else {
                        //输入数字
                        listener.OnNumberClickCallback(pressedKey + "");
                    }
                }
                pressedKey = -1;
                announceResource(R.string.numeric_keyboard_up);
                return true;
            }
        }
        return false;
    }

    /**
     * Digits arrive as one-character strings from "0" to "9"; the delete key calls deleteNumber
     * instead.
     */
    public interface NumberClickListener {
        void OnNumberClickCallback(String number);

        void deleteNumber();
    }

}
