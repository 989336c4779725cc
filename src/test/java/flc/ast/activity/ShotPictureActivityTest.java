/*
 * Robolectric tests for the camera screen, run with the FakeCamera shadow registered. They cover
 * the shutter, which puts a bitmap into PreservePictureActivity.tmpBitmap and opens that screen,
 * and a delayed shot counted down by a ReadyView. They also cover the "more" popup with its flash,
 * tap-to-shoot, grid and delay toggles, and the filter panel, exposure support and front/back
 * switching. The last test follows the edit button through the picture picker. open() must signal
 * a ready preview before any control is used. Each click idles the main looper so that posted work
 * finishes before the assertions.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filters.BlackAndWhiteFilter;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.ContrastFilter;
import com.otaliastudios.cameraview.filters.CrossProcessFilter;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.stark.picselect.activity.PictureSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import flc.ast.FakeCamera;
import flc.ast.FakeMediaStore;
import flc.ast.TestFiles;
import flc.ast.view.ReadyView;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class ShotPictureActivityTest {
    private ActivityController<ShotPictureActivity> controller;
    private ShotPictureActivity activity;
    private CameraView camera;

    @Before
    public void setUp() {
        FakeCamera.install();
        // Cleared before each test so that polling for a non-null bitmap sees only a capture from
        // this test.
        PreservePictureActivity.tmpBitmap = null;
    }

    private void open() throws Exception {
        controller = Robolectric.buildActivity(ShotPictureActivity.class).setup();
        activity = controller.get();
        camera = activity.findViewById(R.id.cameraView);
        // The preview is marked ready before any click, because shooting and the camera controls
        // act on an open camera.
        FakeCamera.previewReady(camera);
    }

    @After
    public void tearDown() {
        TestFiles.close(controller);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View popup(int id) {
        // Each press of the more button opens a new popup, so the most recent popup window is the
        // one on screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private void clickInPopup(int id) {
        popup(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(View view) {
        // Returns the resource id the icon drawable was loaded from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void shutterTakesThePictureForTheSaveScreen() throws Exception {
        open();
        click(R.id.ivShotPicture);
        // The capture finishes asynchronously, so the test polls for the bitmap with a limit of 10
        // instead of checking at once.
        TestFiles.await(() -> PreservePictureActivity.tmpBitmap != null, 10);
        // Only the red channel is compared, with a tolerance of 10, at one pixel of the captured
        // frame.
        assertEquals(Color.red(TestFiles.red()), Color.red(PreservePictureActivity.tmpBitmap.getPixel(5, 5)), 10);
        assertEquals(PreservePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void delayedShotsCountDownFirst() throws Exception {
        // Every media source the screen plays reports a 100 ms length and no preparation delay, so
        // any sound played during the countdown completes quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        open();
        click(R.id.ivShotPictureMore);
        // The first delay press selects a 3 second countdown; the press at the end of each round
        // moves it on, here to 7.
        clickInPopup(R.id.ivMoreDelay);
        ReadyView ready = activity.findViewById(R.id.readyView);
        for (int delay : new int[]{3, 7}) {
            PreservePictureActivity.tmpBitmap = null;
            long start = System.currentTimeMillis();
            click(R.id.ivShotPicture);
            assertEquals(View.VISIBLE, ready.getVisibility());
            // The countdown starts from the selected delay, read from the view's initialCount.
            assertEquals(delay, ready.initialCount);
            // The fake surface holder does not fire its callbacks by itself, so surfaceCreated is
            // called by hand to let the countdown start drawing.
            for (android.view.SurfaceHolder.Callback callback : shadowOf(ready).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(ready.getHolder());
            }
            // The limit allows the full delay plus 5 more for the capture.
            TestFiles.await(() -> PreservePictureActivity.tmpBitmap != null, delay + 5);
            assertNotNull(PreservePictureActivity.tmpBitmap);
            // At least delay minus one seconds must pass before the shot, allowing one second of
            // slack: for a delay of 3 this is at least 2000 ms.
            assertTrue(System.currentTimeMillis() - start >= (delay - 1) * 1000L);
            // The countdown view hides again once the picture is taken.
            assertEquals(View.GONE, ready.getVisibility());
            clickInPopup(R.id.ivMoreDelay);
        }
    }

    @Test
    public void morePopupTogglesTorchTapGridAndCyclesTheDelay() throws Exception {
        open();
        click(R.id.ivShotPictureMore);
        clickInPopup(R.id.ivMoreFlash);
        // The first flash press switches the camera to torch mode and changes the popup icon.
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(R.drawable.aasgdx, icon(popup(R.id.ivMoreFlash)));
        clickInPopup(R.id.ivMoreTap);
        // Enabling tap-to-shoot binds a tap gesture to a picture snapshot.
        assertEquals(GestureAction.TAKE_PICTURE_SNAPSHOT, camera.getGestureAction(Gesture.TAP));
        clickInPopup(R.id.ivMoreNineGrid);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlGrid).getVisibility());
        // Three delay presses step through three icons in this order, which the loop checks after
        // each press.
        int[] delays = {R.drawable.aayssm, R.drawable.aaysqm, R.drawable.aaysps};
        for (int delayIcon : delays) {
            clickInPopup(R.id.ivMoreDelay);
            assertEquals(delayIcon, icon(popup(R.id.ivMoreDelay)));
        }

        // Reopening the popup must show icons that match the current state: tap-to-shoot and grid
        // both on.
        click(R.id.ivShotPictureMore);
        assertEquals(R.drawable.aacppsx, icon(popup(R.id.ivMoreTap)));
        assertEquals(R.drawable.aawgfzx, icon(popup(R.id.ivMoreNineGrid)));
        // Each second press undoes its toggle: flash off, no tap action and the grid hidden.
        clickInPopup(R.id.ivMoreFlash);
        assertEquals(Flash.OFF, camera.getFlash());
        clickInPopup(R.id.ivMoreTap);
        assertEquals(GestureAction.NONE, camera.getGestureAction(Gesture.TAP));
        assertEquals(R.drawable.aacpps, icon(popup(R.id.ivMoreTap)));
        clickInPopup(R.id.ivMoreNineGrid);
        assertEquals(View.GONE, activity.findViewById(R.id.rlGrid).getVisibility());
        click(R.id.ivShotPictureMore);
        // A popup built after tap-to-shoot was turned off still shows the off icon, so the state
        // is kept outside the popup.
        assertEquals(R.drawable.aacpps, icon(popup(R.id.ivMoreTap)));
    }

    @Test
    public void filtersSwitchAndBrightness() throws Exception {
        open();
        click(R.id.ivShotPictureBrightness);
        // By default the camera reports no exposure correction, so the brightness button only
        // shows a tip.
        assertEquals(activity.getString(R.string.not_support_exposure_adjust_tip), TestFiles.latestToast());
        click(R.id.ivShotPictureFilter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flFilter).getVisibility());
        // The five filter buttons map in order to the five filter classes, and each click replaces
        // the camera's filter.
        int[] buttons = {R.id.ivFilter1, R.id.ivFilter2, R.id.ivFilter3, R.id.ivFilter4, R.id.ivFilter5};
        Class<?>[] filters = {NoFilter.class, BlackAndWhiteFilter.class, BrightnessFilter.class, ContrastFilter.class, CrossProcessFilter.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(filters[i], camera.getFilter().getClass());
        }
        // Back closes the filter panel and brings the function bar back.
        click(R.id.ivFunctionBack);
        assertEquals(View.GONE, activity.findViewById(R.id.flFilter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flFunction).getVisibility());

        // The switch button alternates between the front and back cameras.
        click(R.id.ivShotPictureSwitch);
        assertEquals(Facing.FRONT, camera.getFacing());
        click(R.id.ivShotPictureSwitch);
        assertEquals(Facing.BACK, camera.getFacing());

    }

    @Test
    public void brightnessShowsTheExposureBarWhenSupported() throws Exception {
        // Exposure support has to be turned on before the screen opens; the test then waits until
        // the camera options report it, because they arrive asynchronously.
        FakeCamera.exposureCorrection = true;
        open();
        TestFiles.await(() -> camera.getCameraOptions() != null && camera.getCameraOptions().isExposureCorrectionSupported(), 10);
        click(R.id.ivShotPictureBrightness);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rsb_brightness).getVisibility());
        // A second brightness press hides the exposure bar again.
        click(R.id.ivShotPictureBrightness);
        assertEquals(View.GONE, activity.findViewById(R.id.rsb_brightness).getVisibility());
    }

    @Test
    public void editPicksAPictureForTheEditor() throws Exception {
        TestFiles.runBackgroundWorkInPlace();
        FakeMediaStore.install();
        File picture = TestFiles.png("pick.png", 8, 8, TestFiles.red());
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, 0);
        // Grants the media read permissions so the picker can open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        open();
        click(R.id.ivShotPictureEdit);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the intent the camera screen started; the test picks the first
        // grid item and confirms with button1, and the chosen path is expected to reach the
        // picture editor.
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(android.R.id.list);
        grid.performItemClick(null, 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        assertEquals(picture.getPath(), EditPictureActivity.selectPicUrl);
        assertEquals(EditPictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
