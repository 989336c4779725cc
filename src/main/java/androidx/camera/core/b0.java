package androidx.camera.core;

public final class b0 implements Runnable {
    public final int a;
    public final Object b;
    public final int c;
    public final String d;
    public final Throwable e;

    public b0(ImageCapture.ImageCaptureRequest imageCaptureRequest, int imageCaptureError, String message, Throwable cause) {
        this.a = 0;
        this.b = imageCaptureRequest;
        this.c = imageCaptureError;
        this.d = message;
        this.e = cause;
    }

    public b0(VideoCapture.VideoSavedListenerWrapper videoSavedListenerWrapper, int imageCaptureError, String message, Throwable cause) {
        this.a = 1;
        this.b = videoSavedListenerWrapper;
        this.c = imageCaptureError;
        this.d = message;
        this.e = cause;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest) this.b, this.c, this.d, this.e);
                return;
            default:
                VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper) this.b, this.c, this.d, this.e);
                return;
        }
    }
}
