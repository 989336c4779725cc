package androidx.camera.core;

public final class f0 implements Runnable {
    public final int a;
    public final SurfaceRequest.TransformationInfoListener b;
    public final SurfaceRequest.TransformationInfo c;

    public f0(SurfaceRequest.TransformationInfoListener listener, SurfaceRequest.TransformationInfo transformationInfo, int mode) {
        this.a = mode;
        this.b = listener;
        this.c = transformationInfo;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.c(this.b, this.c);
                return;
            default:
                SurfaceRequest.d(this.b, this.c);
                return;
        }
    }
}
