/*
 * Robolectric tests that drive ShotVideoActivity through its buttons with a fake camera installed:
 * recording, the filter panel, the camera switch and the edit button. Results that leave the
 * activity are checked through the static fields PreserveVideoActivity.tmpFilePath,
 * EditVideoActivity.videoUrl and EditVideoActivity.videoTime, and through the next started intent
 * recorded by the activity's shadow. Each test starts from a freshly set-up activity, which
 * tearDown closes through TestFiles.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filters.BlackAndWhiteFilter;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.ContrastFilter;
import com.otaliastudios.cameraview.filters.CrossProcessFilter;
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

import java.io.File;
import java.time.Duration;

import flc.ast.FakeCamera;
import flc.ast.FakeMediaStore;
import flc.ast.FfmpegRetriever;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FakeCamera.class, FfmpegRetriever.class})
public class ShotVideoActivityTest {
    private ActivityController<ShotVideoActivity> controller;
    private ShotVideoActivity activity;
    private CameraView camera;

    @Before
    public void setUp() throws Exception {
        // The fake camera and the RECORD_AUDIO grant come before the activity is built, so they
        // are already in place when it is created and resumed.
        FakeCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(ShotVideoActivity.class).setup();
        activity = controller.get();
        camera = activity.findViewById(R.id.cameraView);
        // This can only run after setup, because it needs the CameraView found in the inflated
        // layout.
        FakeCamera.previewReady(camera);
    }

    @After
    public void tearDown() {
        TestFiles.close(controller);
    }

    // Idling the main looper after the click runs any work the click posted, so the assertions
    // that follow see its effects.
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsWithARunningCounterAndOpensTheSaveScreen() throws Exception {
        // The field is static and may still hold a previous test's path, so it is cleared to make
        // the wait below depend on this recording alone.
        PreserveVideoActivity.tmpFilePath = null;
        click(R.id.ivShotVideo);
        TestFiles.await(() -> activity.findViewById(R.id.tvShotTime).getVisibility() == View.VISIBLE, 10);
        assertTrue(camera.isTakingVideo());
        // The counter is expected to read 2s after 2.5 s of looper time, so it shows whole elapsed
        // seconds and does not round up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("2s", ((TextView) activity.findViewById(R.id.tvShotTime)).getText().toString());
        // The second click on the same button stops the recording; the counter is then expected to
        // hide and the save screen to start.
        click(R.id.ivShotVideo);
        TestFiles.await(() -> PreserveVideoActivity.tmpFilePath != null, 10);
        assertEquals(View.GONE, activity.findViewById(R.id.tvShotTime).getVisibility());
        assertTrue(PreserveVideoActivity.tmpFilePath.endsWith(".mp4"));
        assertEquals(PreserveVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filtersAndSwitch() {
        click(R.id.ivShotVideoFilter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flFilter).getVisibility());
        // The two arrays pair by index: clicking button i must leave filter class i on the camera,
        // with the first button removing any filter.
        int[] buttons = {R.id.ivFilter1, R.id.ivFilter2, R.id.ivFilter3, R.id.ivFilter4, R.id.ivFilter5};
        Class<?>[] filters = {NoFilter.class, BlackAndWhiteFilter.class, BrightnessFilter.class, ContrastFilter.class, CrossProcessFilter.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(filters[i], camera.getFilter().getClass());
        }
        // Back is expected to leave the filter panel and show the function panel again before the
        // switch button is used.
        click(R.id.ivFunctionBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flFunction).getVisibility());
        click(R.id.ivShotVideoSwitch);
        // Expecting FRONT after one switch means the camera must start on another facing.
        assertEquals(Facing.FRONT, camera.getFacing());
    }

    @Test
    public void editPicksAVideoForTheEditor() {
        TestFiles.runBackgroundWorkInPlace();
        FakeMediaStore.install();
        File video = TestFiles.video("picked.mp4", 2, false);
        // The 2000 given here and the 2 given to TestFiles.video go with the 00:00:02 asserted
        // below for the picked video.
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 2000);
        // Both media permissions are granted here, after setup, because only the edit flow needs
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(R.id.ivShotVideoEdit);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, pick.getIntExtra("type", 0));
        // Robolectric records the picker intent but does not start it, so the picker is built by
        // hand from that intent, then given one item click and a confirm.
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        ((GridView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        // The editor receives its input through static fields, so these are checked before the
        // intent that starts it.
        assertEquals(video.getPath(), EditVideoActivity.videoUrl);
        assertEquals("00:00:02", EditVideoActivity.videoTime);
        assertEquals(EditVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
