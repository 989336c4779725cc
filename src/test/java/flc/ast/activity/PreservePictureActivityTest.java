/*
 * Robolectric tests for the screen that shows a captured bitmap and lets the user save it to the
 * system gallery, save it to the app's private album folder, share it or close the screen. Setup
 * runs background work inline and installs the fake media store. It also puts a 30 by 20 red
 * bitmap into the static field the activity reads when it is created. Because of this, the fake
 * store's rows and the private folder can be checked straight after each click.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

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
public class PreservePictureActivityTest {
    private PreservePictureActivity activity;

    @Before
    public void setUp() {
        TestFiles.runBackgroundWorkInPlace();
        FakeMediaStore.install();
        // This must be set before the activity is built, because the screen is expected to display
        // this exact bitmap object.
        PreservePictureActivity.tmpBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        PreservePictureActivity.tmpBitmap.eraseColor(TestFiles.red());
        activity = Robolectric.buildActivity(PreservePictureActivity.class).setup().get();
    }

    @Test
    public void showsThePictureAndSavesItToTheGalleryOnce() {
        // assertSame checks object identity, not equal pixels, so the image view must hold the
        // very bitmap placed in the static field.
        assertSame(PreservePictureActivity.tmpBitmap, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivPreservePictureImage)).getDrawable()).getBitmap());
        activity.findViewById(R.id.ivPreservePicturePreserve).performClick();
        assertEquals(activity.getString(R.string.save_sys_gallery_tip), TestFiles.latestToast());
        // The second save click is deliberate: the store still holding one row afterwards shows
        // that repeated clicks save the picture only once.
        activity.findViewById(R.id.ivPreservePicturePreserve).performClick();
        assertEquals(1, FakeMediaStore.rows.size());
        // Column 1 of a fake store row holds the path of the written file; a width of 30 matches
        // the source bitmap.
        assertEquals(30, BitmapFactory.decodeFile(FakeMediaStore.rows.get(0)[1]).getWidth());

        activity.findViewById(R.id.ivPreservePictureShare).performClick();
        // Share starts a chooser, and the real send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savesIntoThePrivateAlbumFolder() {
        activity.findViewById(R.id.tvPreservePicturePrivate).performClick();
        assertEquals(activity.getString(R.string.preserve_success), TestFiles.latestToast());
        File[] saved = new File(activity.getExternalFilesDir(null), "appPrivateAlbum").listFiles();
        assertEquals(1, saved.length);
        // A height of 20 matches the 30 by 20 source bitmap written into the private folder.
        assertEquals(20, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    @Test
    public void backAndFinishCloseTheScreen() {
        activity.findViewById(R.id.ivPreservePictureFinish).performClick();
        assertTrue(activity.isFinishing());
    }
}
