package stark.vlist.gsy;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The list's player: the GSY player with a cover image loaded from a URL.
 */
public class VListJzvdStd extends GSYVideoPlayer {
    public VListJzvdStd(Context context) {
        super(context);
    }

    public VListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at url as the cover, the placeholder until it has loaded. */
    public void loadCoverImage(String url, int placeholderRes) {
        // Loads through the application context, so the request follows the app's lifetime rather
        // than one screen's.
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholderRes).into(coverImage);
    }

    @Override
    protected GSYVideoPlayer newFullscreenPlayer(Context context) {
        // The full-screen player is this same class, so it keeps the cover image and its loading.
        return new VListJzvdStd(context);
    }
}
