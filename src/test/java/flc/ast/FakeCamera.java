/*
 * Replaces Android's Camera for Robolectric tests. install grants the camera permission and
 * registers two cameras with camcorder profiles; it runs before a screen opens a camera.
 * previewReady waits for camera options, drains the main looper and makes the preview report a
 * 640x480 surface. While the shadow is active, getParameters adds flash and exposure values, and
 * takePicture returns a small JPEG filled with TestFiles.red.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/**
 * The device's two cameras for tests, on Robolectric's camera shadow: a picture is a real JPEG of
 * one colour, and the preview surface is ready when a test says so.
 */
@Implements(Camera.class)
public class FakeCamera extends ShadowCamera {
    /**
     * Read on each getParameters call: true gives an exposure range of -2 to 2 in steps of 1.0,
     * false gives 0 to 0. install resets it so one test's setting does not reach the next.
     */
    public static boolean exposureCorrection;
    @RealObject
    private Camera camera;

    public static void install() {
        exposureCorrection = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The loop index doubles as the facing value, so camera 0 faces back and camera 1
            // faces front.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
                // Both low and high quality profiles are added for each camera, with identical
                // 640x480 video settings.
                ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(30, quality,
                        2, 2, 1000000, 30, 640, 480, 3, 64000, 44100, 1));
            }
        }
    }

    /** The preview surface becomes available, so the camera binds and can take pictures. */
    public static void previewReady(CameraView cameraView) throws InterruptedException {
        // Waits up to 10 seconds for the camera to open; the surface is only reported after
        // options exist.
        TestFiles.await(() -> cameraView.getCameraOptions() != null, 10);
        shadowOf(Looper.getMainLooper()).idle();
        // Reaches the view's private preview field by name through reflection, so this helper
        // depends on that field name.
        Object preview = ReflectionHelpers.getField(cameraView, "mCameraPreview");
        ReflectionHelpers.callInstanceMethod(preview, "dispatchOnSurfaceAvailable",
                ReflectionHelpers.ClassParameter.from(int.class, 640), ReflectionHelpers.ClassParameter.from(int.class, 480));
    }

    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("flash-mode-values", "off,on,auto,torch");
        // Both ends become 0 when exposureCorrection is off, which gives an empty exposure range.
        parameters.set("min-exposure-compensation", exposureCorrection ? -2 : 0);
        parameters.set("max-exposure-compensation", exposureCorrection ? 2 : 0);
        parameters.set("exposure-compensation-step", "1.0");
        return parameters;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        // The shutter callback is optional, unlike the jpeg callback, which is always called.
        if (shutter != null) {
            shutter.onShutter();
        }
        // A 64x48 bitmap of one colour, compressed at quality 95, gives real JPEG bytes that
        // decode back to a known colour.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(TestFiles.red());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        // Only the jpeg callback gets data; the raw and postview callbacks are ignored.
        jpeg.onPictureTaken(out.toByteArray(), camera);
    }
}
