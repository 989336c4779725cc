/*
 * Holds the saved-video screen's views as final fields, among them a VideoView, a RelativeLayout
 * container, four ImageViews and a TextView. The constructor sets each field once from views that
 * a concrete subclass finds in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the saved-video screen.
 */
public abstract class ActivityPreserveVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPreserveVideoBack;
    @NonNull
    public final ImageView ivPreserveVideoFinish;
    @NonNull
    public final ImageView ivPreserveVideoPreserve;
    @NonNull
    public final ImageView ivPreserveVideoShare;
    @NonNull
    public final TextView tvPreserveVideoPrivate;
    @NonNull
    public final VideoView videoView;

    /**
     * The four ImageView parameters share a type, so their order in a subclass's call decides
     * which view each field names. Swapping two of them compiles without any error.
     */
    public ActivityPreserveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivPreserveVideoBack, ImageView ivPreserveVideoFinish,
            ImageView ivPreserveVideoPreserve, ImageView ivPreserveVideoShare, TextView tvPreserveVideoPrivate,
            VideoView videoView) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; this class
        // only forwards whatever the subclass passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreserveVideoBack = ivPreserveVideoBack;
        this.ivPreserveVideoFinish = ivPreserveVideoFinish;
        this.ivPreserveVideoPreserve = ivPreserveVideoPreserve;
        this.ivPreserveVideoShare = ivPreserveVideoShare;
        this.tvPreserveVideoPrivate = tvPreserveVideoPrivate;
        this.videoView = videoView;
    }
}
