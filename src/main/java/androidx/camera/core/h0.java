package androidx.camera.core;

public final class h0 implements Runnable {
    public final int a;
    public final VideoCapture b;

    public h0(VideoCapture videoCapture, int mode) {
        this.a = mode;
        this.b = videoCapture;
    }

    @Override
    public final void run() {
        int i = this.a;
        VideoCapture videoCapture = this.b;
        switch (i) {
            case 0:
                VideoCapture.g(videoCapture);
                return;
            default:
                VideoCapture.h(videoCapture);
                return;
        }
    }
}
