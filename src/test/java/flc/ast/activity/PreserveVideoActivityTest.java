/*
 * Robolectric test that walks the saved-video screen through playback, a gallery save, a
 * private-album save, sharing and going back. The video path reaches the activity through a static
 * field set before it is built. The file is a small PNG named with .mp4. The checks only compare
 * raw bytes, the path handed to the VideoView and the file name, so the file's content never
 * matters.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import flc.ast.FakeMediaStore;
import flc.ast.TestFiles;
import lbkw.shengtang.bianji.R;

@RunWith(RobolectricTestRunner.class)
public class PreserveVideoActivityTest {
    @Test
    public void playsTheVideoAndSavesSharesAndFinishes() throws Exception {
        FakeMediaStore.install();
        // Grants the media read permissions up front, so no permission request sits between the
        // clicks and the saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File video = TestFiles.png("saved.mp4", 4, 4, TestFiles.red());
        PreserveVideoActivity.tmpFilePath = video.getPath();
        PreserveVideoActivity activity = Robolectric.buildActivity(PreserveVideoActivity.class).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        // Playback is expected to start during setup, with no click.
        assertTrue(videoView.isPlaying());

        activity.findViewById(R.id.ivPreserveVideoPreserve).performClick();
        assertEquals(activity.getString(R.string.save_sys_gallery_tip), TestFiles.latestToast());
        // The gallery copy must match the source byte for byte; column 1 of the first fake store
        // row is the written path.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(FakeMediaStore.rows.get(0)[1]).toPath()));

        activity.findViewById(R.id.tvPreserveVideoPrivate).performClick();
        assertEquals(activity.getString(R.string.preserve_success), TestFiles.latestToast());
        File[] saved = new File(activity.getExternalFilesDir(null), "appPrivateAlbum").listFiles();
        // The private copy keeps the .mp4 extension, and the next line checks that its bytes are
        // unchanged.
        assertTrue(saved[0].getName().endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved[0].toPath()));

        activity.findViewById(R.id.ivPreserveVideoShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose MIME type marks the stream as a video.
        assertEquals("video/*", send.getType());

        activity.findViewById(R.id.ivPreserveVideoBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
