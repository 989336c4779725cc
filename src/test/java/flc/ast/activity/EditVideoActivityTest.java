/*
 * Checks the video editor screen with a 4-second test clip: preview, time label, play and pause,
 * the thumbnail track, the tool panels, and the frame and sticker tools. FfmpegRetriever is
 * registered as a Robolectric shadow for every test here. setUp sets the static videoUrl and
 * videoTime before building the activity. The click helper idles the main looper after each tap so
 * that posted work has run before the checks.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.stark.imgedit.view.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import flc.ast.FfmpegRetriever;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfmpegRetriever.class)
public class EditVideoActivityTest {
    private ActivityController<EditVideoActivity> controller;
    private EditVideoActivity activity;
    private File video;

    @Before
    public void setUp() {
        TestFiles.runBackgroundWorkInPlace();
        video = TestFiles.video("edit.mp4", 4, false);
        EditVideoActivity.videoUrl = video.getPath();
        // The duration string has to match the clip's 4 seconds, since the label shows it as the
        // right-hand part.
        EditVideoActivity.videoTime = "00:00:04";
        controller = Robolectric.buildActivity(EditVideoActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        TestFiles.close(controller);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheVideoAndItsTimeAndPlaysAndPauses() {
        VideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals(android.net.Uri.fromFile(video).toString(), shadowOf(videoView).getVideoURIString());
        TextView time = activity.findViewById(R.id.tvEditVideoTime);
        // The label starts at zero and ends with the duration.
        assertEquals("00:00:00/00:00:04", time.getText().toString());

        click(R.id.ivEditVideoPlay);
        assertTrue(videoView.isPlaying());
        videoView.seekTo(3000);
        // Half a second of simulated time lets posted updates run, so the label picks up the 3000
        // ms seek as 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("00:00:03/00:00:04", time.getText().toString());
        click(R.id.ivEditVideoPlay);
        assertFalse(videoView.isPlaying());
    }

    @Test
    public void theTrackHoldsTheClipWithItsThumbnails() throws Exception {
        BottomTrackView track = activity.findViewById(R.id.bottomTrackView);
        // The track starts with one clip whose cut end is the full 4000 ms.
        assertEquals(1, track.videoTrackView.videoEntities.size());
        VideoTrackInfoEntity clip = track.videoTrackView.videoEntities.get(0);
        assertEquals(4000, clip.getCutEndTime());
        // Frames are produced in the background; a 4-second clip yields 4 of them, and the wait is
        // given a limit of 30.
        TestFiles.await(() -> clip.getAllSecondsFrameList().size() >= 4, 30);
        assertEquals(4, clip.getAllSecondsFrameList().size());
        assertEquals(2, clip.getVideoFrameInfoList().size());
    }

    @Test
    public void eachPanelOpensAndBackClosesIt() {
        // Each pair is a tool button and the panel it should show.
        int[][] panels = {{R.id.ivEditVideoTailor, R.id.bottomTrackView}, {R.id.ivEditVideoMusic, R.id.flMusic},
                {R.id.ivEditVideoFrame, R.id.flFrame}, {R.id.ivEditVideoSticker, R.id.flSticker}, {R.id.ivEditVideoFilter, R.id.flFilter}};
        for (int[] panel : panels) {
            click(panel[0]);
            assertEquals(View.VISIBLE, visibility(panel[1]));
            // Opening a panel hides the function bar, and back must reverse both.
            assertEquals(View.GONE, visibility(R.id.flFunction));
            click(R.id.ivFunctionBack);
            assertEquals(View.GONE, visibility(panel[1]));
            assertEquals(View.VISIBLE, visibility(R.id.flFunction));
        }
    }

    @Test
    public void frameColoursArcAndStickers() {
        click(R.id.ivEditVideoFrame);
        click(R.id.ivFrame3);
        // The third frame swatch sets the background to #31A8C8.
        assertEquals(Color.parseColor("#31A8C8"), ((ColorDrawable) activity.findViewById(R.id.rlEditVideo).getBackground()).getColor());
        View arc = activity.findViewById(R.id.arcSeekBar);
        long now = SystemClock.uptimeMillis();
        // A touch at the arc's bottom-right corner sets the preview's top margin to 100.
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, arc.getWidth(), arc.getHeight(), 0));
        assertEquals(100, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.videoView).getLayoutParams()).topMargin);
        click(R.id.ivFunctionBack);

        click(R.id.ivEditVideoSticker);
        click(R.id.ivSticker2);
        // One tap on a sticker adds exactly one sticker to the bank.
        assertEquals(1, ((StickerView) activity.findViewById(R.id.ivStickerView)).getBank().size());
    }
}
