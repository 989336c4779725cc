package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c0 implements ImageReaderProxy.OnImageAvailableListener {
    public final int a;
    public final Object b;

    public c0(MetadataImageReader metadataImageReader) {
        this.a = 0;
        this.b = metadataImageReader;
    }

    public c0(ProcessingSurface processingSurface) {
        this.a = 1;
        this.b = processingSurface;
    }

    public c0(CallbackToFutureAdapter.Completer completer) {
        this.a = 2;
        this.b = completer;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy it) {
        switch (this.a) {
            case 0:
                MetadataImageReader.a((MetadataImageReader) this.b, it);
                return;
            case 1:
                ProcessingSurface.d((ProcessingSurface) this.b, it);
                return;
            default:
                ImageCapture.g((CallbackToFutureAdapter.Completer) this.b, it);
                return;
        }
    }
}
