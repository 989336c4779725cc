/*
 * Robolectric test for the picture picker, which lists images from the fake media store. Three
 * rows are added, but gone.png is never written to disk, so a list of two shows that rows whose
 * file is missing are dropped. The test also checks that confirming with nothing marked shows a
 * tip and starts nothing. Tapping two cells leaves only the last one marked. Confirming then opens
 * the editor and passes the path through EditPictureActivity's static field.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.FakeMediaStore;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
public class SelectPictureActivityTest {
    private File first, second;

    @Before
    public void setUp() throws Exception {
        // Runs background work inline, so the media store query has finished by the time setup()
        // returns.
        TestFiles.runBackgroundWorkInPlace();
        FakeMediaStore.install();
        first = TestFiles.png("a.png", 8, 8, TestFiles.red());
        second = TestFiles.png("b.png", 8, 8, TestFiles.red());
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, first, 0);
        // This row points at a file that never exists, so it must not appear in the list.
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(first.getParent(), "gone.png"), 0);
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, second, 0);
    }

    /**
     * Measures and lays out the list at 600 by 800 on every call, so the view holder for the
     * position exists before it is looked up.
     */
    private static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        cell(list, position).performClick();
    }

    private static View tick(RecyclerView list, int position) {
        // Child 1 of a cell is the view whose selected state shows the mark.
        return ((android.view.ViewGroup) cell(list, position)).getChildAt(1);
    }

    @Test
    public void listsThePicturesThatExistAndOpensTheEditorOnTheMarkedOne() {
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPicture);
        assertEquals(2, list.getAdapter().getItemCount());

        // Confirming before any tap must only show the tip, which the null check on the next
        // started activity confirms.
        activity.findViewById(R.id.tvSelectPictureConfirm).performClick();
        assertEquals(activity.getString(R.string.select_picture_tips), TestFiles.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(list, 0);
        tap(list, 1);
        // The picker keeps a single mark: tapping position 1 after position 0 moves the mark, so
        // only cell 1 is selected.
        assertTrue(tick(list, 1).isSelected());
        assertFalse(tick(list, 0).isSelected());
        activity.findViewById(R.id.tvSelectPictureConfirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getPath(), EditPictureActivity.selectPicUrl);
    }
}
