/*
 * Robolectric test for the video picker, fed one fake media store row with a stored duration. It
 * checks that an empty confirm shows a tip and starts nothing. It then checks that the cell shows
 * the formatted length, and that confirming a marked cell opens the video editor with the path and
 * the same formatted length.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.FakeMediaStore;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {
    @Test
    public void listsVideosWithTheirLengthAndOpensTheEditorOnTheMarkedOne() throws Exception {
        TestFiles.runBackgroundWorkInPlace();
        FakeMediaStore.install();
        // Only the path and the store's duration value are checked, so a small PNG under a .mp4
        // name is enough.
        File video = TestFiles.png("clip.mp4", 4, 4, 0);
        // The duration is in milliseconds: 3725000 = 3600000 + 120000 + 5000, that is 1 hour, 2
        // minutes and 5 seconds, which is shown as 01:02:05.
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 3725000);
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();

        activity.findViewById(R.id.tvSelectVideoConfirm).performClick();
        assertEquals(activity.getString(R.string.select_video_tips), TestFiles.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.rvVideo);
        // The list is laid out by hand so that the holder at position 0 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        // Child 2 of the cell is the TextView that shows the formatted length.
        assertEquals("01:02:05", ((TextView) ((android.view.ViewGroup) cell).getChildAt(2)).getText().toString());
        // The tap marks the video; the confirm on the next line then passes it on.
        cell.performClick();
        activity.findViewById(R.id.tvSelectVideoConfirm).performClick();
        assertEquals(EditVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(video.getPath(), EditVideoActivity.videoUrl);
        assertEquals("01:02:05", EditVideoActivity.videoTime);
    }
}
