/*
 * Taps each home-screen entry and checks which activity it starts, with image and video read
 * permissions granted first so that no permission prompt intervenes. getNextStartedActivity takes
 * the oldest started intent off the queue, so each check sees the intent from its own tap.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lbkw.shengtang.bianji.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void eachEntryOpensItsJobsFirstScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertOpens(home, R.id.tvHomeEditPicture, SelectPictureActivity.class);
        assertOpens(home, R.id.tvHomeEditVideo, SelectVideoActivity.class);
        assertOpens(home, R.id.tvHomeShotPicture, ShotPictureActivity.class);
        assertOpens(home, R.id.tvHomeShotVideo, ShotVideoActivity.class);
        assertOpens(home, R.id.tvHomeVideoList, stark.vlist.gsy.VListActivity.class);
        // With no stored password the album entry opens the set-password screen; once the password
        // preference holds a value, it opens the PIN screen instead.
        assertOpens(home, R.id.tvHomeAlbum, SetPasswordActivity.class);
        SPUtil.putString(home, "password", "123456");
        assertOpens(home, R.id.tvHomeAlbum, InputPasswordActivity.class);
    }

    private void assertOpens(HomeActivity home, int entry, Class<?> screen) {
        home.findViewById(entry).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
