package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the saved-video screen, with the one-letter names the activity uses.
 */
public abstract class ActivityPreserveVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a; // container
    @NonNull
    public final ImageView b; // ivPreserveVideoBack
    @NonNull
    public final ImageView c; // ivPreserveVideoFinish
    @NonNull
    public final ImageView d; // ivPreserveVideoPreserve
    @NonNull
    public final ImageView e; // ivPreserveVideoShare
    @NonNull
    public final TextView f; // tvPreserveVideoPrivate
    @NonNull
    public final VideoView g; // videoView

    public ActivityPreserveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivPreserveVideoBack, ImageView ivPreserveVideoFinish,
            ImageView ivPreserveVideoPreserve, ImageView ivPreserveVideoShare, TextView tvPreserveVideoPrivate,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = ivPreserveVideoBack;
        this.c = ivPreserveVideoFinish;
        this.d = ivPreserveVideoPreserve;
        this.e = ivPreserveVideoShare;
        this.f = tvPreserveVideoPrivate;
        this.g = videoView;
    }
}
