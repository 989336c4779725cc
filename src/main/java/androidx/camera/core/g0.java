package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class g0 implements Runnable {
    public final int a;
    public final Consumer b;
    public final Surface c;

    public g0(Consumer resultListener, Surface surface, int mode) {
        this.a = mode;
        this.b = resultListener;
        this.c = surface;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.a(this.b, this.c);
                return;
            default:
                SurfaceRequest.b(this.b, this.c);
                return;
        }
    }
}
