package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class e0 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final AtomicReference b;
    public final String c;

    public e0(AtomicReference stateRef, String tag, int mode) {
        this.a = mode;
        this.b = stateRef;
        this.c = tag;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return SurfaceRequest.g(this.b, this.c, completer);
            case 1:
                return SurfaceRequest.h(this.b, this.c, completer);
            default:
                return SurfaceRequest.f(this.b, this.c, completer);
        }
    }
}
