/*
 * Shows a shrinking countdown on a transparent surface over the window and, at zero, hides itself
 * and starts capture through the delegate. The view starts GONE; making it visible creates the
 * surface, which resets the count and starts a drawing thread. surfaceDestroyed stops that thread
 * by clearing running. The thread plays a sound for each number, and onCompletion releases each
 * finished player.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import flc.ast.activity.ShotPictureActivity;

import lbkw.shengtang.bianji.R;

/**
 * 此类每秒更新倒计时数字，每秒触发的动画为字符逐渐缩小
 */
public class ReadyView extends SurfaceView implements SurfaceHolder.Callback, Runnable, MediaPlayer.OnCompletionListener {
    public int countdown;      // 倒记时的数字
    public int initialCount = 3;    // 初始的倒计时数字
    public Paint paint;        // 画笔
    public int currentSize;    // 数字当前字符大小
    public int initialSize = 100;   // 数字初始字符大小
    public SurfaceHolder holder;
    public boolean running;          // SurfaceView 线程的控制开关
    public Context context;
    public int shotIndex;
    public MediaPlayer mediaPlayer;

    public ReadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.WHITE);    // 默认画笔颜色为白色
        // 获取屏幕高度和宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 获取设备密度
        density = getResources().getDisplayMetrics().density;

        // 初始化 Holder, 注册回调方法
        holder = this.getHolder();
        holder.addCallback(this);
        // 设置背景效果为透明
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        this.setVisibility(View.GONE);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reset on every surface creation so the countdown restarts from initialCount, and a new
        // thread starts each time.
        countdown = initialCount;
        currentSize = initialSize;
        running = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }


    // 在 SurfaceView 线程里完成一系列动画
    public void run() {
        mediaPlayer = MediaPlayer.create(context, R.raw.side);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.start();
        Canvas canvas = null;
        while (running) {
            try {
                // 锁定 SurfaceView ，获取画布
                canvas = holder.lockCanvas();
                // 清空画布
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // 设置画笔字体大小和对齐方式
                paint.setTextSize(currentSize * density);
                paint.setTextAlign(Paint.Align.CENTER);

                //画出数字
                canvas.drawText(countdown + "", screenWidth / 2, screenHeight / 2, paint);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // If lockCanvas returns null, drawing throws, the exception is caught and nothing
                // is posted.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Shrinks by 5 per 100 ms frame. After ten frames the size falls from 100 to 50, so
            // each number shows for about a second and 3, 2, 1 take about three seconds.
            currentSize -= initialSize / 20;
            if (currentSize <= initialSize / 2) {
                countdown--;
                if (countdown == 0) {
                    // View and activity calls are posted to the UI thread because this loop runs
                    // on its own thread. The delegate must be a
                    // ShotPictureActivity.ShotPictureListener or the cast throws.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                            if (delegate != null) {
                                ((ShotPictureActivity.ShotPictureListener) delegate).activity.clickTakePicVideo();
                            }
                        }
                    });
                    running = false;
                } else {
                    mediaPlayer = MediaPlayer.create(context, R.raw.side);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.start();
                }

                // Restores full size for the next number.
                currentSize = initialSize;
            }
        }
    }

    public int screenHeight; // 屏幕高度
    public int screenWidth;  // 屏幕宽度
    public float density;    // 设备的屏幕密度

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // A newer player may already hold the field for the next number, so the field is cleared
        // only if it still refers to the one that finished.
        if (mediaPlayer == mp) {
            mediaPlayer = null;
        }
    }

    public ReadyDelegate delegate;

    /**
     * Declares no methods; the end of the countdown is handled by casting the delegate to a
     * concrete listener type.
     */
    public interface ReadyDelegate {

    }

    public void setDelegate(ReadyDelegate delegate) {
        this.delegate = delegate;
    }
}
