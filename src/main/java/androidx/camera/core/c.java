package androidx.camera.core;

import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.exoplayer2.d0;
import com.google.android.exoplayer2.g1;
import com.google.android.exoplayer2.j0;
import com.google.android.exoplayer2.m0;
import com.google.android.exoplayer2.mediacodec.r;
import com.google.android.exoplayer2.metadata.a;
import com.google.android.exoplayer2.util.j;
import com.stark.camera.kit.BaseCameraActivity;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.camera.kit.filter.CameraFilterFragment;
import com.stark.camera.kit.height.AltimeterHelpDialog;
import com.stark.picselect.activity.PictureSelectActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import stark.common.basic.utils.PermissionUtil;

public final class c implements Function, CallbackToFutureAdapter.Resolver, ObservableOnSubscribe, j0.e, com.google.android.exoplayer2.util.s.a, j, r.g, com.google.android.exoplayer2.source.x.a, com.google.android.exoplayer2.decoder.h.a, com.google.android.exoplayer2.video.j.b.a, PermissionUtil.ISimpleCallback, CameraFilterFragment.Callback, OnItemChildClickListener {
    public final int a;
    public final Object b;

    public c(CameraX cameraX) {
        this.a = 0;
        this.b = cameraX;
    }

    public c(CameraController cameraController) {
        this.a = 2;
        this.b = cameraController;
    }

    public c(d0 source) {
        this.a = 4;
        this.b = source;
    }

    public c(com.google.android.exoplayer2.extractor.o source) {
        this.a = 10;
        this.b = source;
    }

    public c(m0 source) {
        this.a = 9;
        this.b = source;
    }

    public c(a metadata) {
        this.a = 6;
        this.b = metadata;
    }

    public c(com.google.android.exoplayer2.n deviceInfo) {
        this.a = 5;
        this.b = deviceInfo;
    }

    public c(com.google.android.exoplayer2.text.c cues) {
        this.a = 7;
        this.b = cues;
    }

    public c(com.google.android.exoplayer2.text.cea.c decoder) {
        this.a = 11;
        this.b = decoder;
    }

    public c(com.google.android.exoplayer2.video.j frameReleaseHelper) {
        this.a = 12;
        this.b = frameReleaseHelper;
    }

    public c(BaseCameraActivity baseCameraActivity) {
        this.a = 13;
        this.b = baseCameraActivity;
    }

    public c(CameraActivity cameraActivity) {
        this.a = 14;
        this.b = cameraActivity;
    }

    public c(AltimeterHelpDialog altimeterHelpDialog) {
        this.a = 15;
        this.b = altimeterHelpDialog;
    }

    public c(PictureSelectActivity pictureSelectActivity) {
        this.a = 16;
        this.b = pictureSelectActivity;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return CameraX.b((CameraX) this.b, (Void) obj);
            default:
                return CameraController.b((CameraController) this.b, (ProcessCameraProvider) obj);
        }
    }

    public c(AtomicReference atomicReference) {
        this.a = 1;
        this.b = atomicReference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoCapture.f((AtomicReference) this.b, completer);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PictureSelectActivity.onSubscribe((PictureSelectActivity) this.b, emitter);
    }

    public void a(Display display) {
        com.google.android.exoplayer2.video.j frameReleaseHelper = (com.google.android.exoplayer2.video.j) this.b;
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // Frame duration in nanoseconds, with a slightly shorter threshold at 80%
            frameReleaseHelper.l = (frameReleaseHelper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            com.google.android.exoplayer2.util.t.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameReleaseHelper.k = -9223372036854775807L;
            frameReleaseHelper.l = -9223372036854775807L;
        }
    }

    @Override
    public void accept(Object obj) {
        Exception exception = (Exception) this.b;
        ((com.google.android.exoplayer2.drm.h.a) obj).e(exception);
    }

    @Override
    public int d(Object obj) {
        m0 source = (m0) this.b;
        com.google.android.exoplayer2.mediacodec.m codecInfo = (com.google.android.exoplayer2.mediacodec.m) obj;
        Pattern ignored = r.a_4;
        int score = -1;
        try {
            score = codecInfo.e(source) ? 1 : 0;
        } catch (r.c e) {}
        return score;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.a) {
            case 5:
                {
                    com.google.android.exoplayer2.n deviceInfo = (com.google.android.exoplayer2.n) this.b;
                    ((g1.d) obj).onDeviceInfoChanged(deviceInfo);
                    return;
                }
            case 6:
                {
                    a metadata = (a) this.b;
                    ((g1.d) obj).onMetadata(metadata);
                    return;
                }
            default:
                {
                    com.google.android.exoplayer2.text.c cues = (com.google.android.exoplayer2.text.c) this.b;
                    ((g1.d) obj).onCues(cues);
                    return;
                }
        }
    }

    @Override
    public void onGranted(boolean granted) {
        BaseCameraActivity.onPermissionGranted((BaseCameraActivity) this.b, granted);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AltimeterHelpDialog.onHelpItemChildClick((AltimeterHelpDialog) this.b, adapter, view, position);
    }
}
