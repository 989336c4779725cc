package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.MediaCodec;

import com.google.android.exoplayer2.util.l0;
import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.BitmapUtil;

public final class i0 implements Runnable {
    public final int a;
    public final Object c;
    public final boolean b;

    @Override
    public final void run() {
        int i = this.a;
        boolean flag = this.b;
        Object target = this.c;
        switch (i) {
            case 0:
                VideoCapture.c(flag, (MediaCodec) target);
                return;
            case 1:
                {
                    com.google.android.exoplayer2.audio.l.a eventDispatcher = (com.google.android.exoplayer2.audio.l.a) target;
                    com.google.android.exoplayer2.audio.l listener = eventDispatcher.b;
                    int ignored = l0.a_4;
                    listener.onSkipSilenceEnabledChanged(flag);
                    return;
                }
            default:
                {
                    MosaicPaintView mosaicPaintView = (MosaicPaintView) target;
                    int n = MosaicPaintView.initValue;
                    if (flag) {
                        mosaicPaintView.paintCanvas.setBitmap(mosaicPaintView.sourceBitmap);
                    } else {
                        BitmapUtil.recycle(mosaicPaintView.mosaicBitmap);
                        Bitmap bitmap = mosaicPaintView.mosaicBitmap = mosaicPaintView.createMosaicBitmap();
                        mosaicPaintView.paintCanvas.setBitmap(bitmap);
                    }
                    return;
                }
        }
    }

    public i0(com.google.android.exoplayer2.audio.l.a eventDispatcher, boolean flag) {
        this.a = 1;
        this.c = eventDispatcher;
        this.b = flag;
    }

    public i0(MosaicPaintView mosaicPaintView, boolean flag) {
        this.a = 2;
        this.c = mosaicPaintView;
        this.b = flag;
    }

    public i0(boolean flag, MediaCodec mediaCodec) {
        this.a = 0;
        this.b = flag;
        this.c = mediaCodec;
    }
}
