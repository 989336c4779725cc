/*
 * Runs the real edits on a 6-second test clip and checks the files they produce. It covers
 * clipping, pinch zoom on the track, music, filters, stickers and frame colour burned into the
 * export, a failing edit, and export with no edits. An edit ends with the preview pointing at a
 * new file, so tests wait with awaitNewPreview until the preview path changes, then read frames
 * with pixel. setUp sets the static videoUrl and videoTime first, then builds the activity and
 * lays it out at 1080x2200 so the track and sticker views have real sizes. Exports are read back
 * from the static PreserveVideoActivity.tmpFilePath.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.stark.imgedit.view.StickerView;
import com.selranor.bottomtrackviewlib.video.VideoTrackView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

import flc.ast.FfmpegRetriever;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;
import stark.common.basic.utils.ViewUtil;

/** The edits, which the EpMedia stand-in makes with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfmpegRetriever.class)
public class EditVideoEditsTest {
    private ActivityController<EditVideoActivity> controller;
    private EditVideoActivity activity;
    private File video;

    @Before
    public void setUp() {
        TestFiles.runBackgroundWorkInPlace();
        video = TestFiles.video("source.mp4", 6, false);
        EditVideoActivity.videoUrl = video.getPath();
        EditVideoActivity.videoTime = "00:00:06";
        controller = Robolectric.buildActivity(EditVideoActivity.class).setup();
        activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2200);
    }

    @After
    public void tearDown() {
        TestFiles.close(controller);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits with a limit of 60, then asserts, so a wait that gives up fails the test instead of
     * passing on.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        TestFiles.await(done, 60);
        assertTrue(done.getAsBoolean());
    }

    /** The file the preview shows. */
    private String shown() {
        // The preview's URI is turned back into a plain file path so it can be compared with paths
        // on disk.
        return Uri.parse(shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoURIString()).getPath();
    }

    private void awaitNewPreview(String before) throws InterruptedException {
        await(() -> !before.equals(shown()));
    }

    /**
     * Samples the frame at 500000 microseconds, half a second in, with option 0, the previous sync
     * frame.
     */
    private static int pixel(String path, int x, int y) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        return retriever.getFrameAtTime(500000, 0).getPixel(x, y);
    }

    /**
     * Each channel must differ by less than 40; rgb(49,168,200) against rgb(80,150,210) differs by
     * 31, 18 and 10, so the two count as near.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    private static void drag(View view, float fromX, float toX) {
        drag(view, fromX, 10, toX);
    }

    /**
     * Sends a down, ten evenly spaced moves and an up; dragging from 100 to 200 passes 110, 120
     * and so on to 200, with event times one millisecond apart.
     */
    private static void drag(View view, float fromX, float y, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void clipKeepsTheChosenRangeInPreviewAndTrack() throws Exception {
        click(R.id.ivEditVideoTailor);
        click(R.id.ivFunctionConfirm);
        // Confirming before any handle has moved gives the tailor tip toast instead of clipping.
        assertEquals(activity.getString(R.string.video_tailor_tips), TestFiles.latestToast());

        VideoTrackView track = ((BottomTrackView) activity.findViewById(R.id.bottomTrackView)).videoTrackView;
        // One draw onto a throwaway bitmap happens before leftHandleRect is read; the bitmap is at
        // least 1x1 because createBitmap rejects a zero size.
        track.draw(new Canvas(Bitmap.createBitmap(Math.max(1, track.getWidth()), Math.max(1, track.getHeight()), Bitmap.Config.ARGB_8888)));
        float from = track.leftHandleRect.centerX();
        // The left handle is dragged right by 2000 ms worth of pixels plus one, so the cut start
        // should land past 1000 ms.
        drag(track, from, from + 2000 * track.pxPerMs + 1);
        long cutStart = track.videoEntities.get(0).getCutStartTime();
        assertTrue(cutStart > 1000);

        click(R.id.ivFunctionConfirm);
        awaitNewPreview(video.getPath());
        assertEquals(activity.getString(R.string.video_tailor_success), TestFiles.latestToast());
        String clipped = shown();
        // The track's only clip now points at the clipped file.
        assertEquals(clipped, track.videoEntities.get(0).getPath());
        assertEquals(1, track.videoEntities.size());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(clipped);
        // The clip keeps the part after the cut start: a cut start of 2000 ms expects about 4000
        // ms, within 300 ms.
        assertEquals(6000 - cutStart, Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), 300);
    }

    /**
     * Builds a multi-touch event with one pointer per x value, ids counting up from 0, all at y
     * 100.
     */
    private static MotionEvent touch(long downTime, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchingTheTrackZoomsIt() {
        click(R.id.ivEditVideoTailor);
        BottomTrackView track = activity.findViewById(R.id.bottomTrackView);
        long down = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 440));
        // Pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT, which adds
        // the second finger.
        track.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 440, 640));
        for (int i = 1; i <= 10; i++) {
            // The fingers start 200 px apart and each move spreads them 60 px further, so after
            // ten moves they are 800 px apart, four times the start.
            track.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 440 - 30 * i, 640 + 30 * i));
        }
        track.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 940));
        track.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 140));
        assertTrue(track.trackScale > 2);
    }

    @Test
    public void musicIsAddedAndMusicOneGoesBackToTheVideo() throws Exception {
        click(R.id.ivEditVideoMusic);
        // The third music choice mixes music in; ffprobe on the new file must list both an audio
        // and a video stream.
        click(R.id.ivMusic3);
        awaitNewPreview(video.getPath());
        assertEquals(activity.getString(R.string.audio_success), TestFiles.latestToast());
        String streams = new String(FfmpegRetriever.run(FfmpegRetriever.ffprobe(), "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", shown()));
        assertTrue(streams, streams.contains("audio") && streams.contains("video"));

        // The first music choice puts the original file back in the preview.
        click(R.id.ivMusic1);
        assertEquals(video.getPath(), shown());
    }

    @Test
    public void filtersChangeThePicture() throws Exception {
        int original = pixel(video.getPath(), 40, 60);
        click(R.id.ivEditVideoFilter);
        int[] filters = {R.id.ivFilter2, R.id.ivFilter3, R.id.ivFilter4, R.id.ivFilter5};
        int[] results = new int[4];
        for (int i = 0; i < filters.length; i++) {
            // Choosing no filter before each filter gives a fresh before path, so awaitNewPreview
            // can see that filter's own result.
            click(R.id.ivFilter1);
            String before = shown();
            click(filters[i]);
            awaitNewPreview(before);
            results[i] = pixel(shown(), 40, 60);
            assertNotEquals(original, results[i]);
        }
        // The filter at index 1, the third button, leaves red and blue within 20 of each other at
        // the sample point.
        assertTrue(Math.abs(Color.red(results[1]) - Color.blue(results[1])) < 20);
        // The next filter changes the sum of the three channels at the sample point.
        assertTrue(Color.red(results[2]) + Color.green(results[2]) + Color.blue(results[2]) != Color.red(original) + Color.green(original) + Color.blue(original));
    }

    @Test
    public void exportBurnsInTheStickerAtItsPlace() throws Exception {
        VideoView videoView = activity.findViewById(R.id.videoView);
        // A MediaPlayer whose shadow reports 320x240 is passed to onPrepared, giving the activity
        // the same video size used below to map the sticker.
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 240);
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        click(R.id.ivEditVideoSticker);
        click(R.id.ivSticker1);
        StickerView stickers = activity.findViewById(R.id.ivStickerView);
        RectF first = stickers.getBank().values().iterator().next().dstRect;
        // The sticker is dragged left from its centre by twice its width.
        drag(stickers, first.centerX(), first.centerY(), first.centerX() - first.width() * 2);
        // The sticker's rect is mapped from view coordinates into 320x240 video pixels to find
        // where it should appear in the export.
        RectF moved = ViewUtil.getRealRect(videoView, 320, 240, first);
        click(R.id.ivSticker2);
        click(R.id.ivEditVideoConfirm);
        // The export is done once the static path is set and names a file other than the source.
        await(() -> PreserveVideoActivity.tmpFilePath != null && !PreserveVideoActivity.tmpFilePath.equals(video.getPath()));
        // The centre pixel at (160,120) must stay near rgb(49,168,200).
        assertTrue(near(Color.rgb(49, 168, 200), pixel(PreserveVideoActivity.tmpFilePath, 160, 120)));
        Bitmap sticker1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_1);
        // Pixel (32,32) of the first sticker image must show up at the moved sticker's centre.
        assertTrue(near(sticker1.getPixel(32, 32), pixel(PreserveVideoActivity.tmpFilePath, (int) moved.centerX(), (int) moved.centerY())));
    }

    @Test
    public void exportPutsTheVideoOnTheFrameColour() throws Exception {
        click(R.id.ivEditVideoFrame);
        click(R.id.ivFrame4);
        // Cleared so the wait below only accepts the path from this export.
        PreserveVideoActivity.tmpFilePath = null;
        click(R.id.ivEditVideoConfirm);
        await(() -> PreserveVideoActivity.tmpFilePath != null);
        // A pixel near the top edge must show the #F54748 frame colour.
        assertTrue(near(Color.parseColor("#F54748"), pixel(PreserveVideoActivity.tmpFilePath, 180, 10)));
        assertEquals(PreserveVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedEditToastsAndKeepsThePreview() throws Exception {
        // Deleting the source makes the filter edit fail.
        video.delete();
        click(R.id.ivEditVideoFilter);
        click(R.id.ivFilter3);
        await(() -> activity.getString(R.string.add_filter_fail).equals(TestFiles.latestToast()));
        // The preview stays on the source, and the export then hands on the source path unchanged.
        assertEquals(video.getPath(), shown());
        click(R.id.ivEditVideoConfirm);
        assertEquals(video.getPath(), PreserveVideoActivity.tmpFilePath);
    }

    @Test
    public void exportWithoutEditsHandsOnTheVideo() {
        // With no edits, export hands the source path to the save screen at once, with no wait.
        click(R.id.ivEditVideoConfirm);
        assertEquals(video.getPath(), PreserveVideoActivity.tmpFilePath);
        assertEquals(PreserveVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
