/*
 * Exercises the picture editor on a 40x20 red PNG: filters, stickers, crop, text, frame colour and
 * size, and handing the result to the save screen. setUp calls TestFiles.runBackgroundWorkInPlace
 * and stores the picture path in the static EditPictureActivity.selectPicUrl, both before building
 * the activity, so the activity sees the path when it starts. The click helper taps a view and
 * then advances the main looper by 60 ms, so posted and briefly delayed work has run before any
 * assertion. shown reads the bitmap currently in the image view, and visibility is how panel
 * switching is checked.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stark.imgedit.view.StickerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
public class EditPictureActivityTest {
    private EditPictureActivity activity;

    @Before
    public void setUp() throws Exception {
        TestFiles.runBackgroundWorkInPlace();
        EditPictureActivity.selectPicUrl = TestFiles.png("edit.png", 40, 20, TestFiles.red()).getPath();
        ActivityController<EditPictureActivity> controller = Robolectric.buildActivity(EditPictureActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idleFor runs everything due within 60 ms of simulated time, not only tasks that are
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivEditPictureImage)).getDrawable()).getBitmap();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void filtersStartFromTheOriginalAndBackClosesThePanel() {
        click(R.id.ivEditPictureFilter);
        assertEquals(View.VISIBLE, visibility(R.id.flFilter));
        assertEquals(View.GONE, visibility(R.id.flFunction));
        // Kept to prove that filters start from this bitmap and never change it in place.
        Bitmap original = shown();

        click(R.id.ivFilter2);
        // A grey filter gives equal red and green at the sample pixel.
        int grey = shown().getPixel(5, 5);
        assertEquals(Color.red(grey), Color.green(grey));
        click(R.id.ivFilter4);
        // This filter inverts: the red channel becomes 255 minus the source red, so a source red
        // of 200 would give 55.
        assertEquals(255 - Color.red(TestFiles.red()), Color.red(shown().getPixel(5, 5)));
        // The original still holds the source colour after two filters.
        assertEquals(TestFiles.red(), original.getPixel(5, 5));
        click(R.id.ivFilter1);
        // The first filter means no filter: it shows the very same original bitmap instance again.
        assertSame(original, shown());

        // Back closes the filter panel and brings the function bar back.
        click(R.id.ivFunctionBack);
        assertEquals(View.GONE, visibility(R.id.flFilter));
        assertEquals(View.VISIBLE, visibility(R.id.flFunction));
    }

    @Test
    public void aFilterBeforeThePictureIsDecodedLeavesNoDialogUp() {
        // With the path cleared and the activity rebuilt, a filter tap must not leave a dialog
        // showing: the latest dialog is either absent or dismissed.
        EditPictureActivity.selectPicUrl = "";
        activity = Robolectric.buildActivity(EditPictureActivity.class).setup().get();
        click(R.id.ivEditPictureFilter);
        click(R.id.ivFilter2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void eachStickerTapAddsASticker() {
        click(R.id.ivEditPictureSticker);
        assertEquals(View.VISIBLE, visibility(R.id.flSticker));
        int[] stickers = {R.id.ivSticker1, R.id.ivSticker2, R.id.ivSticker3, R.id.ivSticker4, R.id.ivSticker5};
        for (int id : stickers) {
            // Each of the five sticker buttons adds its own entry, so the bank ends with five.
            click(id);
        }
        StickerView stickerView = activity.findViewById(R.id.stickerView);
        assertEquals(5, stickerView.getBank().size());
        // A positive destination width shows that the second sticker was placed with a size.
        assertTrue(stickerView.getBank().get(1).dstRect.width() > 0);
    }

    @Test
    public void cropConfirmReplacesThePictureThatLaterFiltersStartFrom() {
        click(R.id.ivEditPictureTailor);
        assertEquals(View.VISIBLE, visibility(R.id.cropImageView));
        // Confirming the crop swaps the shown picture for the cropped one and hides the crop view.
        click(R.id.ivFunctionConfirm);
        Bitmap cropped = shown();
        assertEquals(View.GONE, visibility(R.id.cropImageView));
        click(R.id.ivEditPictureFilter);
        // The no-filter choice now shows the cropped bitmap rather than the first one, so later
        // filters start from the crop.
        click(R.id.ivFilter1);
        assertSame(cropped, shown());
    }

    @Test
    public void textDialogRejectsEmptyTextAndColoursTheText() {
        click(R.id.ivEditPictureText);
        click(R.id.ivFunctionAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming with no text shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.tvTextConfirm).performClick();
        assertEquals("请先添加文字", TestFiles.latestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etTextContext)).setText(" 你好 ");
        dialog.findViewById(R.id.tvTextConfirm).performClick();
        assertTrue(!dialog.isShowing());
        click(R.id.ivText4);
        // In the text panel this swatch leaves the frame background white.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.flEditPicture).getBackground()).getColor());
    }

    @Test
    public void frameColourAndSize() {
        click(R.id.ivEditPictureFrame);
        assertEquals(View.VISIBLE, visibility(R.id.flText));
        // The same swatch in the frame panel colours the frame background.
        click(R.id.ivText4);
        assertEquals(Color.parseColor("#FFF54748"), ((ColorDrawable) activity.findViewById(R.id.flEditPicture).getBackground()).getColor());
        click(R.id.tvFrameSize);
        assertEquals(View.VISIBLE, visibility(R.id.flSb));
        View arc = activity.findViewById(R.id.arcSeekBar);
        long now = SystemClock.uptimeMillis();
        // A touch at the top centre of the arc seek bar sets the image's left margin to 50.
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, arc.getWidth() / 2f, 0, 0));
        int margin = ((FrameLayout.LayoutParams) activity.findViewById(R.id.ivEditPictureImage).getLayoutParams()).leftMargin;
        assertEquals(50, margin);
        click(R.id.ivFunctionBack);
        assertEquals(View.GONE, visibility(R.id.flSb));
    }

    @Test
    public void confirmCapturesTheFramedPictureForTheSaveScreen() {
        // Confirm starts the save screen and leaves the rendered picture for it in the static
        // PreservePictureActivity.tmpBitmap.
        click(R.id.ivEditPictureConfirm);
        assertEquals(PreservePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreservePictureActivity.tmpBitmap);
        assertNotEquals(0, PreservePictureActivity.tmpBitmap.getWidth());
    }
}
