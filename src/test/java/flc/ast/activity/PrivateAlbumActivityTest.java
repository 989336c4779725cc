/*
 * Robolectric tests for the private album screen. The screen lists files from the appPrivateAlbum
 * folder under the app's external files directory, with pictures and videos on two ViewPager
 * pages; each page has a manager bar for select-all and delete. The FfmpegRetriever shadow is
 * registered for the run. Files are copied into the folder before open(), because the lists are
 * filled when the activity is set up. Every click idles the main looper and lays out the window
 * again, so the RecyclerViews have view holders for the next lookup. tearDown hands the controller
 * to TestFiles.close.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;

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

import flc.ast.FfmpegRetriever;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfmpegRetriever.class)
public class PrivateAlbumActivityTest {
    /**
     * This is the folder the activity reads; setUp creates it, and one test deletes it again to
     * cover a missing folder.
     */
    private File album;
    private ActivityController<PrivateAlbumActivity> controller;
    private PrivateAlbumActivity activity;

    @Before
    public void setUp() throws Exception {
        album = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appPrivateAlbum");
        album.mkdirs();
    }

    @After
    public void tearDown() {
        TestFiles.close(controller);
    }

    private void open() {
        // setup() drives the activity through create, start and resume, so the lists are already
        // loaded when it returns.
        controller = Robolectric.buildActivity(PrivateAlbumActivity.class).setup();
        activity = controller.get();
        layout();
    }

    private void layout() {
        View decor = activity.getWindow().getDecorView();
        // Forces a measure and layout pass at a fixed 1080 by 1920 size, so the RecyclerViews bind
        // the view holders that findViewHolderForAdapterPosition returns; idling afterwards runs
        // any posted work.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The layout is repeated because a click can change visibility or list contents, and the
        // next holder lookup needs a fresh pass.
        layout();
    }

    private void save(String name) throws Exception {
        // Each saved file holds 8 by 8 PNG data whatever its name, so a name ending in .mp4 tests
        // how the lists split files by name alone.
        FileUtils.copy(TestFiles.png(name, 8, 8, TestFiles.red()), new File(album, name));
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void picturesTabListsManagesAndDeletes() throws Exception {
        save("a.png");
        save("b.png");
        save("c.mp4");
        open();
        // The count is 2 because only a.png and b.png are listed as pictures; c.mp4 is left out.
        assertEquals(2, list(R.id.rvPicture).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvPictureNoData).getVisibility());

        // Outside manager mode, tapping a cell opens the picture editor and passes the file path
        // through EditPictureActivity's static field.
        list(R.id.rvPicture).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(new File(album, "a.png").getPath(), EditPictureActivity.selectPicUrl);

        click(R.id.tvLocalManager);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flPictureManager).getVisibility());
        // Deleting with nothing selected only shows a tip and removes nothing.
        click(R.id.ivPictureDelete);
        assertEquals(activity.getString(R.string.delete_tips2), TestFiles.latestToast());
        // In manager mode a tap selects the cell instead of opening the editor; position 1 is
        // b.png here.
        list(R.id.rvPicture).findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.ivPictureDelete);
        assertEquals(activity.getString(R.string.delete_success), TestFiles.latestToast());
        assertFalse(new File(album, "b.png").exists());
        // The video file is untouched, because deleting on the picture page removes only the
        // selected pictures.
        assertTrue(new File(album, "c.mp4").exists());

        // The first select-all marks every picture and the second clears them all, so the
        // following delete finds nothing chosen and only shows the tip.
        click(R.id.tvPictureSelectAll);
        click(R.id.tvPictureSelectAll);
        click(R.id.ivPictureDelete);
        assertEquals(activity.getString(R.string.delete_tips2), TestFiles.latestToast());
        // A third select-all marks a.png again; deleting it empties the list, which shows the
        // empty text and hides the manager bar.
        click(R.id.tvPictureSelectAll);
        click(R.id.ivPictureDelete);
        assertFalse(new File(album, "a.png").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPictureNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.flPictureManager).getVisibility());
    }

    @Test
    public void anEmptyAlbumShowsItsEmptyStateAndCannotBeManaged() throws Exception {
        // The whole folder is deleted, not just emptied, so the screen must also handle a folder
        // that does not exist.
        FileUtils.delete(album);
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPictureNoData).getVisibility());
        click(R.id.tvLocalManager);
        // With no items, the manager refuses to open and shows a tip instead.
        assertEquals(activity.getString(R.string.add_tips2), TestFiles.latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.flPictureManager).getVisibility());
    }

    @Test
    public void videosTabListsTheVideosAndOpensTheEditor() throws Exception {
        save("a.png");
        // The length argument 3 comes back below as the formatted time 00:00:03.
        File video = TestFiles.video("v.mp4", 3, false);
        FileUtils.copy(video, new File(album, "v.mp4"));
        open();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        layout();
        // Only v.mp4 is counted; a.png belongs to the picture page.
        assertEquals(1, list(R.id.rvVideo).getAdapter().getItemCount());
        list(R.id.rvVideo).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(EditVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(album, "v.mp4").getPath(), EditVideoActivity.videoUrl);
        // The duration reaches the editor already formatted as hours:minutes:seconds.
        assertEquals("00:00:03", EditVideoActivity.videoTime);

        click(R.id.tvLocalManager);
        // The manager opens only for the current page: the video bar shows while the picture bar
        // stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flVideoManager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.flPictureManager).getVisibility());
        // A second press of the same control closes the manager again.
        click(R.id.tvLocalManager);
        assertEquals(View.GONE, activity.findViewById(R.id.flVideoManager).getVisibility());
        click(R.id.tvLocalManager);
        click(R.id.tvVideoSelectAll);
        click(R.id.ivVideoDelete);
        assertFalse(new File(album, "v.mp4").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvVideoNoData).getVisibility());
        // Once the video list is empty, the manager refuses to open, just as on the empty picture
        // page.
        click(R.id.tvLocalManager);
        assertEquals(activity.getString(R.string.add_tips2), TestFiles.latestToast());
    }
}
